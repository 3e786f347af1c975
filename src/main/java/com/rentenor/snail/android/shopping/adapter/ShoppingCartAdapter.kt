/*
 * Binds shopping cart entries into rows of AdapterShoppingCartBinding, showing the cover image,
 * name, spec label, price, exposure and contribution values, and quantity. Stock decides the row's
 * state: at zero the row shows the out-of-stock icon and label and hides the price. Otherwise, the
 * check icon follows selectStatus and the price is shown.
 */
package com.rentenor.snail.android.shopping.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.AdapterShoppingCartBinding
import com.rentenor.snail.android.shopping.bean.ShoppingCartBean

class ShoppingCartAdapter(list: ArrayList<ShoppingCartBean>) :
    BaseQuickAdapter<ShoppingCartBean, ShoppingCartAdapter.MyViewHolder>(list) {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: ShoppingCartBean?) {
        // A null item throws here.
        item!!.let {
            Glide.with(context).load(item.mainPic).into(holder.binding.ivHead)
            holder.binding.tvTitle.text = item.productName
            holder.binding.tvRuleLabel.text = item.standardName
            holder.binding.tvPrice.text = item.price
            holder.binding.tvExposure.text = "${item.exposure}曝光值"
            holder.binding.tvContribution.text = "${item.contribution}贡献度"
            holder.binding.tvNum.text = "${item.num}"

            // For example, stock 0 gives icon_nogood whatever selectStatus is, while stock 3 with
            // selectStatus true gives the selected icon; any stock other than zero, even a
            // negative one, takes the else branch.
            when (item.stock) {
                0 -> {
                    holder.binding.ivSelcet.setImageResource(R.drawable.icon_nogood)
                }

                else -> {
                    when (item.selectStatus) {
                        true -> {
                            holder.binding.ivSelcet.setImageResource(R.drawable.login_xieyi_selectd)
                        }

                        else -> {
                            holder.binding.ivSelcet.setImageResource(R.drawable.login_xieyi_unselect)
                        }
                    }
                }

            }

            // Every branch sets both views, because recycled holders would otherwise keep the
            // visibility left by an earlier out-of-stock item.
            when (item.stock) {
                0 -> {
                    holder.binding.tvNoGood.visibility = View.VISIBLE
                    holder.binding.llPrice.visibility = View.GONE
                }

                else -> {
                    holder.binding.tvNoGood.visibility = View.GONE
                    holder.binding.llPrice.visibility = View.VISIBLE
                }

            }
        }



    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row
     * itself; onCreateViewHolder ignores viewType, so all rows use this one layout.
     */
    class MyViewHolder(
        parent: ViewGroup,
        val binding: AdapterShoppingCartBinding = AdapterShoppingCartBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
