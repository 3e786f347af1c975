/*
 * Loads and shows a list of cloud-warehouse records filtered by a status taken from the fragment's
 * arguments. initData registers with EventBus, binds the adapter to the shared list and makes the
 * first request. Each "cloudRefresh" event repeats the request, until onDestroyView unregisters.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.FragmentExchangeCloudCangBinding
import com.rentenor.snail.android.mine.adapter.CloudStatusAdapter
import com.rentenor.snail.android.mine.bean.CloudStatusBean
import com.rentenor.snail.android.util.ParameterJointUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CloudCangStatusFragment : ViewPager2LazyFragment<FragmentExchangeCloudCangBinding>() {
    var status = 0
    var list = arrayListOf<CloudStatusBean>()
    lateinit var adapter: CloudStatusAdapter
    override fun initData() {
        EventBus.getDefault().register(this)
        // A missing "position" key gives status 0; a fragment with no arguments throws here.
        status = arguments?.getInt("position", 0)!!
        // The adapter holds this same list instance, so later in-place changes show after a
        // notify.
        adapter = CloudStatusAdapter(list)
        binding.recyclerView.adapter = adapter
        getListData()
    }

    private fun getListData() {
        // One timestamp feeds both the JSON body and the sign map, so the signed values match the
        // sent ones.
        val timeStamps = System.currentTimeMillis().toString()
        val hashMap = hashMapOf("signTime" to timeStamps, "status" to status.toString())
        scopeNetLife {
            val cloudStatusBeans = Post<ArrayList<CloudStatusBean>>("/api/core/userCloudWarehouse/userCwList") {
                json(
                    "status" to status.toString(),
                    "signTime" to timeStamps
                )
                // the "sign" header is built from the sorted request values
                addHeader("sign", ParameterJointUtil.valueSort(hashMap))
            }.await()

            // An empty response shows the no-data image; any other size hides it.
            if (cloudStatusBeans.size == 0){
                binding.ivNodata.visibility = View.VISIBLE
            }else{
                binding.ivNodata.visibility = View.GONE
            }
            // Clearing and refilling keeps the list instance the adapter already holds.
            list.clear()
            list.addAll(cloudStatusBeans)
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    fun event(msg: Any) {
        // Only this exact string triggers a reload; any other posted object is ignored.
        if (msg == "cloudRefresh") {
            getListData()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentExchangeCloudCangBinding {
        return FragmentExchangeCloudCangBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }
}
