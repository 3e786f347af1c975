/*
 * Shows a bottom-sheet picker in which the user walks down a region tree one level at a time, up
 * to four levels. Tapping a row stores that row's name and code for its level, then asks the
 * server for that code's children. When children come back, they are rebuilt into the list shared
 * with the adapter, grouped under header rows by initial. When the server returns no children, the
 * stored codes and joined names go to the listener from setOnSelectCity and the dialog closes.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DialogAddressAreaSelectBinding
import com.rentenor.snail.android.mine.adapter.SelectAreaAdapter
import com.rentenor.snail.android.mine.bean.AddressAreaBean
import com.rentenor.snail.android.mine.bean.MyAddressAreaBean
import com.rentenor.snail.android.util.ParameterJointUtil

class AddressAreaSelectDialog(context: Context, list: ArrayList<MyAddressAreaBean>) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * Wraps listFirst, so changes made to listFirst in place show up once notifyDataSetChanged is
     * called.
     */
    lateinit var adapter: SelectAreaAdapter

    /**
     * The caller's list object itself, not a copy: getAreaData clears and refills it, so the
     * caller's list changes as well.
     */
    lateinit var listFirst: ArrayList<MyAddressAreaBean>

    /**
     * Shown again after each pick at levels 1 to 3 and hidden when a leaf is reached.
     */
    var tvSelectLabel: TextView? = null


    /**
     * The display name chosen at each level. A level that is never picked stays null and adds
     * nothing to the joined name.
     */
    var provinceName: String? = null
    var cityName: String? = null
    var areaName: String? = null
    var detailName: String? = null


    /**
     * The codes chosen at each level. The city and area label taps reuse provinceCode and cityCode
     * as parent codes.
     */
    var provinceCode: String? = null
    var cityCode: String? = null
    var areaCode: String? = null
    var detailCode: String? = null

    /**
     * Read with !! when a leaf is reached, so it must be set before the user finishes picking.
     */
    private var mOnSelectCity: OnSelectAddress? = null

    init {
        listFirst = list
        val binding = DialogAddressAreaSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Makes the sheet's own container background transparent so that the layout's background
        // shows instead.
        window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(com.luck.picture.lib.R.color.ps_color_transparent)
        // Opens fully expanded rather than at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        tvSelectLabel = binding.tvSelectLabel
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SelectAreaAdapter(listFirst)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<MyAddressAreaBean> {
            override fun onClick(
                adapter: BaseQuickAdapter<MyAddressAreaBean, *>,
                view: View,
                position: Int
            ) {
                // Rows with code "-1" are initial-letter headers and are not selectable
                if (listFirst[position].code != "-1") {

                    binding.llTextView.visibility = View.VISIBLE

                    // Uses listFirst and not the adapter argument; both refer to the same list.
                    val level = listFirst[position].level

                    val name = listFirst[position].name
                    val code = listFirst[position].code

                    // A pick at one level clears the labels of the deeper levels but keeps their
                    // stored names and codes.
                    if (level == 1) {
                        binding.tvProvince.text = name
                        provinceName = name
                        provinceCode = code

                        tvSelectLabel!!.visibility = View.VISIBLE


                        binding.tvArea.text = ""
                        binding.tvCity.text = ""
                        binding.tvDetail.text = ""
                    }
                    if (level == 2) {
                        binding.tvCity.text = name
                        cityName = name
                        cityCode = code


                        binding.tvArea.text = ""
                        binding.tvDetail.text = ""

                        tvSelectLabel!!.visibility = View.VISIBLE
                    }
                    if (level == 3) {
                        binding.tvArea.text = name
                        areaName = name
                        areaCode = code

                        binding.tvDetail.text = ""

                        tvSelectLabel!!.visibility = View.VISIBLE
                    }
                    if (level == 4) {
                        binding.tvDetail.text = name
                        detailName = name
                        detailCode = code
                    }
                    // Every pick, level 4 included, asks for children, so the end of the selection
                    // is decided only by an empty reply.
                    getAreaData(listFirst[position].code)


                }
            }
        });

        // Tapping a level label gives it one text colour and the other labels another, then
        // reloads that level's list.
        binding.tvProvince.setOnClickListener {
            binding.tvProvince.setTextColor(Color.parseColor("#D38548"))
            binding.tvCity.setTextColor(Color.parseColor("#141519"))
            binding.tvArea.setTextColor(Color.parseColor("#141519"))
            binding.tvDetail.setTextColor(Color.parseColor("#141519"))
            tvSelectLabel!!.setTextColor(Color.parseColor("#141519"))
            // Requests with parent code "0" and keeps every stored name and code as it is.
            getAreaData("0")
        }
        binding.tvCity.setOnClickListener {
            binding.tvProvince.setTextColor(Color.parseColor("#151519"))
            binding.tvCity.setTextColor(Color.parseColor("#D38548"))
            binding.tvArea.setTextColor(Color.parseColor("#141519"))
            binding.tvDetail.setTextColor(Color.parseColor("#141519"))
            tvSelectLabel!!.setTextColor(Color.parseColor("#141519"))
            // Tapping the city label lists the cities of the chosen province again; the area
            // label lists the areas of the chosen city the same way.
            provinceCode?.let { getAreaData(it) }
        }
        binding.tvArea.setOnClickListener {
            binding.tvProvince.setTextColor(Color.parseColor("#151519"))
            binding.tvCity.setTextColor(Color.parseColor("#151519"))
            binding.tvArea.setTextColor(Color.parseColor("#D38548"))
            binding.tvDetail.setTextColor(Color.parseColor("#141519"))
            tvSelectLabel!!.setTextColor(Color.parseColor("#141519"))
            cityCode?.let { getAreaData(it) }
        }


    }

    private fun getAreaData(parentCode: String) {
        // The same timestamp goes both into the request body and into the map used to build the
        // sign header, so the two values match.
        val signTime = System.currentTimeMillis().toString()
        val map: HashMap<String, String> = HashMap()
        map["signTime"] = signTime
        map["parentCode"] = parentCode
        // Runs the request in a Drake Net coroutine scope bound to this dialog; await suspends
        // until the list has been parsed.
        this.scopeNetLife {
            val list: List<AddressAreaBean> = Post<List<AddressAreaBean>>("/api/core/pcas/findByParentCode") {
                json(
                    "signTime" to signTime,
                    "parentCode" to parentCode
                )
                // The header value is built by ParameterJointUtil.valueSort from the same two
                // fields sent in the body.
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            // An empty child list means the last clicked item was a leaf, so the selection is
            // finished; any level never chosen, as in a tree that ends before level 4, is passed
            // as an empty code.
            if (list.isEmpty()) {
                tvSelectLabel!!.visibility = View.GONE

                // Names are joined with no separator, and any level never chosen adds nothing; the
                // callback must be set before a leaf is reached or this throws.
                mOnSelectCity!!.OnSelectAddress(
                    provinceName.orEmpty() + cityName.orEmpty() + areaName.orEmpty() + detailName.orEmpty(),
                    provinceCode ?: "",
                    cityCode ?: "",
                    areaCode ?: "",
                    detailCode ?: ""
                )

                // Returns right after dismissing so that the list is not rebuilt.
                dismiss()
                return@scopeNetLife
            } else {

                // Cleared before the rebuild; the adapter sees the change only at
                // notifyDataSetChanged.
                listFirst.clear()

                // Used only as a set of distinct initials, so the Int values are never read. Group
                // order follows HashMap key order, not the order in the reply.
                val map: MutableMap<String, Int> = HashMap()

                for (i in list.indices) {
                    map[list[i].initial] = 0
                }

                val iterator: Set<String> = map.keys

                // The list is scanned once per initial. For example, [x(A), y(B), z(A)] becomes
                // header A, x, z, header B, y, with the two groups possibly swapped.
                for (s in iterator) {

                    // Header row: code "-1", the initial as its name and level 0, which the click
                    // handler ignores.
                    listFirst.add(MyAddressAreaBean("-1", s, 0))

                    for (i in list.indices) {
                        if (s == list[i].initial) {
                            val bean =
                                MyAddressAreaBean(list[i].code, list[i].name, list[i].level)
                            listFirst.add(bean)

                        }
                    }

                }

                // Redraws the whole list, because every row may have changed.
                adapter.notifyDataSetChanged()

            }


        }
    }

    /**
     * Takes the joined name, then the codes from level 1 to level 4, each one empty when that
     * level was never picked.
     */
    interface OnSelectAddress {
        fun OnSelectAddress(
            string: String,
            provinceCode: String,
            cityCode: String,
            areaCode: String,
            streetCode: String
        )
    }

    /**
     * Passing null here makes a later leaf pick throw at the !! call.
     */
    fun setOnSelectCity(onSelectCity: OnSelectAddress?) {
        mOnSelectCity = onSelectCity
    }
}
