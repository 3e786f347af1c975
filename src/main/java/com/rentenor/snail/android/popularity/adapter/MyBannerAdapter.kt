/*
 * Supplies banner pages built from HomeListBanner items. onCreateHolder inflates the banner layout
 * and keeps the parent context. onBindView then uses that context with Glide to load each item's
 * pic into the page's RoundImageView.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rentenor.snail.android.R
import com.rentenor.snail.android.custom_view.RoundImageView
import com.rentenor.snail.android.popularity.bean.HomeListBanner
import com.youth.banner.adapter.BannerAdapter

class MyBannerAdapter(datas: ArrayList<HomeListBanner>, var mode: String) : BannerAdapter<HomeListBanner, MyBannerAdapter.MyBannerHolder>(datas) {
    /**
     * This is null until the first holder is created; onBindView dereferences it and relies on
     * onCreateHolder having run first.
     */
    var context: Context? = null


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyBannerHolder {
        context = parent!!.context
        val inflate = LayoutInflater.from(context).inflate(R.layout.adapter_home_banner, parent, false);
        return MyBannerHolder(inflate)
    }

    override fun onBindView(holder: MyBannerHolder?, data: HomeListBanner?, position: Int, size: Int) {


        // The scale type is FIT_XY whether or not mode equals "top".
        if (mode == "top") {
            holder!!.iv.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            holder!!.iv.scaleType = ImageView.ScaleType.FIT_XY
        }
        Glide.with(context!!)
                .load(data!!.pic)
                .into(holder.iv)
    }

    inner class MyBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv: RoundImageView = itemView.findViewById(R.id.iv)!!
    }


}
