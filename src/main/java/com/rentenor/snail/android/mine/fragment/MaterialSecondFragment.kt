/*
 * Shows one tag's material posts in a paged, pull-to-refresh list, and lets the user copy a post's
 * link, open its picture full screen, or share the picture to WeChat as an image. onViewCreated
 * sets up the WeChat API, wires the refresh and item listeners, then loads page 1. getListData
 * posts the tag id and page with a signed header. On reply it either replaces the fragment's list
 * (page 1) or appends to it (later pages). That list is passed to MaterialTabAdapter, and each
 * click handler indexes it by the clicked position.
 */
package com.rentenor.snail.android.mine.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.GlideManage.GlideUtil
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseBindingFragment
import com.rentenor.snail.android.databinding.AdapterMateriaListBinding
import com.rentenor.snail.android.databinding.FragmentMyOrderListBinding
import com.rentenor.snail.android.mine.bean.MaterialListBean
import com.rentenor.snail.android.mine.bean.RecordMaterial
import com.rentenor.snail.android.mine.ui.PhotoUI
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zzhoujay.richtext.RichText

class MaterialSecondFragment() : BaseBindingFragment<FragmentMyOrderListBinding>() {
    // The tag id is kept in the arguments, so the fragment manager can create this fragment again
    // after a rotation or a process restore.
    constructor(tagId: String) : this() { arguments = Bundle().apply { putString("tagId", tagId) } }
    /**
     * requireArguments throws if the fragment was built with the no-argument constructor and no
     * arguments were ever set.
     */
    val tagId: String get() = requireArguments().getString("tagId")!!
    /**
     * Page counter sent as pageNum: 1 at start and on refresh, and raised by one on each
     * load-more.
     */
    var pageNum = 1
    var list:ArrayList<RecordMaterial > = ArrayList()
    lateinit var adapter: MaterialTabAdapter
    /**
     * Null until onViewCreated assigns it, and the share handler uses it with a non-null
     * assertion.
     */
    var createWXAPI: IWXAPI? = null
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyOrderListBinding {
        return FragmentMyOrderListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createWXAPI=WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID",false)
        // refreshView runs before getListData so that the lateinit adapter exists before any reply
        // calls notifyDataSetChanged on it.
        refreshView()
        getListData()
    }

    private fun refreshView() {
        // The refresh indicator is stopped at once rather than when the reply arrives, and the
        // page 1 reply then clears the list.
        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            pageNum = 1
            getListData()
        }
        binding.smartRefresh.setOnLoadMoreListener{
            it.finishLoadMore()
            // Load-more moves to the next page, for example from 2 to 3, and the page 3 reply is
            // appended to the list.
            pageNum++
            getListData()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter= MaterialTabAdapter(list)
        binding.recyclerView.adapter = adapter
        // Copies the clicked post's link to the clipboard as plain text and shows a short toast.
        adapter.addOnItemChildClickListener(R.id.tvCopy,object : BaseQuickAdapter.OnItemChildClickListener<RecordMaterial> {
            override fun onItemClick(adapter: BaseQuickAdapter<RecordMaterial, *>, view: View, position: Int) {
                val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Label", list[position].link)
                clipboard.setPrimaryClip(clip)
                Toaster.showShort("链接已复制")
            }
        })
        // Tapping the picture opens PhotoUI with the picture's address in the "photo" extra.
        adapter.addOnItemChildClickListener(R.id.ivHeadOne,object : BaseQuickAdapter.OnItemChildClickListener<RecordMaterial> {
            override fun onItemClick(adapter: BaseQuickAdapter<RecordMaterial, *>, view: View, position: Int) {
                startActivity(Intent(context,
                    PhotoUI::class.java).putExtra("photo",list[position].pic)
                )
            }
        })
        // Loads the clicked post's picture as a bitmap through Glide, then sends it to WeChat as
        // an image message. Nothing happens if the fragment has no context.
        adapter.addOnItemChildClickListener(R.id.tvShare,object : BaseQuickAdapter.OnItemChildClickListener<RecordMaterial> {
            override fun onItemClick(adapter: BaseQuickAdapter<RecordMaterial, *>, view: View, position: Int) {
                context?.let {
                    Glide.with(it).asBitmap()
                        .load(list[position].pic).into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                glideAnimation: Transition<in Bitmap>?
                            ) {
                                val msgImg = WXImageObject(resource)
                                val msg = WXMediaMessage()
                                msg.mediaObject = msgImg
                                val req = SendMessageToWX.Req()
                                req.message = msg
                                createWXAPI!!.sendReq(req)
                            }

                            // The bitmap goes only into the share request and not into a view, so
                            // there is nothing to clear here.
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                }
            }

        })
    }
    private fun getListData() {
        val json: MutableMap<String, String> = java.util.HashMap()
        json["tagId"] = tagId
        // The page is captured now because pageNum can change while the request is in flight. If
        // page 1 was requested and the user then loads more, pageNum is 2 when the reply arrives,
        // but the reply still counts as page 1 and clears the list.
        val requestPage = pageNum
        json["pageNum"] = pageNum.toString() + ""
        json["pageSize"] = "10"
        // signTime is added before the sign header is built, so the signature is computed over all
        // four entries.
        json["signTime"] = System.currentTimeMillis().toString() + ""
        scopeNetLife {
            val record = Post<MaterialListBean>(
                "/api/core/sourceMaterial/pageList"
            ) {
                json(json)
                // The sign value is derived from the same map that is sent as the JSON body.
                addHeader("sign", ParameterJointUtil.valueSort(json))
            }.await().record
            // Only a page 1 reply updates the no-data image and clears the old rows. An empty
            // later page appends nothing and leaves the image as it was.
            if (requestPage == 1){
                if (record.size == 0 ){
                    binding.ivNodata.visibility = View.VISIBLE
                }else{
                    binding.ivNodata.visibility = View.GONE
                }
                list.clear()
            }
            list.addAll(record)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Binds each RecordMaterial to an AdapterMateriaListBinding row: two HTML text areas, the
     * picture, a round avatar, the name and the time.
     */
    class MaterialTabAdapter(list: ArrayList<RecordMaterial>) : BaseQuickAdapter<RecordMaterial, MaterialTabAdapter.MyViewHolder>(list) {

        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordMaterial?) {
            // The movement method is set before the HTML is rendered, so that links in the text
            // react to taps.
            holder.binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            RichText.fromHtml(item!!.text).into(holder.binding.tvContent)
            holder.binding.tvContentTwo.movementMethod = LinkMovementMethod.getInstance()
            RichText.fromHtml(item.linkAreaText).into(holder.binding.tvContentTwo)
            Glide.with(context)
                .load(item.pic)
                .into(holder.binding.ivHeadOne)
            GlideUtil.setCircleImageView( item.avatar,holder.binding.ivHead,context)
            holder.binding.tvNickName.text  = item.name
            holder.binding.tvTime.text  = item.createTime
        }



        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            return MyViewHolder(parent)
        }

        /**
         * The binding is inflated from the parent's context with attachToParent set to false,
         * because RecyclerView attaches the row view itself.
         */
        class MyViewHolder(parent: ViewGroup, val binding: AdapterMateriaListBinding = AdapterMateriaListBinding.inflate(
            LayoutInflater.from(parent.context),parent,
            false
        )
        ) :
            RecyclerView.ViewHolder(binding.root)
    }
}
