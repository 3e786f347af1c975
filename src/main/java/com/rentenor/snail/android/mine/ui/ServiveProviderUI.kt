/*
 * Shows a pull-to-refresh list of provider entries loaded from a signed POST request, and opens a
 * contact dialog for the row whose button is tapped. onCreate sets up the header, refresh control
 * and adapter, then calls getData. The adapter is built over the same ArrayList that getData
 * clears and refills, so the adapter sees new data without being rebuilt. The row click handler
 * reads that list by position. From the dialog, a user can copy the WeChat or QQ value to the
 * clipboard or open the dialer.
 */
package com.rentenor.snail.android.mine.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.GlideManage.GlideUtil
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.AdapterServiceProviderBinding
import com.rentenor.snail.android.databinding.UiServiceProviderBinding
import com.rentenor.snail.android.mine.bean.BlueInfo
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.permissionx.guolindev.PermissionX
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

class ServiveProviderUI : BaseViewBindingActivity<UiServiceProviderBinding>() {


    override fun getViewBinding(): UiServiceProviderBinding =
        UiServiceProviderBinding.inflate(layoutInflater)

    /**
     * Shared with the adapter by reference, so it must be refilled in place and never reassigned,
     * or the adapter would keep showing the old object.
     */
    var list = ArrayList<BlueInfo>()
    /**
     * Assigned in onCreate before the first getData call, which calls notifyDataSetChanged on it
     * once the request returns.
     */
    lateinit var adapter: MyAdapter


    class MyAdapter(list: ArrayList<BlueInfo>) :
        BaseQuickAdapter<BlueInfo, MyAdapter.MyViewHolder>(list) {

        /**
         * The binding defaults to a row inflated from the parent's context with attachToRoot
         * false, because the RecyclerView attaches the row itself.
         */
        class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterServiceProviderBinding =
                AdapterServiceProviderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        ) : RecyclerView.ViewHolder(binding.root) {
        }

        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int,
            item: BlueInfo?
        ) {
            // The non-null assertion throws if the adapter ever passes a null item for a position.
            GlideUtil.setCircleImageView(item!!.avatar, holder.binding.ivHead, context)
            holder.binding.tvNickName.text = item.name
            holder.binding.tvUid.text = "UID：" + item.userCode

        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            return MyViewHolder(parent)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.setText("蓝V专员列表")
        binding.include.ivBack.setOnClickListener {
            finish()
        }

        // Load-more is off because getData fetches the whole list in one request.
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setOnRefreshListener{
            // The refresh indicator stops at once rather than waiting for the request, so an empty
            // or failed reload shows no spinner.
            it.finishRefresh()
            getData()
        }
        adapter = MyAdapter(list)
        binding.recyclerView.adapter = adapter
        // Only taps on the view with id tvCommit inside a row trigger this listener, not taps on
        // the whole row.
        adapter.addOnItemChildClickListener(R.id.tvCommit,
            object : BaseQuickAdapter.OnItemChildClickListener<BlueInfo> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<BlueInfo, *>,
                    view: View,
                    position: Int
                ) {
                    // Indexing the activity's list by the adapter position works because both
                    // refer to the same ArrayList.
                    contactDialog(list.get(position).wechat, list.get(position).qq, list.get(position).mobile)
                }
            })
        getData()

    }

    /**
     * Builds a centred dialog 0.8 of the screen wide from the contact layout and fills it with the
     * three values passed in.
     */
    private fun contactDialog(wecaht:String, qq:String, phone:String) {
        LDialog.init(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_contact_service)
            .setBackgroundDrawableRes(0)
            .setWidthScale(0.8f)
            .setGravity(Gravity.CENTER)
            .setViewHandlerListener(object : ViewHandlerListener() {
                // The closure captures the three strings, so each text view and click action uses
                // the values of the row that opened the dialog.
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    (holder.getView(R.id.ivDelete) as ImageView).setOnClickListener {
                        dialog.dismiss()
                    }
                    val tvWechat = (holder.getView(R.id.tvWechat) as TextView)
                    val tvQQ = (holder.getView(R.id.tvQQ) as TextView)
                    val tvCallPhone = (holder.getView(R.id.tvCallPhone) as TextView)

                    tvWechat.text = "微信：${wecaht}"
                    tvQQ.text = "QQ：${qq}"
                    tvCallPhone.text = "手机号：$phone"

                    tvWechat.setOnClickListener {
                        // Each copy replaces the primary clip with plain text holding just the
                        // value, then shows a short toast.
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("Label", wecaht))
                        Toaster.showShort("微信号已复制")

                    }
                    tvQQ.setOnClickListener {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("Label", qq))
                        Toaster.showShort("QQ号已复制")

                    }
                    tvCallPhone.setOnClickListener {
                        callPhone(phone)
                    }


                }
            })
            .show()
    }

    fun callPhone(phone:String){
        // CALL_PHONE is requested first. If it is granted, ACTION_DIAL opens the dialer with the
        // number filled in but does not place the call. If it is denied, only a toast is shown.
        PermissionX.init(this)
            .permissions(Manifest.permission.CALL_PHONE)
            .request { allGranted, grantedList, deniedList ->
                if(allGranted){
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + phone)
                    startActivity(intent)
                }else{
                    Toaster.showShort("打电话需要您手机的电话权限")
                }
            }

    }

    private fun getData() {
        // The current time in milliseconds is the only parameter. It goes into the JSON body and
        // is also the input to the sign header, so both carry the same value.
        val signTime = System.currentTimeMillis().toString()
        val map : HashMap<String,String> = HashMap()
        map.put("signTime",signTime)
        // The network coroutine is scoped to this activity's lifecycle.
        scopeNetLife{
            // The request is signed with the sorted parameter values
            val data = Post<ArrayList<BlueInfo>>("/api/core/ykaMerchantMobile/list"){
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            // Clearing before addAll means each refresh replaces the rows instead of appending
            // duplicates, and the full notify redraws every row.
            list.clear()
            list.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

}
