/*
 * Shows second-level classify groups, where each row has a group name above a three-column grid of
 * that group's children built by ClassifyThirdAdapter. Tapping a child opens ClassifyGoodListUI
 * with that child's id and name as extras.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterClassifyRightBinding
import com.rentenor.snail.android.popularity.bean.Children
import com.rentenor.snail.android.popularity.bean.GoodSecondClassifyBean
import com.rentenor.snail.android.popularity.ui.ClassifyGoodListUI

class ClassifyRightAdapter(list: ArrayList<GoodSecondClassifyBean>,var width: Int, var onClickItem:(position:Int)->Unit) :
    BaseQuickAdapter<GoodSecondClassifyBean, ClassifyRightAdapter.MyViewHolder>(list) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: GoodSecondClassifyBean?) {
        //这里赋值
        val textView: TextView = holder.binding.tvName;
        textView.text = item!!.name

        val children = item.children
        var rv:RecyclerView = holder.binding.recyclerView
        // A new grid layout manager and inner adapter are made on every bind, so a recycled row
        // shows the children of the item it is now bound to.
        rv.layoutManager = GridLayoutManager(context,3)
        var adapter = ClassifyThirdAdapter(children,width)
        rv.adapter = adapter

        // The position here is within the inner grid, so it indexes this row's children list; for
        // example, the third tile maps to children[2].
        adapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener<Children>{
            override fun onClick(adapter: BaseQuickAdapter<Children, *>, view: View, position: Int) {
                // The extras go under the keys id and title, which the started screen must use to
                // read them back.
                var intent = Intent(context,ClassifyGoodListUI::class.java)
                intent.putExtra("id",children.get(position).id)
                intent.putExtra("title",children.get(position).name)
                context.startActivity(intent)
            }
        })
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent = parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: AdapterClassifyRightBinding = AdapterClassifyRightBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

}
