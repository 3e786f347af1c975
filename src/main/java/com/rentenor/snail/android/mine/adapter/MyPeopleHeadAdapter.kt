/*
 * Shows a row of avatar images from a list of head items, loading each through GlideUtil as a
 * circle. The adapter keeps its own reference to the list so that it can find the last position
 * and clear that row's margins.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.GlideManage.GlideUtil
import com.rentenor.snail.android.databinding.MyPeopleHeadItemBinding
import com.rentenor.snail.android.mine.bean.MyPeopleHeadBean

class MyPeopleHeadAdapter(var list: ArrayList<MyPeopleHeadBean>) :  BaseQuickAdapter<MyPeopleHeadBean, MyPeopleHeadAdapter.MyViewHolder>(list){

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: MyPeopleHeadBean?) {
        val ivHead = holder.binding.ivHead
        val reParent = holder.binding.reParent
        val marginLayoutParams = reParent.layoutParams as ViewGroup.MarginLayoutParams
        // The last item gets zero margins, while other rows keep the margins from their layout.
        // The check compares against the adapter's own list, so that list must match what is
        // displayed.
        if (list.size-1 == holder.layoutPosition){
            marginLayoutParams.setMargins(0,0,0,0)
        }
        // An empty or null avatar skips loading, so ivHead keeps whatever image it already holds.
        if (!TextUtils.isEmpty(item!!.avatar)){
            GlideUtil.setCircleImageView(item.avatar,ivHead,context)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder  {
        return MyViewHolder(parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: MyPeopleHeadItemBinding = MyPeopleHeadItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    ) : RecyclerView.ViewHolder(binding.root)

}
