/*
 * Shows a pull-to-refresh list of exchangeable items loaded from the exchangeList endpoint, and
 * lets the user exchange one after entering a numeric payment password. initData must call
 * setListView before getData, because getData writes to the lateinit adapter. The fragment's list
 * is given to the adapter at setup. getData clears and refills that list, then notifies the
 * adapter. A successful exchange posts "pointRefresh" on the default EventBus, shows a toast and
 * reloads the list.
 */
package com.rentenor.snail.android.mine.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.AdapterPointDuihuanItemBinding
import com.rentenor.snail.android.databinding.FragmentMyOrderListBinding
import com.rentenor.snail.android.mine.bean.PointBagDuiHuanBean
import com.rentenor.snail.android.mine.ui.SafePwdSetUI
import com.rentenor.snail.android.util.ParameterJointUtil
import com.calnotro.shopping.android.constant.dialog_manage.NumPwdInputDialog
import org.greenrobot.eventbus.EventBus

class ExposesureExchangeFragment : ViewPager2LazyFragment<FragmentMyOrderListBinding>() {
    lateinit var adapter: ExposureExchangeBagAdapter
    /**
     * The tap handler reads list[position].id, so the order of this list must match the adapter
     * positions.
     */
    var list: ArrayList<PointBagDuiHuanBean> = ArrayList()
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyOrderListBinding {
        return FragmentMyOrderListBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        setListView()
        getData()
    }

    private fun setListView() {
        binding.smartRefresh.setEnableLoadMore(false)
        // The refresh indicator is closed at once, before the reload finishes, and load-more is
        // turned off, so each refresh reloads the whole list.
        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            getData()
        }
        val manager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = manager
        adapter = ExposureExchangeBagAdapter(list)
        binding.recyclerView.adapter = adapter
        adapter.addOnItemChildClickListener(R.id.tvCommit, object :
            BaseQuickAdapter.OnItemChildClickListener<PointBagDuiHuanBean> {
            override fun onItemClick(
                adapter: BaseQuickAdapter<PointBagDuiHuanBean, *>, view: View, position: Int
            ) {
                // The first lambda gets the entered password and exchanges the tapped item. The
                // second lambda starts SafePwdSetUI.
                NumPwdInputDialog.dialogShow(
                    childFragmentManager,
                    {
                        // position is read only when the password callback runs, not when the row
                        // was tapped.
                        exchangeData(it, list[position].id)
                    }, {
                        startActivity(
                            Intent(
                                context,
                                SafePwdSetUI::class.java
                            )
                        )
                    })

            }

        })
    }

    /**
     * 兑换
     */
    fun exchangeData(pwd: String, i: Int) {

        val s = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["payPwd"] = pwd
        map["scrollId"] = "$i"
        map["signTime"] = s
        // scopeDialog shows a loading dialog while the request runs. The returned string is never
        // read. The event, the toast and the reload happen only after await returns normally.
        scopeDialog {
            val await = Post<String>("/api/core/userScroll/exchange") {
                json(map)
                // The sign header comes from ParameterJointUtil.valueSort over the same map that
                // is sent as the body, so any new field added to map is both sent and signed.
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            EventBus.getDefault().post("pointRefresh")
            Toaster.showShort("兑换成功")
            getData()
        }

    }

    /**
     * 爆仓兑换
     */
    private fun getData() {
        val s = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = s
        scopeNetLife {

            val await =
                Post<List<PointBagDuiHuanBean>>("/api/core/userScroll/exchangeList") {
                    // The body holds only signTime, the one entry in map that is used for signing.
                    json("signTime" to s)
                    addHeader("sign", ParameterJointUtil.valueSort(map))
                }.await()
            // The list is replaced only after the request succeeds, so a failed load keeps the
            // rows already shown.
            list.clear()
            list.addAll(await)
            adapter.notifyDataSetChanged()
        }
    }

    class ExposureExchangeBagAdapter(list: ArrayList<PointBagDuiHuanBean>) :
        BaseQuickAdapter<PointBagDuiHuanBean, ExposureExchangeBagAdapter.MyViewHolder>(list) {
        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): MyViewHolder {

            return MyViewHolder(parent)
        }

        override fun onBindViewHolder(
            holder: MyViewHolder, position: Int, item: PointBagDuiHuanBean?
        ) {
            // Each cell shows a label, a newline and the value. item is asserted non-null here.
            holder.binding.tvone.text = "可释放次数\n${item!!.releaseDay}"
            holder.binding.tvtwo.text = "积分总获得\n${item.releasePoints}"
            holder.binding.tvthree.text = "兑换积分\n${item.exchangePoints}"
            Glide.with(context).load(item.icon).into(holder.binding.ivHead)
            holder.binding.tvTitle.text = item.name
            // For example, userHoldNum 2 and holdLimit 5 give "持有上限2/5".
            holder.binding.tvNum.text = "持有上限${item.userHoldNum}/${item.holdLimit}"

        }

        /**
         * The default binding is inflated from the parent's context and not attached to the
         * parent, as RecyclerView requires.
         */
        class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterPointDuihuanItemBinding = AdapterPointDuihuanItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)
    }

}
