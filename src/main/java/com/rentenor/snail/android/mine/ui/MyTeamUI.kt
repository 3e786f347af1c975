/*
 * Shows the signed-in user's team: the parent's card, team totals, per-level counts and a paged,
 * sortable, searchable list of direct members. onCreate sets up the header and listeners, then
 * starts three POST requests whose results are written straight into the views. The fields page,
 * orderField, orderType and searchKey hold the list query. The search box, the sort chooser, the
 * direction toggle and pull-to-refresh each change that query, and each resets page to 1 before
 * reloading. Every request carries a millisecond signTime, and a "sign" header is computed by
 * ParameterJointUtil.valueSort over a map holding the same values as the body.
 */
package com.rentenor.snail.android.mine.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.GlideManage.GlideUtil
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.MyTeamUiBinding
import com.rentenor.snail.android.dialog.TeamChooseDialog
import com.rentenor.snail.android.mine.adapter.TeamDirectListAdapter
import com.rentenor.snail.android.mine.bean.MyTeamInfoBean
import com.rentenor.snail.android.mine.bean.RecordTeam
import com.rentenor.snail.android.mine.bean.TeamChooseBean
import com.rentenor.snail.android.mine.bean.TeamListBean
import com.rentenor.snail.android.mine.bean.TeamXingBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.rentenor.snail.android.util.SoftKeyboardUtil
import com.permissionx.guolindev.PermissionX
import com.xuexiang.xui.utils.StatusBarUtils

class MyTeamUI : BaseViewBindingActivity<MyTeamUiBinding>() ,View.OnClickListener{
    lateinit var adapter: TeamDirectListAdapter
    lateinit var dialog :TeamChooseDialog
    var parentMobile : String? = null
    var parentUserCode:String?= null
    /**
     * This is the same ArrayList handed to TeamDirectListAdapter, so it is changed in place and
     * followed by notifyDataSetChanged. Assigning a new list here would leave the adapter showing
     * the old one.
     */
    var list : ArrayList<RecordTeam> = ArrayList()
    /**
     * tiles and titleCodes are paired by index in setView, so both must keep the same length and
     * order. For example, the label at index 2 maps to the code "directActiveNum".
     */
    var tiles : List<String> = listOf("注册时间","等级","直推有效","团队有效","云力值","团队云力值")
    var titleCodes :List<String> = listOf("registerTime","levelId","directActiveNum","teamActiveNum","flowVal","teamFlowVal")
    var chooseList : ArrayList<TeamChooseBean> = ArrayList()
    /**
     * Stays empty until a sort field is picked, and is sent empty until then.
     */
    var orderField : String = ""
    /**
     * One-based page number. Page 1 replaces the list contents and any higher page appends to
     * them.
     */
    var page : Int = 1
    var searchKey : String = ""
    var orderType :String = "ASC"
    /**
     * Starts true while orderType is "ASC", so the first tap on the sort icon switches to "DESC".
     */
    var paiXunStatus : Boolean = true
    override fun getViewBinding(): MyTeamUiBinding {
        return MyTeamUiBinding.inflate(layoutInflater)
    }

