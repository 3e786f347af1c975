/*
 * Shows the signed-in user's profile page. On view creation it hides the order badges, sends every
 * tappable view to one click handler, and loads the profile and the order counts through two
 * signed POST requests. The profile response is kept in data, and realAuth and recvNoviceCw are
 * copied from it; onClick reads these fields to decide whether to open a screen or show a toast.
 * Pull-to-refresh and EventBus string events re-run the same two loaders. EventBus registration
 * happens in onViewCreated and is undone in onDestroyView, so it follows the view's lifecycle
 * rather than the fragment's.
 */
package com.rentenor.snail.android.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.GlideManage.GlideUtil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseBindingFragment
import com.rentenor.snail.android.databinding.FragmentMineNewBinding
import com.rentenor.snail.android.dialog.DialogDelete
import com.rentenor.snail.android.dialog.DialogManager
import com.rentenor.snail.android.mine.bean.OrderCountBean
import com.rentenor.snail.android.mine.bean.UserBasicDataBean
import com.rentenor.snail.android.mine.ui.AboutUsUI
import com.rentenor.snail.android.mine.ui.AccountSafeAboutUI
import com.rentenor.snail.android.mine.ui.FirstSetUI
import com.rentenor.snail.android.mine.ui.InvitedFriendUI
import com.rentenor.snail.android.mine.ui.MyAddressUI
import com.rentenor.snail.android.mine.ui.MyOrderUI
import com.rentenor.snail.android.mine.ui.NoticeMsgUI
import com.rentenor.snail.android.mine.ui.NoticeUI
import com.rentenor.snail.android.mine.ui.OpenCloudCangUI
import com.rentenor.snail.android.mine.ui.PointUI
import com.rentenor.snail.android.mine.ui.RealnameAuthenticationInputUI
import com.rentenor.snail.android.mine.ui.ServiveProviderUI
import com.rentenor.snail.android.mine.ui.SetUI
import com.rentenor.snail.android.mine.ui.SignTaskDayUI
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.textview.BadgeView
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseBindingFragment<FragmentMineNewBinding>(), View.OnClickListener {
    /**
     * These badges are bound in onViewCreated, and getOrderCountData writes to them, so that
     * loader must not run before they are assigned or the lateinit access throws.
     */
    lateinit var badPay: BadgeView
    lateinit var badSendgood: BadgeView
    lateinit var badGetGood: BadgeView
    lateinit var badDone: BadgeView
    /**
     * Holds the last getUserInfo response and stays null until the first request completes, which
     * is why the click branches that read it check for null first.
     */
    var data: UserBasicDataBean? = null
    /**
     * Copied from data.isRealAuth on every profile load. Value 0 makes a tap on the level icon
     * offer real-name authentication, and any value other than 1 keeps the cloud warehouse entry
     * hidden.
     */
    var realAuth = 0
    /**
     * Only getUserData updates this, so until the first response arrives it stays 0 and the
     * sign-in tap shows a toast.
     */
    var recvNoviceCw = 0 // 用户是否领取新手包 默认0=未领取 1=已领取
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentMineNewBinding? {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentMineNewBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so this call relies on the
        // matching unregister in onDestroyView before the view is created again.
        EventBus.getDefault().register(this)
        // The status-bar spacer is sized only when a context is attached.
        context?.let { NavigationBarUtil.setViewStatusHeight(binding.viewHeight, it)   }
        badPay = binding.badPay
        badSendgood = binding.badSendgood
        badGetGood = binding.badGetGood
        badDone = binding.badDone
        // The badges start hidden so nothing shows before getOrderCountData answers. badAll is
        // hidden here and never shown anywhere in this class.
        badPay.hide()
        badSendgood.hide()
        badGetGood.hide()
        badDone.hide()
        binding.badAll.hide()


        setListView()
        listenerView()
        getUserData()
        getOrderCountData()
    }

    /**
     * Every view registered here needs a matching id branch in onClick; an id with no branch falls
     * through the when and the tap does nothing.
     */
    private fun listenerView() {
        binding.tvsign.setOnClickListener(this)
        binding.ivnews.setOnClickListener(this)
        binding.ivSet.setOnClickListener(this)
        binding.ivHead.setOnClickListener(this)
        binding.tvInvited.setOnClickListener(this)
        binding.tvpointpeigu.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        binding.tvaboutus.setOnClickListener(this)
        binding.tvonline.setOnClickListener(this)
        binding.tvAccountSafety.setOnClickListener(this)
        binding.tvLoginOut.setOnClickListener(this)
        binding.llivAreaIspActiveIcon.setOnClickListener(this)
        binding.llOrderPay.setOnClickListener(this)
        binding.llSendGood.setOnClickListener(this)
        binding.llOrderGetGood.setOnClickListener(this)
        binding.llOrderFinish.setOnClickListener(this)
        binding.llOrderAll.setOnClickListener(this)
        binding.tvOpenYunCang.setOnClickListener(this)
        binding.tvyannjiuyuan.setOnClickListener(this)
        binding.tvServiceProvider.setOnClickListener(this)
    }

    private fun setListView() {
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setOnRefreshListener {
            // The refresh indicator is closed at once, before either request returns, so the new
            // data can appear after the spinner has gone.
            it.finishRefresh()
            getUserData()
            getOrderCountData()
        }
    }

    override fun onClick(v: View?) {
        // A null view here throws, because the listener is only registered on real views.
        when(v!!.id) {
            R.id.tvsign -> {
                if(recvNoviceCw==0){
                    Toaster.showShort("您还没有开启云仓体验包")
                    return
                }
                startActivity(Intent(context,SignTaskDayUI::class.java))
            }
            R.id.ivnews -> { //消息通知
                startActivity(Intent(context,NoticeMsgUI::class.java))
            }
            R.id.ivSet -> {
                startActivity(Intent(context,FirstSetUI::class.java))
            }
            R.id.ivHead -> {
                if (data == null) {
                    Toaster.showShort("数据暂未获取，请联网刷新再试")
                    return
                }
                // The whole bean is passed as a Serializable extra, so UserBasicDataBean must
                // implement Serializable or this cast throws at runtime.
                startActivity(Intent(context, SetUI::class.java).putExtra("data", data as Serializable))
            }
            R.id.tvInvited -> {
                // Both a loaded profile and a non-empty invite code are required. The link,
                // nickname and avatar are passed on as they are, even when empty.
                if (data == null || TextUtils.isEmpty(data!!.inviteCode)) {
                    Toaster.showShort("数据暂未获取,请联网刷新试试")
                } else {
                    startActivity(
                        Intent(context, InvitedFriendUI::class.java)
                            .putExtra("invitedCode", data!!.inviteCode)
                            .putExtra("invitedLink", data!!.inviteLink)
                            .putExtra("nickName", data!!.nickname)
                            .putExtra("avatar", data!!.avatar)
                    )
                }
            }
            R.id.tvpointpeigu -> {
                startActivity(Intent(context, PointUI::class.java))
            }
            R.id.tvAddress -> {
                startActivity(Intent(context, MyAddressUI::class.java))
            }
            R.id.tvaboutus -> {
                startActivity(Intent(context, AboutUsUI::class.java))
            }
            R.id.tvonline -> {
                // Opens an external customer-service web page through ACTION_VIEW, so it depends
                // on some installed app handling that intent.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                startActivity(intent)
            }
            R.id.tvAccountSafety -> {
                if (data == null) {
                    Toaster.showShort("数据暂未获取，请联网刷新再试")
                    return
                }
                // Only the two password-state flags are passed, not the whole profile, so
                // AccountSafeAboutUI sees the values from the last load.
                startActivity(
                    Intent(
                        context, AccountSafeAboutUI::class.java
                    ).putExtra("isSetPassword", data!!.isSetPassword).putExtra(
                        "isSetPayPwd", data!!.isSetPayPwd
                    )
                )
            }
            R.id.tvLoginOut -> {
                // The logout body runs only when the user confirms in the dialog.
                DialogDelete.showDialog(childFragmentManager, "确定退出登录？") {

                    val kv: MMKV = MMKV.defaultMMKV()
                    // Logging out means removing the stored token. NEW_TASK with CLEAR_TASK then
                    // clears the back stack, so MainActivity becomes the only activity and Back
                    // cannot return to this page.
                    kv.remove("token")
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }
            R.id.llivAreaIspActiveIcon -> {
                // When realAuth is any value other than 0, a tap on the level icon does nothing.
                if (realAuth == 0) {
                    DialogManager.realnameAuthentication(childFragmentManager) {
                        startActivity(
                            Intent(
                                context,
                                RealnameAuthenticationInputUI::class.java
                            )
                        )
                    }
                }
            }
            // selectPosition values 1 to 4 match the pay, send, receive and done order rows in
            // that order. The All row sends no extra, which leaves the choice of tab to
            // MyOrderUI's own default.
            R.id.llOrderPay -> {
                startActivity(
                    Intent(
                        context,
                        MyOrderUI::class.java
                    ).putExtra("selectPosition", 1)
                )
            }
            R.id.llSendGood -> {
                startActivity(
                    Intent(
                        context,
                        MyOrderUI::class.java
                    ).putExtra("selectPosition", 2)
                )
            }
            R.id.llOrderGetGood -> {
                startActivity(
                    Intent(
                        context,
                        MyOrderUI::class.java
                    ).putExtra("selectPosition", 3)
                )
            }
            R.id.llOrderFinish -> {
                startActivity(
                    Intent(
                        context,
                        MyOrderUI::class.java
                    ).putExtra("selectPosition", 4)
                )
            }
            R.id.llOrderAll -> {
                startActivity(
                    Intent(
                        context,
                        MyOrderUI::class.java
                    )
                )
            }
            R.id.tvOpenYunCang ->{// 开启云仓
                startActivity(Intent(context,OpenCloudCangUI::class.java))
            }
            R.id.tvyannjiuyuan ->{//研究院
                startActivity(Intent(context, NoticeUI::class.java))
            }
            R.id.tvServiceProvider ->{//服务商
                startActivity(Intent(context, ServiveProviderUI::class.java))
            }
        }
    }

    // 获取用户信息
    private fun getUserData() {
        // The same timestamp string goes into the JSON body and into the map that
        // ParameterJointUtil signs, so the sign header covers exactly the value that is sent.
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = signTime
        // The request runs in the Net library's lifecycle-bound coroutine scope. await suspends
        // until the response has been parsed into the bean, and the UI updates after it then run
        // in order.
        scopeNetLife {
            data = Post<UserBasicDataBean>("/api/core/user/getUserInfo") {
                json("signTime" to signTime)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            // The phone number is saved to the default MMKV store under user_account for other
            // screens to read.
            MMKV.defaultMMKV().encode("user_account", data!!.mobile)
            GlideUtil.setCircleImageView(data!!.avatar, binding.ivHead, context)
            binding.tvNickName.text = data!!.nickname
            context?.let {
                Glide.with(it)
                    .load(data!!.levelIcon)
                    .into(binding.ivAreaIspActiveIcon)
            }
            binding.tvUid.text = "UID：" + data!!.userCode
            // realAuth and recvNoviceCw are overwritten on every load, so the onClick gates change
            // as soon as a newer profile arrives.
            realAuth = data!!.isRealAuth
            val levelName = data!!.levelName
            // An empty or null level name clears the label instead of leaving the previous text in
            // place.
            if (TextUtils.isEmpty(levelName)) {
                binding.tvLevelName.text = ""
            } else {
                binding.tvLevelName.text = levelName
            }
            // 是否显示云仓
            recvNoviceCw = data!!.isRecvNoviceCw
            // For example, realAuth 1 with recvNoviceCw 0 shows the entry. realAuth 0, or
            // recvNoviceCw 1, hides it.
            if(realAuth==1&&recvNoviceCw==0){
                binding.tvOpenYunCang.visibility = View.VISIBLE
            }else{
                binding.tvOpenYunCang.visibility = View.GONE

            }
        }
    }
    // 获取订单数量
    private fun getOrderCountData() {
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = signTime
        scopeNetLife {
            // Here the whole map is sent as the JSON body, and the local data shadows the field,
            // so order counts never overwrite the cached profile.
            val data = Post<OrderCountBean>("/api/shop/shopOrder/getOrderCountInfo") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            val payNum = data.payNum
            val sendGoodNum = data.sendGoodNum
            val getGoodNum = data.getGoodNum
            val doneNum = data.doneNum
            // The four counts follow one rule: 0 hides the badge, and any other value shows it
            // with the number as text. For example, payNum 3 shows "3", while payNum 0 hides
            // badPay.
            if (payNum == 0) {
                badPay.hide()
            } else {
                badPay.show()
                badPay.text = payNum.toString()
            }
            if (sendGoodNum == 0) {
                badSendgood.hide()
            } else {
                badSendgood.show()
                badSendgood.text = sendGoodNum.toString()
            }
            if (getGoodNum == 0) {
                badGetGood.hide()
            } else {
                badGetGood.show()
                badGetGood.text = getGoodNum.toString()
            }
            if (doneNum == 0) {
                badDone.hide()
            } else {
                badDone.show()
                badDone.text = doneNum.toString()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with the register call in onViewCreated, so no events reach
        // this fragment after its view is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        // Events arrive on the main thread and are matched to these string constants by equality;
        // non-string events and unknown strings fall through. Only orderRefresh reloads the order
        // counts, and the pointRefresh, withdraw and yunka_transfer branches do nothing.
        when (msg) {
            "pwdRefresh" -> {
                getUserData()
            }
            "safePwdRefresh" -> {
                getUserData()
            }
            "nickRefresh" -> {
                getUserData()
            }
            "LabelName.MERCHANT_REFRESH" -> {
                getUserData()
            }
            "pointRefresh","withdraw" -> {
            }
            "serviceOrderRefresh" -> {
                getUserData()
            }
            "merchantPointPaySuccess" -> {
                getUserData()
            }
            "orderRefresh" -> {
                getOrderCountData()
            }
            "LabelName.WECHAT_PAY_SUCCESS" -> {
                getUserData()
            }
            "yunka_transfer" ->
            {
            }
        }
    }
}
