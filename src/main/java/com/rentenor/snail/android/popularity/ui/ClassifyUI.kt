/*
 * Shows a two-pane category browser: the left list holds first-level categories and the right list
 * shows the children of the selected one. onCreate builds both lists before it requests data,
 * because the response handlers refresh the lateinit adapters. Each request posts a JSON map that
 * carries a signTime timestamp, and sends a "sign" header computed from that same map. The
 * adapters share listLeft and listRight with the activity, so each response clears and refills
 * those lists in place and then notifies its adapter.
 */
package com.rentenor.snail.android.popularity.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.custom_view.CenterLayoutManager
import com.rentenor.snail.android.databinding.ClassifyUiBinding
import com.rentenor.snail.android.popularity.adapter.ClassifyLeftAdapter
import com.rentenor.snail.android.popularity.adapter.ClassifyRightAdapter
import com.rentenor.snail.android.popularity.bean.GoodFirstClassifyBean
import com.rentenor.snail.android.popularity.bean.GoodSecondClassifyBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.xuexiang.xui.utils.DensityUtils

class ClassifyUI : BaseViewBindingActivity<ClassifyUiBinding>() {

    lateinit var adapterLeft: ClassifyLeftAdapter
    lateinit var adapterRight: ClassifyRightAdapter

    var jumpCode = 0

    // 第一次选中的position
    var selectPosition = 0

    // 左分类数据
    var listLeft = arrayListOf<GoodFirstClassifyBean>()
    /**
     * This is evaluated while listLeft is still empty, so it starts at -1. leftView uses it once
     * as the scroll origin and then sets it to selectPosition.
     */
    var indexPosition = listLeft.size - 1

    // 右二级分类数据
    var listRight = arrayListOf<GoodSecondClassifyBean>()

    // 根据一级分类id获取二级分类数据
    var classifyId = ""

    // 根据一级分类name获取二级分类数据
    var classifyName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //填充状态栏
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)

        binding.ivBack.setOnClickListener {
            finish()
        }

        jumpCode = intent.getIntExtra("jumpCode", 0)

        leftView()
        rightView()

        getLeftData()
    }

    /**
     * Loads the first-level categories, then requests the children of the first entry and records
     * its id and name as the current selection. This matches position 0, which leftView has
     * already highlighted.
     */
    private fun getLeftData() {
        val map = HashMap<String, String>()
        val presentTime: Long = System.currentTimeMillis()
        map["signTime"] = presentTime.toString()

        // The request runs in a coroutine tied to the activity lifecycle. The lines after await
        // use the parsed list that the response returns.
        scopeNetLife {
            val list = Post<List<GoodFirstClassifyBean>>("/api/shop/category/getFirstList") {
                json(map)
                val params = ParameterJointUtil.valueSort(map)
                addHeader("sign", params)
            }.await()
            listLeft.clear()
            listLeft.addAll(list)
            adapterLeft.notifyDataSetChanged()
            getSecondData(listLeft[0].id)
            classifyId = listLeft[0].id
            classifyName = listLeft[0].name
        }
    }

    /**
     * 初始化左分类
     */
    private fun leftView() {
        val mLinearLayoutManager = CenterLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewLeft.layoutManager = mLinearLayoutManager
        adapterLeft = ClassifyLeftAdapter(listLeft)
        binding.recyclerViewLeft.adapter = adapterLeft
        adapterLeft.setSelect(selectPosition)
        mLinearLayoutManager.smoothScrollToPosition(
            binding.recyclerViewLeft, RecyclerView.State(), indexPosition, selectPosition
        )
        indexPosition = selectPosition
        // Every tap updates the highlight and the scroll. A tap on the already-selected row does
        // not refetch. A tap on a different row loads its children and moves the right list back
        // to its top, so the old scroll offset is not kept.
        adapterLeft.setOnItemClickListener { _, _, position ->
            classifyId = listLeft[position].id
            classifyName = listLeft[position].name
            adapterLeft.setSelect(position)
            mLinearLayoutManager.smoothScrollToPosition(
                binding.recyclerViewLeft, RecyclerView.State(), indexPosition, position
            )
            if (indexPosition != position) {
                indexPosition = position
                getSecondData(classifyId)
                binding.recyclerViewRight.scrollToPosition(0)
            }
        }
    }

    /**
     * 初始化右二级分类
     */
    private fun rightView() {
        // Reserves 160dp of the screen width and splits the rest across three items. For example,
        // a 1080px screen at density 3 gives (1080 - 480) / 3 = 200px per item.
        val itemWidth = (resources.displayMetrics.widthPixels - DensityUtils.dp2px(this, 160F)) / 3
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerViewRight.layoutManager = linearLayoutManager
        adapterRight = ClassifyRightAdapter(listRight, itemWidth) {

        }
        binding.recyclerViewRight.adapter = adapterRight
    }

    /**
     * 根据一级分类获取二级数据
     */
    private fun getSecondData(id: String) {
        // pid is added to the map before the signature is computed, so the sign header covers the
        // parent id as well as signTime.
        val map = HashMap<String, String>()
        map["pid"] = id
        val presentTime: Long = System.currentTimeMillis()
        map["signTime"] = presentTime.toString()
        scopeNetLife {
            val list = Post<List<GoodSecondClassifyBean>>("/api/shop/category/getChildList") {
                json(map)
                val params = ParameterJointUtil.valueSort(map)
                addHeader("sign", params)
            }.await()
            // Changing the list in place keeps adapterRight bound to the same object. Assigning a
            // new list to listRight would leave the adapter showing the old data.
            listRight.clear()
            listRight.addAll(list)
            adapterRight.notifyDataSetChanged()
        }
    }

    override fun getViewBinding() = ClassifyUiBinding.inflate(layoutInflater)
}