    /**
     * setView runs before the requests because it assigns the lateinit adapter and dialog that the
     * list response and the click handlers read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBarStyle(this, true, 0)

        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight,this)
        binding.include.tvTitle.text = "我的好友"
        binding.include.tvTitle.setTextColor(Color.parseColor("#ffffff"))
        binding.include.ivBack.setImageResource(R.mipmap.white_back)
        setView()
        getTeamInfoData()
        getTeamListData()
        queryXingData()
        setSearchView()
    }

    private fun setSearchView() {
        binding.etSearch.setOnEditorActionListener(object : OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The text is read on every editor action, so searchKey also changes when the
                // action is not a search.
                searchKey = v!!.text.toString().trim()
                // Only the keyboard's search action runs a query. An empty key shows a toast and
                // leaves the current results and page untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchKey)){
                        Toaster.showShort("请输入UID/手机号 搜索")
                    }else{
                        page = 1
                        getTeamListData()
                        SoftKeyboardUtil.hideSoftKeyboard(this@MyTeamUI)
                        // Returns false once a search has started and true in every other case.
                        return false
                    }
                }
                return true
            }
        })
    }

    private fun setView() {
        binding.include.ivBack.setOnClickListener(this)
        binding.tvUid.setOnClickListener(this)
        binding.tvCallPhone.setOnClickListener(this)
        binding.tvChoose.setOnClickListener(this)
        binding.ivPaixun.setOnClickListener(this)

        // Builds one TeamChooseBean per label and code pair; the dialog is then created from this
        // list.
        for (index in 0 until  tiles.size){
            var chooseBean : TeamChooseBean = TeamChooseBean(tiles[index],titleCodes[index])
            chooseList.add(chooseBean)
        }

        dialog =TeamChooseDialog(this@MyTeamUI,chooseList)
        // Pull-to-refresh ends the spinner at once, resets to page 1 and reloads all three
        // requests.
        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            page = 1
            getTeamListData()
            getTeamInfoData()
            queryXingData()
        }
        // The page is incremented before the request, so getTeamListData sees a value above 1 and
        // appends instead of clearing.
        binding.smartRefresh.setOnLoadMoreListener {
            it.finishLoadMore()
            page++
            getTeamListData()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this@MyTeamUI)
        adapter = TeamDirectListAdapter(list)
        binding.recyclerView.adapter = adapter
        // The position indexes list directly because list is the adapter's own data.
        adapter.addOnItemChildClickListener(R.id.tvCallPhone, object : OnItemChildClickListener<RecordTeam> {
            override fun onItemClick(adapter: BaseQuickAdapter<RecordTeam, *>, view: View, position: Int) {
                callPhone(list[position].mobile)
            }
        })

        adapter.addOnItemChildClickListener(R.id.tvUid, object : OnItemChildClickListener<RecordTeam> {
            override fun onItemClick(adapter: BaseQuickAdapter<RecordTeam, *>, view: View, position: Int) {
                copyUid(list[position].userCode)
            }
        })
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ivBack -> finish()
            // parentUserCode stays null until the summary response includes a parent avatar, and
            // until then the tap does nothing.
            R.id.tvUid ->{ if (TextUtils.isEmpty(parentUserCode)){
                return
            }
                copyUid(parentUserCode!!)
            }

            R.id.tvCallPhone ->{
                if (TextUtils.isEmpty(parentMobile)){
                    return
                }
                callPhone(parentMobile!!)
            }

            // A fresh choose listener is set on each open. The picked code becomes orderField, the
            // label replaces the button text, and the list reloads from page 1.
            R.id.tvChoose ->{
                if(dialog!=null){
                    dialog!!.show()
                    dialog!!.setOnItemChoose(object : TeamChooseDialog.OnChooseItem {
                        override fun onChooseItem(name: String, code: String) {
                            binding.tvChoose.text = name
                            page = 1
                            orderField = code
                            getTeamListData()
                        }
                    })
                 }
            }
            // Each tap flips the direction and its icon, then reloads from page 1. The sequence is
            // ASC, then DESC, then ASC.
            R.id.ivPaixun -> {
                if(paiXunStatus){
                    binding.ivPaixun.setImageResource(R.mipmap.daoxu)
                    orderType = "DESC"
                }else{
                    binding.ivPaixun.setImageResource(R.mipmap.zhengxu)
                    orderType = "ASC"
                }
                paiXunStatus = !paiXunStatus
                page = 1
                getTeamListData()
            }
        }
    }

    private fun queryXingData(){
        // The signed map and the body come from the same pars map, so the header matches the body
        // exactly.
        var singTime  = System.currentTimeMillis().toString()
        var pars = HashMap<String,String>()
        pars.put("signTime",singTime)

        scopeNetLife {
            // await suspends inside scopeNetLife, and the views are updated only after the
            // response arrives.
            var myinfo  = Post<TeamXingBean>("/api/core/userTeam/getTeamLevelInfo") {
                json(pars)
                addHeader("sign", ParameterJointUtil.valueSort(pars))
            }.await()
            // Each label is shown on one line and the level count on the next.
            binding.tvshui.text = "水星\n"+myinfo.levelNum1
            binding.tvjing.text = "金星\n"+myinfo.levelNum2
            binding.tvhuo.text = "火星\n"+myinfo.levelNum3
            binding.tvhaiwang.text = "海王星\n"+myinfo.levelNum4
            binding.tvbeidou.text = "北斗星\n"+myinfo.levelNum5
            binding.tvtianwang.text = "天王星\n"+myinfo.levelNum6
        }

    }

    private fun getTeamInfoData(){
        var singTime  = System.currentTimeMillis().toString()
        var map = HashMap<String,String>()
        map.put("signTime",singTime)
        scopeNetLife{
            var myinfo  = Post<MyTeamInfoBean>("/api/core/userTeam/getTeamInfo") {
                // The body is built from a pair rather than from map, but both hold the same
                // signTime, so the signature covers the same value.
                json("signTime" to singTime)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            binding.tvzitui.text = "直推人数\n" + myinfo.directNum
            binding.tvxiaoshequ.text = "小社区人数\n" + myinfo.smallNum
            binding.tvteamnum.text = "团队人数\n" + myinfo.teamNum
            binding.tvzituiyouxiao.text = "直推有效\n" + myinfo.directActiveNum
            binding.xiaoshequuouxiao.text = "小社区有效\n" + myinfo.smallActiveNum
            binding.teamyouxiao.text = "团队有效\n" + myinfo.teamActiveNum
            binding.yunlizhi.text = "云力值\n" + myinfo.flowVal
            binding.xiaoshequyunlizhi.text = "小社区云力值\n" + myinfo.smallFlowVal
            binding.teamyunlizhi.text = "团队云力值\n" + myinfo.teamFlowVal

            // Parent fields are filled only when an avatar is returned. Otherwise parentUserCode
            // and parentMobile keep their earlier values and the parent buttons may stay inactive.
            if (!TextUtils.isEmpty(myinfo.parentAvatar)){
                GlideUtil.setCircleImageView(myinfo.parentAvatar,binding.ivHead,this@MyTeamUI)
                binding.tvName.text = myinfo.parentNickname
                parentUserCode = myinfo.parentUserCode
                binding.tvUid.text = "UID：" + parentUserCode
                parentMobile = myinfo.parentMobile
                // Masks digits 4 to 7 of the mobile, e.g. 13812345678 becomes 138****5678; a
                // missing mobile or one shorter than 7 characters is shown as it is.
                val mobile = parentMobile.orEmpty()
                binding.tvCallPhone.text = if (mobile.length >= 7) mobile.substring(0,3) + "****" + mobile.substring(7,mobile.length) else mobile
            }
        }
    }

    /**
     * 获取团队列表
     */
    private fun getTeamListData(){
        var singTime  = System.currentTimeMillis().toString()
        var map = HashMap<String,String>()
        // Snapshot of the page at call time. When the response comes back it decides between
        // replacing and appending, even if page has changed since.
        val requestPage = page
        // The signed map mirrors the body fields, and the page size is fixed at 10.
        map.put("pageNum",page.toString())
        map.put("pageSize","10")
        map.put("orderField",orderField)
        map.put("searchKey",searchKey)
        map.put("orderType",orderType)
        map.put("signTime",singTime)
        scopeNetLife{
            var teamList  = Post<TeamListBean>("/api/core/userTeam/getChildList") {
                json("pageNum" to page.toString(),
                "pageSize" to "10",
                "orderField" to orderField,
                "searchKey" to searchKey,
                "orderType" to orderType,
                "signTime" to singTime)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            var record = teamList.record
            // For example, page 1 clears the list and shows the no-data image if the response has
            // zero records, while page 3 appends its records. The no-data image is only updated
            // for page 1.
            if(requestPage == 1){
                list.clear()
                if (record.size == 0){
                    binding.ivNodata.visibility = View.VISIBLE
                }else{
                    binding.ivNodata.visibility = View.GONE
                }
            }
            list.addAll(record)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     *
     * 设置剪切板
     */
     private fun copyUid(uid:String){
       // Puts the uid on the system clipboard as plain text and confirms with a toast.
       var  clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var clipData = ClipData.newPlainText("Label",uid)
         clipboardManager.setPrimaryClip(clipData)
         Toaster.showShort("UID已复制")
    }

    /**
     * 拨打电话
     */
    private fun callPhone(phone :String){
        // Requests CALL_PHONE first. Once granted, ACTION_DIAL opens the dialer with the number
        // filled in rather than placing the call. If denied, only a toast is shown.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CALL_PHONE
            )

            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:${phone}")
                    intent.setData(data)
                    startActivity(intent)
                } else {
                    Toaster.showShort("打电话需要您手机的电话权限")
                }
            }

    }

}
