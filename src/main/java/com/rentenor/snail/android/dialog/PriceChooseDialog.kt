/*
 * Presents a bottom sheet for choosing a price range and hands both bounds, as strings, to a
 * callback on commit. The range comes either from three preset buckets shown in a grid or from
 * text typed into min and max fields. minPrice and maxPrice are the shared state: preset clicks,
 * reset and the two text watchers all write them. A preset click sets the edit texts, and their
 * watchers write the same trimmed values back, so the stored strings track what the fields show.
 * An empty string means that bound was left blank.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DialogPriceChooseBinding
import com.rentenor.snail.android.popularity.adapter.PriceChooseAdapter
import com.rentenor.snail.android.popularity.bean.PriceSelectBean

class PriceChooseDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    var onChooseItem: OnChooseItem? = null

    val titles: ArrayList<String> = arrayListOf("0-131", "131-268", "268-512")
    var list: ArrayList<PriceSelectBean> = arrayListOf()

    var minPrice = ""
    var maxPrice = ""

    var mAdapter: PriceChooseAdapter

    init {
        val dialogBinding = DialogPriceChooseBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        //设置背景透明
        window?.apply {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                setBackgroundResource(R.color.transparent)
            }
        }

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Splits each label on the dash, so "131-268" becomes a bean with label "131-268", min
        // "131" and max "268"; each label needs exactly one dash.
        titles.forEach {
            val min = it.split("-")[0]
            val max = it.split("-")[1]
            val beans = PriceSelectBean(it, min, max)
            list.add(beans)
        }

        // Three columns, so the three presets share one row.
        dialogBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        mAdapter = PriceChooseAdapter(list)
        dialogBinding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            minPrice = list[position].minPrice
            maxPrice = list[position].maxPrice
            mAdapter.setChooseItem(position)
            // Calling setSelection after setText moves the cursor to the end of the filled value,
            // for example index 3 for "131".
            dialogBinding.etMin.setText(minPrice)
            dialogBinding.etMin.setSelection(minPrice.length)
            dialogBinding.etMax.setText(maxPrice)
            dialogBinding.etMax.setSelection(maxPrice.length)
        }

        // Empties both fields, which also clears the stored bounds through the watchers, and
        // passes -1, a position no row has, as the chosen item.
        dialogBinding.tvReset.setOnClickListener {
            minPrice = ""
            maxPrice = ""
            dialogBinding.etMin.setText(minPrice)
            dialogBinding.etMax.setText(maxPrice)
            mAdapter.setChooseItem(-1)
        }

        dialogBinding.ivDelete.setOnClickListener {
            dismiss()
        }

        dialogBinding.tvCommit.setOnClickListener {
            // Reports the current bounds as they are, with no numeric parsing;
            // setOnChooseItemClick must be called beforehand, because the listener is asserted
            // non-null.
            dismiss()
            onChooseItem!!.onChooseItem(minPrice, maxPrice)
        }

        dialogBinding.etMin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trims the text, so typing " 50 " stores "50". Manual edits never call the
                // adapter, so a previously chosen preset stays marked.
                minPrice = s.toString().trim()
            }

        })

        dialogBinding.etMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                maxPrice = s.toString().trim()
            }

        })
    }

    fun setOnChooseItemClick(onChooseItem: OnChooseItem) {
        this.onChooseItem = onChooseItem
    }

    interface OnChooseItem {
        fun onChooseItem(minPrice: String, maxPrice: String)
    }

}
