/*
 * Shows a three-column grid of material tags fetched from the server, with one child page per tag
 * below it in the frame layout. Loading starts in initData, which launches the tag request and
 * then builds the adapter over the shared listTab that the response later refills. Tapping a tag
 * marks it selected in the adapter, stores its position in index and swaps the visible child page.
 * Child pages are kept in childFragmentManager under their position as tag, so each one is created
 * once and afterwards only hidden or shown.
 */
package com.rentenor.snail.android.mine.fragment

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.AdapterMaterialTabBinding
import com.rentenor.snail.android.databinding.FragmentMaterialUiBinding
import com.rentenor.snail.android.mine.bean.MaterialTabBean
import com.rentenor.snail.android.util.ParameterJointUtil

/**
 * 选择素材筛选标签界面
 */
class MaterialFragment : ViewPager2LazyFragment<FragmentMaterialUiBinding>() {
    val listTab = arrayListOf<MaterialTabBean>()
    lateinit var adapterMaterial : MaterialTabAdapter
    private var currentFragment : Fragment?=null
    var index = 0

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMaterialUiBinding {
        return FragmentMaterialUiBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        getTabData()
        listView()

    }

    private fun listView() {
        binding.recyclerViewTab.layoutManager = GridLayoutManager(context, 3)
        adapterMaterial = MaterialTabAdapter(listTab)
        binding.recyclerViewTab.adapter = adapterMaterial
        adapterMaterial.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<MaterialTabBean>{
            override fun onClick(
                adapter: BaseQuickAdapter<MaterialTabBean, *>,
                view: View,
                position: Int
            ) {
                // index must be updated before replaceFragment, which reads it as the fragment
                // tag.
                adapterMaterial.setTabSelect(position)
                index = position
                replaceFragment(listTab[position].tagId)
            }

        })
    }

    private fun getTabData() {
        val map = HashMap<String, String>()
        // The timestamp is part of the signed body, so each request carries a different signature.
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val post = Post<List<MaterialTabBean>>("/api/core/sourceMaterial/tagList") {
                json(map)
                // 请求头携带参数签名
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            listTab.clear()
            listTab.addAll(post)
            adapterMaterial.notifyDataSetChanged()
            // Opens the first tag's page; index is still 0 here, so the page is stored under tag
            // "0". This step needs at least one tag in the response.
            replaceFragment(listTab[0].tagId)
        }
    }

    private fun replaceFragment(tagId : String){
        // Hides the page currently on screen so that only the newly chosen one stays visible.
        if (currentFragment != null) {
            childFragmentManager.beginTransaction()
                .hide(currentFragment!!)
                .commitAllowingStateLoss()
        }

        // The page is found by position, not by tagId, so the link between a position and its page
        // holds only while the tag list keeps its order.
        currentFragment = childFragmentManager.findFragmentByTag(index.toString())

        // On the first visit to this position, the page for tagId is created and added with the
        // position as its tag.
        if (currentFragment == null) {
            currentFragment = MaterialSecondFragment(tagId)
            childFragmentManager.beginTransaction()
                .add(R.id.frameLayout, currentFragment!!, index.toString())
                .commitAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction()
                .show(currentFragment!!)
                .commitAllowingStateLoss()
        }
    }

    class MaterialTabAdapter(list: ArrayList<MaterialTabBean>) :
        BaseQuickAdapter<MaterialTabBean, MaterialTabAdapter.MyViewHolder>(list) {
        /**
         * Holds the position of the highlighted tag. It starts at 0 to match the page opened after
         * loading.
         */
        var onTabSelect = 0
        override fun onBindViewHolder(
            holder: MaterialTabAdapter.MyViewHolder,
            position: Int,
            item: MaterialTabBean?
        ) {
            holder.apply {
                binding.tvTitle.text = item!!.tagName
                // The check uses layoutPosition, so the selected and unselected styles follow the
                // holder's current row.
                if (onTabSelect == layoutPosition){
                    binding.tvTitle.setTextColor(Color.parseColor("#141519"))
                    binding.tvTitle.setBackgroundResource(R.drawable.black_15_line_shape)
                }else{
                    binding.tvTitle.setTextColor(Color.parseColor("#83838F"))
                    binding.tvTitle.setBackgroundResource(R.drawable.white_15_shape)
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): MaterialTabAdapter.MyViewHolder {
            return MyViewHolder(parent)
        }

        /**
         * Rebinds every row, which clears the old highlight and draws the new one.
         */
        fun setTabSelect(position: Int){
            onTabSelect = position
            notifyDataSetChanged()
        }


        class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterMaterialTabBinding = AdapterMaterialTabBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root) {

        }
    }
}
