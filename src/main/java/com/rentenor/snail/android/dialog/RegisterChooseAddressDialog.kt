/*
 * Runs a bottom-sheet picker that walks through three area levels (1, 2, 3), loading each level's
 * rows from the server by parent code and showing them grouped under initial-letter header rows.
 * The constructor's list is shared with the adapter, and getAreaData clears and refills it in
 * place so the adapter shows each new level. Tapping a level-1 or level-2 row stores its name and
 * code and loads its children. Tapping a level-3 row passes the joined names and all three codes
 * to the listener given to setOnSelectCity, then closes the dialog. That listener has to be set
 * before a level-3 row or the area tab is tapped, or the `!!` calls throw.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DialogRegisterChooseAddressBinding
import com.rentenor.snail.android.mine.adapter.SelectAreaAdapter
import com.rentenor.snail.android.mine.bean.AddressAreaBean
import com.rentenor.snail.android.mine.bean.MyAddressAreaBean
import com.rentenor.snail.android.util.ParameterJointUtil

class RegisterChooseAddressDialog(context: Context, list: ArrayList<MyAddressAreaBean>) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {
    private var mOnSelectCity: OnSelectAddress? = null
    var tvSelectLabel: TextView? = null
    var recyclerView: RecyclerView? = null
    /**
     * Same list object the caller passed in and the adapter displays, so changes to it show in the
     * adapter.
     */
    var listFirst: ArrayList<MyAddressAreaBean>
    var adapter: SelectAreaAdapter
    /**
     * Name/code pairs filled one level at a time from clicked rows, then read together when the
     * final choice is reported.
     */
    var provinceName: String? = null
    var cityName: String? = null
    var areaName: String? = null
    var provinceCode: String? = null
    var cityCode: String? = null
    var areaCode: String? = null


    init {
        val mList: MutableList<AddressAreaBean> = ArrayList()
        listFirst = list
        val binding = DialogRegisterChooseAddressBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        //修改背景为透明色
        window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(com.luck.picture.lib.R.color.ps_color_transparent)
        // Opens the sheet fully expanded instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        tvSelectLabel = binding.tvSelectLabel
        binding.ivCancel.setOnClickListener { dismiss() }
        recyclerView = binding.recyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        adapter = SelectAreaAdapter(listFirst)
        recyclerView!!.adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<MyAddressAreaBean> {
            override fun onClick(adapter: BaseQuickAdapter<MyAddressAreaBean, *>, view: View, position: Int) {
                // Rows with code "-1" are the initial-letter headers built in getAreaData, so taps
                // on them do nothing.
                if (listFirst[position].code != "-1") {
                    binding.llTextView.visibility = View.VISIBLE
                    val level = listFirst[position].level
                    val name = listFirst[position].name
                    val code = listFirst[position].code
                    // A new province clears the city and area labels and then lists that
                    // province's children.
                    if (level == 1) {
                        binding.tvProvince.text = name
                        provinceName = name
                        provinceCode = code
                        tvSelectLabel!!.visibility = View.VISIBLE
                        binding.tvArea.text = ""
                        binding.tvCity.text = ""
                        getAreaData(code)
                    } else if (level == 2) {
                        binding.tvCity.text = name
                        cityName = name
                        cityCode = code
                        binding.tvArea.text = ""
                        tvSelectLabel!!.visibility = View.VISIBLE
                        // Lists the chosen city's children, the level-3 rows.
                        getAreaData(code)
                    } else if (level == 3) {
                        areaName = name
                        areaCode = code
                        binding.tvArea.text = name
                        tvSelectLabel!!.visibility = View.VISIBLE
                        // The string joins the three names with no separator; for example "X", "Y"
                        // and "Z" give "XYZ". Province and city codes must already be set by
                        // earlier taps.
                        mOnSelectCity!!.OnSelectAddress(provinceName + cityName + areaName, provinceCode!!, cityCode!!, areaCode!!)
                        dismiss()
                    }
                }
            }
        })
        binding.tvProvince.setOnClickListener {
            binding.tvProvince.setTextColor(Color.parseColor("#6C44FF"))
            binding.tvCity.setTextColor(Color.parseColor("#141519"))
            binding.tvArea.setTextColor(Color.parseColor("#141519"))
            tvSelectLabel!!.setTextColor(Color.parseColor("#141519"))
            // Highlights this tab and reloads the list for parent code "0".
            getAreaData("0")
        }
        binding.tvCity.setOnClickListener {
            binding.tvProvince.setTextColor(Color.parseColor("#151519"))
            binding.tvCity.setTextColor(Color.parseColor("#6C44FF"))
            binding.tvArea.setTextColor(Color.parseColor("#141519"))
            tvSelectLabel!!.setTextColor(Color.parseColor("#141519"))
            // Lists the cities of the chosen province again, so another city can be picked.
            provinceCode?.let { getAreaData(it) }
        }

        binding.tvArea.setOnClickListener {
            binding.tvProvince.setTextColor(Color.parseColor("#151519"))
            binding.tvCity.setTextColor(Color.parseColor("#151519"))
            binding.tvArea.setTextColor(Color.parseColor("#6C44FF"))
            tvSelectLabel!!.setTextColor(Color.parseColor("#141519"))
            // Reports the stored selection again without a request, so all three codes must
            // already be set.
            mOnSelectCity!!.OnSelectAddress(provinceName + cityName + areaName, provinceCode!!, cityCode!!, areaCode!!)
            dismiss()
        }

    }

    /**
     * Posts parentCode and a millisecond timestamp as JSON. The sign header is computed from a map
     * that holds the same two values as the body.
     */
    private fun getAreaData(code: String) {
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = signTime
        map["parentCode"] = code
        scopeNetLife {
            val data = Post<List<AddressAreaBean>>("/api/core/pcas/findByParentCode") {
                json(
                    "signTime" to signTime, "parentCode" to code
                )
                val sign = ParameterJointUtil.valueSort(map)
                addHeader("sign", sign)
            }.await()
            // Cleared in place, not replaced, because the adapter holds this exact list.
            listFirst.clear()
            // Distinct initials, each followed by its entries in the list
            val mHashMap = HashMap<String, Int>()
            for (i in data.indices) {
                mHashMap[data[i].initial] = 0
            }
            for (str in mHashMap.keys) {
                // Header row, with code "-1", the initial as its name and level 0. For example,
                // rows with initials A, B, A give header A, two A rows, header B, one B row, with
                // A and B in hash order.
                val commonBean = MyAddressAreaBean("-1", str, 0)
                listFirst.add(commonBean)
                // Rescans all the data for each initial, which keeps the server's order within a
                // group.
                for (i in data.indices) {
                    if (str == data[i].initial) {
                        val aBean = MyAddressAreaBean(data[i].code, data[i].name, data[i].level)
                        listFirst.add(aBean)
                    }
                }
            }

            // The whole list changed, so the adapter is refreshed in full and then scrolled back
            // to the top.
            adapter.notifyDataSetChanged()
            recyclerView!!.scrollToPosition(0)
        }
    }

    /**
     * Receives the concatenated names followed by the province, city and area codes.
     */
    interface OnSelectAddress {
        fun OnSelectAddress(string: String, provinceCode: String, cityCode: String, areaCode: String)
    }

    /**
     * Stores the listener. A null listener makes a final selection throw.
     */
    fun setOnSelectCity(onSelectCity: OnSelectAddress?) {
        mOnSelectCity = onSelectCity
    }

}
