/*
 * Bottom sheet listing red packets for an order in two tabs, titled for usable and unusable ones,
 * each hosted by an OrderExpandRedPacketFragment. Every fragment receives the current selection,
 * the address and the id and quantity maps under the keys idMap and numMap. A TabLayoutAdapter on
 * the supplied FragmentManager feeds the pager, and a TabLayoutMediator names each tab from
 * titles. Declining a red packet posts "nousedRed" on the default EventBus.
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
import com.rentenor.snail.android.popularity.fragment.OrderExpandRedPacketFragment
import org.greenrobot.eventbus.EventBus

class OrderUsedRedPacketDialog(
    context: Context,
    selectRedId: String,
    addressId: String,
    idMap: HashMap<Int, String>,
    numMap: HashMap<Int, String>,
    supportFragmentManager: FragmentManager
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {
    /**
     * The array length drives the loop, the page limit and the tab labels, so adding a title adds
     * a tab.
     */
    private val titles = arrayOf("可用红包", "不可用红包")
    private var fragments: ArrayList<Fragment> = ArrayList<Fragment>()

    init {

        val binding = OrderUsedRedpacketDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
            com.luck.picture.lib.R.color.ps_color_transparent
        )
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // tabType is the 1-based tab position as text, for example "2" for the second title.
        for (i in titles.indices) {
            val fragment = OrderExpandRedPacketFragment()
            val bundle = Bundle()
            bundle.putString("tabType", (i + 1).toString())
            bundle.putString("selectRedId", selectRedId)
            bundle.putString("addressId", addressId)
            bundle.putSerializable("idMap", idMap)
            bundle.putSerializable("numMap", numMap)
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        val viewPagerAdapter =
            TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)

        binding.viewPager.adapter = viewPagerAdapter
        // With two pages and a limit of 2, neither page is dropped while the other is shown.
        binding.viewPager.offscreenPageLimit = titles.size

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // This label is set in code, because the layout is shared with the coupon dialog.
        binding.tvNoUsed.text = "不使用红包"
        binding.tvNoUsed.setOnClickListener {
            dismiss()
            // "nousedRed" differs from the coupon dialog's "noused", so String subscribers can
            // tell the two choices apart.
            EventBus.getDefault().post("nousedRed")
        }
    }

}
