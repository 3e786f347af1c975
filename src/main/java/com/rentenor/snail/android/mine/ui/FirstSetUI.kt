/*
 * Shows a user's account summary screen with profile, cloud values, balances and team counts, each
 * filled by its own signed POST request. All four loaders run when the screen is created and again
 * on each pull-to-refresh. They write straight into the view binding, so the sections can finish
 * in any order. Only getUserData keeps its result, in `data`, and the settings click needs that
 * value. The screen registers with EventBus on create and unregisters on destroy, and in between
 * string messages trigger a reload of single sections.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.GlideManage.GlideUtil
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiFirstSetBinding
import com.rentenor.snail.android.mine.bean.MyTeamInfoBean
import com.rentenor.snail.android.mine.bean.PersonalCloudInfoBean
import com.rentenor.snail.android.mine.bean.UserAssetBean
import com.rentenor.snail.android.mine.bean.UserBasicDataBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.xuexiang.xui.utils.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 * The activity is its own click listener for every clickable view, and onClick tells them apart by
 * view id.
 */
class FirstSetUI : BaseViewBindingActivity<UiFirstSetBinding>(), View.OnClickListener {

    /**
     * Null until the first getUserData response arrives. The settings entry is blocked while it is
     * null, and once set it is passed to SetUI as the "data" extra.
     */
    var data: UserBasicDataBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBarStyle(this, true, 0)

        // Registration lets event() receive refresh messages. It is paired with the unregister in
        // onDestroy so the bus does not keep delivering to a finished activity.
        EventBus.getDefault().register(this)

        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight,this)

        binding.include.tvTitle.text = "设置"
        binding.include.tvTitle.setTextColor(Color.parseColor("#ffffff"))

        binding.include.ivBack.setImageResource(R.mipmap.white_back)
        binding.include.ivBack.setOnClickListener(this)

        binding.llSet.setOnClickListener(this)
        binding.conYKaDetail.setOnClickListener(this)
        binding.tvExchange.setOnClickListener(this)

        binding.tvWallet.setOnClickListener(this)
        binding.tvPoint.setOnClickListener(this)
        binding.tvStock.setOnClickListener(this)

        binding.conFriend.setOnClickListener(this)

        //刷新设置
        binding.smartRefresh.setEnableLoadMore(false)

        // finishRefresh is called before any request starts, so the refresh indicator closes at
        // once instead of waiting for the data.
        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            getUserData()
            getCloudData()
            getUserAssetData()
            getTeamInfoData()
        }

        // The four loads are independent calls and do not wait on each other.
        getUserData()
        getCloudData()
        getUserAssetData()
        getTeamInfoData()
    }

    private fun getUserData() {
        // The same timestamp string goes into the JSON body and into the map whose sorted values
        // form the "sign" header, so both carry the identical value.
        var time = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = time

        // The request runs in a coroutine scope tied to this activity's lifecycle, and the views
        // are updated after await returns the parsed bean.
        scopeNetLife {
            val data = Post<UserBasicDataBean>("/api/core/user/getUserInfo") {
                json("signTime" to time)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            // Stored on the activity, unlike the local results of the other loaders, so the
            // settings click can forward the profile.
            this@FirstSetUI.data = data

            //头像设置
            GlideUtil.setCircleImageView(
                data.avatar,
                binding.ivHead,
                this@FirstSetUI
            )

            //昵称
            binding.tvNickName.text = data.nickname

        }
    }

    private fun getCloudData() {
        val time= System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = time
        scopeNetLife {
            // 接口请求
            val data = Post<PersonalCloudInfoBean>("/api/core/userTeam/getSelfTeamInfo") {
                json("signTime" to time)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            // Values are joined onto the label text as they arrive, without formatting.
            binding.tvPersonalNum.text= "个人云力值："+data.flowVal
            binding.tvSmallFlowVal.text= "小社区云力值："+data.smallFlowVal
            binding.tvcloudWarehouseNum.text= data.cloudWarehouseNum
            binding.tvwaitReleaseNum.text= data.waitReleaseNum
            binding.tvalreadyReleaseNum.text= data.alreadyReleaseNum
        }
    }

    private fun getUserAssetData() {
        var time = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = time

        scopeNetLife {
            val data = Post<UserAssetBean>("/api/core/userAccount/getAccountInfo") {
                json("signTime" to time)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            //钱包
            binding.tvWallet.text = "钱包：" + data.cnyBalance + " >"
            //股票
            binding.tvStock.text = "股票：" + data.sharesBalance + " >"

            //云卡余额
            var ykaBalance = BigDecimal(data.ykaBalance).add(BigDecimal(data.availableYkaBalance))
            binding.tvYKaBalance.text = ykaBalance.toString()

            //积分
            var pointsBalance = BigDecimal(data.pointsBalance).add(BigDecimal(data.availablePointsBalance))
            binding.tvPoint.text = "积分：" + pointsBalance + " >"
        }

    }

    private fun getTeamInfoData() {
        val time = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = time

        scopeNetLife {
            val data = Post<MyTeamInfoBean>("/api/core/userTeam/getTeamInfo") {
                json("signTime" to time)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            // The six team counts are written as plain numbers via toString.
            binding.tvone.text = data.directNum.toString()//直接
            binding.tvtwo.text = data.smallNum.toString()//小社区
            binding.tvthree.text = data.teamNum.toString()//团队

            binding.tvfour.text = data.directActiveNum.toString()//活跃
            binding.tvfive.text = data.smallActiveNum.toString()//活跃小区
            binding.tvsix.text = data.teamActiveNum.toString()//团队活跃
        }

    }

    override fun getViewBinding(): UiFirstSetBinding {
        return UiFirstSetBinding.inflate(layoutInflater)
    }


    override fun onClick(v: View?) {
        // Ids that match no branch fall through and do nothing.
        when (v!!.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.llSet -> {
                // Opening settings needs the profile from getUserData. If that request has not
                // succeeded yet, a toast is shown and nothing is started.
                if (data == null) {
                    Toaster.showShort("数据暂未获取，请联网刷新再试")
                    return
                }

                startActivity(
                    Intent(
                        this,
                        SetUI::class.java
                    ).putExtra(
                        "data",
                        data
                    )
                )
            }

            R.id.tvExchange -> {
                //云仓兑换
                startActivity(
                    Intent(
                        this,
                        ExchangeCloudCangUI::class.java
                    )
                )
            }

            R.id.conYKaDetail -> {
                //云K
                startActivity(
                    Intent(
                        this,
                        CloudKUI::class.java
                    )
                )
            }

            R.id.conFriend -> {
                startActivity(
                    Intent(
                        this,
                        MyTeamUI::class.java
                    )
                )
            }

            R.id.tvWallet -> {
                //钱包
                startActivity(Intent(this, WalletUI::class.java))
            }

            R.id.tvPoint -> {
                //积分
                startActivity(Intent(this, PointUiNew::class.java))
            }

            R.id.tvStock -> {
                //公司股票
                startActivity(Intent(this, StockUI::class.java))
            }


        }
    }

    /**
     * The unregister matches the register in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the loaders can touch views safely. The payload is compared
     * by equality with two fixed strings. Any other message is ignored, and each string reloads
     * only its own section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        //重新获取数据
        if (msg == "nickRefresh") {
            getUserData()
        }
        //重新获取积分
        if (msg == "pointRefresh") {
            getUserAssetData()
        }
    }

}
