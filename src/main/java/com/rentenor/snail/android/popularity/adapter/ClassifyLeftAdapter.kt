/*
 * Shows a list of first-level classify entries as rows with their names and highlights the single
 * row whose position matches the stored selection. Callers move the highlight through setSelect,
 * which stores the position and redraws every row.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterClassifyLeftBinding
import com.rentenor.snail.android.popularity.bean.GoodFirstClassifyBean

class ClassifyLeftAdapter(list: ArrayList<GoodFirstClassifyBean>) :
    BaseQuickAdapter<GoodFirstClassifyBean, ClassifyLeftAdapter.MyViewHolder>(list) {

    /**
     * Position of the highlighted row; it starts at 0, so the first row is highlighted before any
     * setSelect call.
     */
    var selset: Int = 0;

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: GoodFirstClassifyBean?) {
        //这里赋值
        val textView: TextView = holder.binding.tvTitle;
        textView.text = item!!.name

        val iv: View = holder.binding.iv;
        val llParent: LinearLayout = holder.binding.llParent;

        // The selected row gets a white background, a visible marker and black text; other rows
        // get light gray with the marker INVISIBLE, so it keeps its space.
        if (selset == holder.layoutPosition) {
            llParent.setBackgroundColor(Color.parseColor("#ffffff"))
            iv.visibility = View.VISIBLE;
            textView.setTextColor(Color.parseColor("#000000"))
        } else {
            llParent.setBackgroundColor(Color.parseColor("#f6f6f6"))
            iv.visibility = View.INVISIBLE;
            textView.setTextColor(Color.parseColor("#666666"))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent = parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: AdapterClassifyLeftBinding = AdapterClassifyLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every row rebinds, so the old row loses its highlight and the new one gains it; for example,
     * setSelect(2) leaves only row 2 white.
     */
    public fun setSelect(position: Int) {
        selset = position;
        notifyDataSetChanged()
    }
}
