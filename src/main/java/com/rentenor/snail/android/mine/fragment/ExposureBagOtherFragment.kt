/*
 * Shows a list of gift pack records for one status, loaded by a signed POST and displayed in a
 * RecyclerView. initData registers with EventBus, reads the status from the fragment arguments,
 * sets up the list and adapter, then loads the data. getData clears and refills the fragment's
 * `list` in place, then notifies the adapter to redraw. Pulling to refresh or a posted
 * "pointRefresh" event reloads the list, and onDestroyView unregisters from EventBus.
 */
package com.rentenor.snail.android.mine.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.AdapterPointBagOtherBinding
import com.rentenor.snail.android.databinding.FragmentMyOrderListBinding
import com.rentenor.snail.android.mine.bean.ExposureBagOtherBean
import com.rentenor.snail.android.util.ParameterJointUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExposureBagOtherFragment :
        ViewPager2LazyFragment<FragmentMyOrderListBinding>() {
    lateinit var adapter: ExposureBagOtherAdapter
    /**
     * Taken from the "position" argument, sent as the request's status, and passed to the adapter,
     * where 1 hides the status icon.
     */
    var status = 0
    var list = arrayListOf<ExposureBagOtherBean>()

    override fun initData() {
        EventBus.getDefault().register(this)
        // getInt falls back to 0 when the key is missing, but if there are no arguments at all,
        // the !! throws.
        status = arguments?.getInt("position", 0)!!
        setListView()
        getData()
    }


    private fun setListView() {
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setOnRefreshListener {
            // The refresh indicator is stopped right away, before the reload finishes.
            it.finishRefresh()
            getData()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ExposureBagOtherAdapter(list, status)
        binding.recyclerView.adapter = adapter

    }

    private fun getData() {
        val nowTime = System.currentTimeMillis().toString()
        val params = HashMap<String, String>()
        params["status"] = status.toString()
        // The millisecond timestamp is part of the signed parameters, so each request gets a
        // different sign.
        params["signTime"] = nowTime
        scopeNetLife {
            val mData = Post<List<ExposureBagOtherBean>>("/api/core/userScroll/userScrollList") {
                json(params)
                // The sign is computed from the same map that is sent as JSON, so any new
                // parameter must be added to params before this point.
                addHeader(
                        "sign",
                        ParameterJointUtil.valueSort(params)
                )
            }.await()

            // On an empty result the no-data image is shown, and the list is still cleared below
            // so old rows disappear.
            if (mData.isEmpty()) {
                binding.ivNodata.visibility = View.VISIBLE
            } else {
                binding.ivNodata.visibility = View.GONE
            }
            list.clear()
            list.addAll(mData)
            adapter.notifyDataSetChanged()
        }
    }


    class ExposureBagOtherAdapter(list: ArrayList<ExposureBagOtherBean>, var status: Int) :
            BaseQuickAdapter<ExposureBagOtherBean, ExposureBagOtherAdapter.MyViewHolder>(list) {

        class MyViewHolder(
                parent: ViewGroup,
                val binding: AdapterPointBagOtherBinding = AdapterPointBagOtherBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        ) : RecyclerView.ViewHolder(binding.root)


        override fun onBindViewHolder(
                holder: MyViewHolder,
                position: Int,
                item: ExposureBagOtherBean?
        ) {
            holder.binding.apply {
                // item!! throws on a null item; every line of text is a fixed label followed by a
                // field value.
                tvone.text = "可释放次数\n" + item!!.releaseDay

                tvtwo.text = "积分总获得\n" + item.releasePoints

                tvthree.text = "已完成次数\n" + item.alreadyReleasePoints

                Glide.with(context).load(item.icon).into(ivHead)

                tvTitle.text = item.name
                // For example, userHoldNum 2 and holdLimit 5 produce "持有上限2/5".
                tvNum.text = "持有上限" + item.userHoldNum + "/" + item.holdLimit
                val ivstatus = holder.binding.ivstatus
                // Uses the status fixed when the adapter was built, so every row in this list
                // shows or hides the icon the same way.
                if (status == 1) {
                    ivstatus.visibility = View.GONE
                } else {
                    ivstatus.visibility = View.VISIBLE
                }
                tvOrderNo.text = "礼包编号：" + item.scrollCode
                tvTime.text = "兑换时间：" + item.exchangeTime
            }
        }

        override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
        ): MyViewHolder {
            return MyViewHolder(parent)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        // Uses equals, so only a String with exactly this content triggers a reload; any other
        // posted object is ignored.
        if (msg == "pointRefresh" ) {
            getData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData, so events stop reaching this fragment once its
        // view is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateViewBinding(

            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentMyOrderListBinding {
        return FragmentMyOrderListBinding.inflate(inflater, container, false)
    }

}
