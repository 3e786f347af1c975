/*
 * A bottom-sheet dialog for picking a province and then a city, with each level fetched from the
 * server by parent code. Tapping a level-1 row stores the province and loads its children. Tapping
 * a level-2 row stores the city, fetches once more, reports the names to the listener and
 * dismisses. listFirst is shared with the adapter and refilled in place, with header rows (code
 * "-1") grouping entries by initial. setOnSelectCity must be called before a city is chosen,
 * because the callback is dereferenced with !!.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DialogProvinceCityBinding
import com.rentenor.snail.android.mine.adapter.SelectAreaAdapter
import com.rentenor.snail.android.mine.bean.AddressAreaBean
import com.rentenor.snail.android.mine.bean.MyAddressAreaBean
import com.rentenor.snail.android.util.ParameterJointUtil

/**
@Description: 城市选择对话框
 */
class ProvinceAndCityDialog(context: Context, list: ArrayList<MyAddressAreaBean>) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * The adapter holds this same list instance, so getAreaData clears and refills it rather than
     * assigning a new list.
     */
    var listFirst: ArrayList<MyAddressAreaBean> = list
    var provinceCode: String? = null
    var cityCode: String? = null
    private var mOnSelectCity: OnSelectAddress? = null
    var provinceName: String? = null
    var cityName: String? = null

    var adapter: SelectAreaAdapter
    var tvSelectLabel: TextView? = null

    init {
        val binding = DialogProvinceCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bottomSheet = window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(com.luck.picture.lib.R.color.ps_color_transparent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        tvSelectLabel = binding.tvSelectLabel

        binding.ivCancel.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SelectAreaAdapter(listFirst)
        binding.recyclerView.adapter = adapter
        // Rows with code "-1" are group headers and do nothing when tapped. The name and code
        // fields are set before getAreaData runs, because its level-2 branch reads provinceName
        // and cityName.
        adapter.setOnItemClickListener { _, _, position ->
            if (listFirst[position].code != "-1") {
                binding.llTextView.visibility = View.VISIBLE
                val level = listFirst[position].level
                val mName = listFirst[position].name
                val mCode = listFirst[position].code
                if (level == 1) {
                    binding.tvProvince.text = mName
                    provinceName = mName
                    provinceCode = mCode
                    tvSelectLabel!!.visibility = View.VISIBLE
                    // Choosing a new province blanks the city text, but cityCode and cityName keep
                    // their old values.
                    binding.tvCity.text = ""
                }
                if (level == 2) {
                    binding.tvCity.text = mName
                    cityName = mName
                    cityCode = mCode
                    tvSelectLabel!!.visibility = View.VISIBLE
                }
                //代码执行顺序不要变【需要获取name（省市名称） 和 cityName】
                getAreaData(listFirst[position].code, level)
            }
        }
        binding.tvProvince.setOnClickListener {
            binding.tvProvince.setTextColor(Color.parseColor("#D38548"))
            binding.tvCity.setTextColor(Color.parseColor("#141519"))
            tvSelectLabel!!.setTextColor(Color.parseColor("#141519"))
            // Highlights the province tab and rebuilds the list from parent code "0" as level 1.
            getAreaData("0", 1)
        }
        binding.tvCity.setOnClickListener {
            binding.tvProvince.setTextColor(Color.parseColor("#151519"))
            binding.tvCity.setTextColor(Color.parseColor("#D38548"))
            tvSelectLabel!!.setTextColor(Color.parseColor("#141519"))
            // Needs a city to have been chosen earlier. Level 2 makes getAreaData call the
            // listener and dismiss instead of reloading the list.
            getAreaData(cityCode!!, 2)
        }
    }

    /**
     * Posts the parent code with a timestamp, signed in a header, inside a network scope tied to
     * this dialog.
     */
    private fun getAreaData(code: String, level: Int) {
        val signTime = System.currentTimeMillis().toString()
        // This map holds the same two values as the JSON body, so the sign computed from it covers
        // exactly what is sent.
        val sort = java.util.HashMap<String, String>()
        sort["signTime"] = signTime
        sort["parentCode"] = code
        scopeNetLife {
            val list: List<AddressAreaBean> = Post<List<AddressAreaBean>>("/api/core/pcas/findByParentCode") {
                json("signTime" to signTime, "parentCode" to code)
                val signWithPreValue = ParameterJointUtil.valueSort(sort)
                addHeader("sign", signWithPreValue)
            }.await()
            if (level == 2) {
                tvSelectLabel!!.visibility = View.GONE
                // Passes provinceName and cityName, not codes, followed by three empty strings.
                mOnSelectCity!!.OnSelectAddress(provinceName!!, cityName!!, "", "", "")
                dismiss()
                return@scopeNetLife
            }
            listFirst.clear()
            //按首字母分组
            val maps = HashMap<String, Int>()
            for (i in list.indices) {
                maps[list[i].initial] = 0
            }
            val iterator: Iterator<String> = maps.keys.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // The header row carries the initial as its name and level 0.
                listFirst.add(MyAddressAreaBean("-1", key, 0))
                // Rescans the whole response for each initial, copying each matching item into a
                // new MyAddressAreaBean.
                for (i in list.indices) {
                    if (key == list[i].initial) {
                        //重新赋值
                        val cCode = list[i].code
                        val cName = list[i].name
                        val cLevel = list[i].level
                        listFirst.add(MyAddressAreaBean(cCode, cName, cLevel))
                    }
                }
            }
            // The whole list is redrawn because its contents were replaced in place.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to setOnSelectCity.
     */
    fun interface OnSelectAddress {
        fun OnSelectAddress(
            string: String,
            provinceCode: String,
            cityCode: String,
            areaCode: String,
            streetCode: String,
        )
    }

    fun setOnSelectCity(onSelectCity: OnSelectAddress?) {
        mOnSelectCity = onSelectCity
    }
}
