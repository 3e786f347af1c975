/*
 * Shows each saved address as a row with the contact name and phone, the full address, and a
 * default tag. Each bind reads only the item passed in, and the view holder inflates its own
 * binding from the parent's context.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterMyAddressBinding
import com.rentenor.snail.android.mine.bean.AddressListBean

class MyAddressAdapter(list: ArrayList<AddressListBean>): BaseQuickAdapter<AddressListBean, MyAddressAdapter.MyViewHolder>(list) {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: AddressListBean?) {
        val tvStatus = holder.binding.tvStatus
        // Only isDefault == 1 shows the default tag; any other value hides it.
        if (item!!.isDefault == 1) {
            tvStatus.visibility = View.VISIBLE
        } else {
            tvStatus.visibility = View.GONE
        }
        // The name and phone are separated by a full-width space.
        holder.binding.tvName.text = item.realName + "　" +item.phone
        // The address parts are joined with no separator, in order from province down to the
        // detail line.
        holder.binding.tvAddress.text = item.province + item.city + item.area + item.street + item.detailAddress
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder  {
        return MyViewHolder(parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: AdapterMyAddressBinding = AdapterMyAddressBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    ) : RecyclerView.ViewHolder(binding.root)
}
