/*
 * Bottom sheet with two tabs of coupons for an order, titled for usable and unusable coupons, each
 * backed by an OrderExpandCouponFragment. The constructor packs the current selection, the address
 * and the two maps into each fragment's arguments. It then hands the fragments to a
 * TabLayoutAdapter on the given FragmentManager and links the tabs to the pager by position.
 * Choosing no coupon is broadcast on the default EventBus as the string "noused".
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.TabLayoutAdapter
import com.rentenor.snail.android.databinding.OrderUsedRedpacketDialogBinding
import com.rentenor.snail.android.popularity.fragment.OrderExpandCouponFragment
import org.greenrobot.eventbus.EventBus

class OrderUsedCouponDialog(
    context: Context,
    selectCouponId: String,
    addressId: String,
    goodRuleId: HashMap<Int, String>,
    num: HashMap<Int, String>,
    supportFragmentManager: FragmentManager
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * titles fixes both the tab count and the tab order. Index 0 becomes tabType "1" and index 1
     * becomes tabType "2".
     */
    private val titles = arrayOf("可用优惠券", "不可用优惠券")
    private var fragments: ArrayList<Fragment> = ArrayList<Fragment>()

    init {
        val binding = OrderUsedRedpacketDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
            com.luck.picture.lib.R.color.ps_color_transparent
        )
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.tvTitle.text = "优惠券"
        binding.tvNoUsed.text = "不使用优惠券"

        // Each fragment gets its own Bundle, but selectCouponId, addressId and both maps are the
        // same for every tab, so the tabs differ only in tabType.
        for (i in titles.indices) {
            val fragment = OrderExpandCouponFragment()
            val bundle = Bundle()
            bundle.putString("tabType", (i + 1).toString())
            bundle.putString("selectRedId", selectCouponId)
            bundle.putString("addressId", addressId)
            bundle.putSerializable("goodRuleId", goodRuleId)
            bundle.putSerializable("num", num)
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        val viewPagerAdapter =
            TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)

        binding.viewPager.adapter = viewPagerAdapter
        // A limit equal to the tab count keeps both pages retained when swiping between them.
        binding.viewPager.offscreenPageLimit = titles.size

        // position indexes titles safely because exactly one fragment is built per title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        binding.tvNoUsed.setOnClickListener {
            // The sheet closes before the event is posted, and subscribers receive a plain String.
            dismiss()
            EventBus.getDefault().post("noused")
        }
    }
}
