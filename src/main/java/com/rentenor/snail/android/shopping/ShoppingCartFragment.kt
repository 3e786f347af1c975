/*
 * Loads the shopping cart from the server, lets the user select rows, totals the selected rows'
 * price and counters, and sends the selection plus a delivery address on to the order screen.
 * Selection is held in two places at once. One is the selectStatus flag on each bean; the other is
 * three LinkedHashMaps keyed by the row's index in list, holding the cart id, the standard id and
 * the quantity. Every path that changes selection or row order must keep the flags and maps in
 * step, and must keep every key a valid index. getData replaces the whole list and clears all
 * selection, while a single swipe deletion shifts the map keys instead. Address fields come from a
 * server call or from the address screen's result, and EventBus messages trigger reloads between
 * onViewCreated and onDestroyView.
 */
package com.rentenor.snail.android.shopping

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseBindingFragment
import com.rentenor.snail.android.databinding.FragmentShoppingCartBinding
import com.rentenor.snail.android.dialog.DeleteShoppingCartDialog
import com.rentenor.snail.android.dialog.DialogDelete
import com.rentenor.snail.android.mine.bean.AddressDefaultBean
import com.rentenor.snail.android.mine.ui.MyAddressUI
import com.rentenor.snail.android.popularity.ui.GoodDetailUI
import com.rentenor.snail.android.popularity.ui.OrderNormalSureUI
import com.rentenor.snail.android.recyclerview_item_space.ShoppingItemSpace
import com.rentenor.snail.android.shopping.adapter.ShoppingCartAdapter
import com.rentenor.snail.android.shopping.bean.ShoppingCartBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.NumberUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xuexiang.xui.utils.DensityUtils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

/**
 * Implements View.OnClickListener so the bottom-bar views registered in listView all route to the
 * single onClick below.
 */
class ShoppingCartFragment : BaseBindingFragment<FragmentShoppingCartBinding?>(),
    View.OnClickListener {
    /**
     * Assigned in listView; any access before listView has run throws, which is why onViewCreated
     * calls listView before getData.
     */
    lateinit var adapter: ShoppingCartAdapter

    //商品list
    var list = ArrayList<ShoppingCartBean>()

    //选中的商品id
    var idMap = LinkedHashMap<Int, String>()

    //选中的商品规格id
    var standardIdMap = LinkedHashMap<Int, String>()

    //选中的商品num
    var numMap = LinkedHashMap<Int, String>()

    //默认地址信息
    var addressId = ""
    /**
     * These are filled by getDefaultAddressData or by the address screen's result, and copied as
     * extras at checkout. Only addressId is tested: empty means no address is known.
     */
    var addressName = ""
    var addressPhone = ""
    var addressProvince = ""
    var addressCity = ""
    var addressArea = ""
    var addressStreet = ""
    var addressDetail = ""

    //是否在编辑状态
    var editStatus = false

    //全选的状态
    var allSelectStatus = false
    /**
     * attachToParent is false because the fragment machinery adds the returned root to the
     * container itself.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShoppingCartBinding {
        return FragmentShoppingCartBinding.inflate(inflater, container, false)
    }

    /**
     * registerForActivityResult must be called before the fragment is started; onViewCreated runs
     * before onStart, so getAddressResultData registers in time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //注册事件
        EventBus.getDefault().register(this)
        //设置间距
        context?.let { NavigationBarUtil.setViewStatusHeight(binding!!.viewHeight, it) };
        // Must precede getData, because getData's response handler calls
        // adapter.notifyDataSetChanged on the adapter created here.
        listView()//设置监听
        getData()
        getDefaultAddressData()
        getAddressResultData()
    }

    /**
     * Every row gets the same single right-side item, 76dp wide and full height; the left menu and
     * the position argument are not used.
     */
    private val menuCreat: SwipeMenuCreator =
        SwipeMenuCreator { leftMenu, rightMenu, position ->
            val width: Int = DensityUtils.dp2px(76F)
            val deleteItem: SwipeMenuItem = SwipeMenuItem(context)
                .setBackgroundColor(Color.parseColor("#C14343"))
                .setText("删除")
                .setTextSize(14)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu?.addMenuItem(deleteItem)
        }

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private val onItemMenuClick =
        OnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge?.closeMenu() //关闭被点击的菜单
            // menuCreat only fills the right menu, so this branch handles its delete item; the
            // adapter position is used directly as an index into list.
            if (menuBridge!!.getDirection() == -1) { //右侧侧划
                //删除购物车单个商品
                deleteOnlyGoodData(adapterPosition)
            }
        }

    /**
     * Wires all list and bottom-bar listeners. Load-more is disabled because one request returns
     * the whole cart.
     */
    private fun listView() {
        binding!!.tvJieSuan.setOnClickListener(this)
        binding!!.llAllSelect.setOnClickListener(this)
        binding!!.smartRefresh.setEnableLoadMore(false)
        binding!!.tvEdit.setOnClickListener(this)
        binding!!.tvDelete.setOnClickListener(this)


        // The refresh indicator is closed at once, without waiting for getData's request to
        // finish.
        binding!!.smartRefresh.setOnRefreshListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishRefresh()
            getData()
        }
        binding!!.recyclerView.addItemDecoration(ShoppingItemSpace(DensityUtils.dp2px(12F)))
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.setSwipeMenuCreator(menuCreat)
        binding!!.recyclerView.setOnItemMenuClickListener(onItemMenuClick)
        adapter = ShoppingCartAdapter(list)
        binding!!.recyclerView.setAdapter(adapter)
        adapter!!.addOnItemChildClickListener(
            R.id.ivSelcet,
            object : OnItemChildClickListener<ShoppingCartBean> {
                override fun onItemClick(
                    adapterA: BaseQuickAdapter<ShoppingCartBean, *>,
                    view: View,
                    position: Int
                ) {
                    // Rows with zero stock cannot be selected, so idMap never gains a zero-stock
                    // index through this path.
                    if(list[position].stock==0){
                        return
                    }
                    val id = list[position].id
                    val selectStatus = list[position].selectStatus
                    list[position].selectStatus = !selectStatus
                    adapter.notifyDataSetChanged()
                    // selectStatus holds the value from before the toggle. For example, tapping
                    // unselected row 2 adds key 2 to all three maps with that row's id, standardId
                    // and num; tapping it again removes key 2 from all three.
                    if (selectStatus) {
                        idMap.remove(position)
                        standardIdMap.remove(position)
                        numMap.remove(position)
                    } else {
                        idMap[position] = id
                        standardIdMap[position] = list[position].standardId
                        numMap[position] = list[position].num.toString()
                    }
                    // Both calls read idMap, so the maps must be updated before them.
                    setAllSelectStatus()
                    setTotalNum()
                }
            })
        adapter!!.addOnItemChildClickListener(
            R.id.llNumChange,
            object : OnItemChildClickListener<ShoppingCartBean> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<ShoppingCartBean, *>,
                    view: View,
                    position: Int
                ) {
                    // Quantity editing is blocked for zero-stock rows by the same stock check as
                    // selection.
                    if(list[position].stock==0){
                        return
                    }
                    //修改数量
                    editBuyNumDialog(
                        list[position].num,
                        list[position].minBuy,
                        list[position].stock,
                        list[position].batchBuy,
                        position
                    )
                }
            })
        adapter!!.setOnItemClickListener(object : OnItemClickListener<ShoppingCartBean> {
            override fun onClick(
                adapter: BaseQuickAdapter<ShoppingCartBean, *>,
                view: View,
                position: Int
            ) {
                //商品详情
                context?.let {
                    // The detail screen is opened with productId, which is a different field from
                    // the cart entry id sent to the delete endpoint.
                    GoodDetailUI.startActivity(
                        it,
                        list[position].productId, ""
                    )
                }
            }
        })
    }

    /**
     * 修改数量弹窗
     */
    private fun editBuyNumDialog(
        num: Int,
        minBuy: Int,
        stock: Int,
        batchBuy: Int,
        position: Int
    ) {
                // The + and − buttons move the value by batchBuy within minBuy and stock; the
                // limits are those captured when the dialog opened. With num 4, batchBuy 2, minBuy
                // 2 and stock 7: minus gives 2, a second minus would give 0 and is refused, and
                // plus from 6 would give 8 and is refused, so 7 can only be typed.
                LDialog.init(childFragmentManager)
            .setLayoutRes(R.layout.dialog_shopping_cart_buy_num)
            .setWidthScale(0.8f)//窗口占屏幕宽度比例
            .setGravity(Gravity.CENTER)//显示位置
            .setBackgroundDrawableRes(R.drawable.white_6_shape)//背景
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(
                    holder: ViewHolder,
                    dialog: BaseLDialog<*>
                ) {
                    val tvMinus: TextView = holder.getView(R.id.tvMinus)
                    val etNum: EditText = holder.getView(R.id.etNum)
                    val tvPlus: TextView = holder.getView(R.id.tvPlus)
                    val tvCancel: TextView = holder.getView(R.id.tvCancel)
                    val tvCommit: TextView = holder.getView(R.id.tvCommit)
                    etNum.setText(num.toString())
                    // Places the cursor after the prefilled digits so typing appends.
                    etNum.setSelection(num.toString().length)
                    tvCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
                    tvMinus.setOnClickListener(View.OnClickListener {
                        val strNum = etNum.getText().toString().trim()
                        if (TextUtils.isEmpty(strNum)) {
                            Toaster.showShort("购买数量不能为空")
                            return@OnClickListener
                        }
                        val currentNum = strNum.toInt()
                        val newNum = currentNum - batchBuy
                        // The step is applied first and the result checked, so a step that would
                        // cross minBuy is refused whole rather than clamped.
                        if (newNum < minBuy) {
                            Toaster.showShort("该商品的最低购买数量为" + minBuy + "件")
                            return@OnClickListener
                        }
                        etNum.setText(newNum.toString())
                        etNum.setSelection(newNum.toString().length)
                    })
                    tvPlus.setOnClickListener(View.OnClickListener {
                        val strNum = etNum.getText().toString().trim()
                        if (TextUtils.isEmpty(strNum)) {
                            Toaster.showShort("购买数量不能为空")
                            return@OnClickListener
                        }
                        val currentNum = strNum.toInt()
                        val newNum = currentNum + batchBuy
                        // The same whole-step refusal applies at the upper bound, against stock.
                        if (newNum > stock) {
                            Toaster.showShort("最多只能购买" + stock + "件")
                            return@OnClickListener
                        }
                        etNum.setText(newNum.toString())
                        etNum.setSelection(newNum.toString().length)
                    })
                    // Commit checks only that the text is non-empty and between minBuy and stock,
                    // so a typed value need not be a multiple of batchBuy.
                    tvCommit.setOnClickListener(View.OnClickListener {
                        val strNum = etNum.getText().toString().trim()
                        if (TextUtils.isEmpty(strNum)) {
                            Toaster.showShort("购买数量不能为空")
                            return@OnClickListener
                        }
                        if (strNum.toInt() > stock) {
                            Toaster.showShort("最多只能购买" + stock + "件")
                            return@OnClickListener
                        }
                        if (strNum.toInt() <minBuy) {
                            Toaster.showShort("该商品的最低购买数量为" + minBuy + "件")
                            return@OnClickListener
                        }
                        dialog.dismiss()
                        // The row's num changes here, and in numMap (sent with the order) for a
                        // selected row; the total is recomputed from list.
                        list[position].num = strNum.toInt()
                        if (list[position].selectStatus) numMap[position] = strNum
                        // No request is sent here; the new quantity lives only in list and numMap
                        // until the next getData replaces list.
                        adapter!!.notifyDataSetChanged()
                        setTotalNum()
                    })
                }
            })
            .show()
    }

    /** The all-select icon is on only when every row is selected. */
    private fun setAllSelectStatus() {
        // Compares counts only. With 3 rows, one of them out of stock, selecting the other two
        // leaves 2 against 3, so the icon stays off.
        if (idMap.size == list.size) {
            allSelectStatus = true
            binding!!.ivAllSelect.setImageResource(R.drawable.login_xieyi_selectd)
        } else {
            allSelectStatus = false
            binding!!.ivAllSelect.setImageResource(R.drawable.login_xieyi_unselect)
        }
    }

    /**
     * 设置总价格
     */
    fun setTotalNum() {
        // With nothing selected the price shows zero and the exposure line is hidden instead of
        // showing zero counters.
        if (idMap.size == 0) {
            binding!!.tvPrice.text = "¥0"
            binding!!.tvExposure.visibility = View.GONE
        } else {
            // Money is accumulated as BigDecimal, adding price × num for each selected row; a row
            // priced 12.5 with num 3 adds 37.5. Exposure and contribution are plain Int sums.
            var totalMoney = BigDecimal(0)
            var totalExposure=0
            var totalContribution=0
            binding!!.tvExposure.visibility = View.VISIBLE
            // Iterates the keys of idMap as indexes into list, so every key must be a valid index
            // at this point.
            for (position in idMap.keys) {
                val price = list[position].price
                val priceDecimal = BigDecimal(price)
                val aLong = java.lang.Long.valueOf(list[position].num.toLong())
                val aLongDecimal = BigDecimal.valueOf(aLong)
                totalMoney = priceDecimal.multiply(aLongDecimal).add(totalMoney)
                //曝光
                totalExposure+=list[position].exposure
                totalContribution+=list[position].contribution
            }
            binding!!.tvPrice.text = "¥$totalMoney"
            binding!!.tvExposure.text = "${NumberUtil.formatBigNum(totalExposure.toString())}曝光值　${NumberUtil.formatBigNum(totalContribution.toString())}贡献度"
        }
    }

    /**
     * 购物车列表
     */
    private fun getData() {
        // The same map is both the JSON body and the input to the sign header, so any field added
        // to the body must be put in before valueSort runs.
        val map = HashMap<String, String?>()
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val models = Post<List<ShoppingCartBean>>("/api/shop/shopCart/get") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            // An empty cart swaps the content area for the no-data view; a non-empty result swaps
            // them back.
            if (models.isEmpty()) {
                binding!!.reNoData.visibility = View.VISIBLE
                binding!!.llHaveData.visibility = View.GONE
            } else {
                binding!!.reNoData.visibility = View.GONE
                binding!!.llHaveData.visibility = View.VISIBLE
            }
            // Replacing list invalidates every stored index, so all three maps and the all-select
            // state are reset and the total recomputed to zero.
            list.clear()
            list.addAll(models)
            adapter!!.notifyDataSetChanged()
            idMap.clear()
            standardIdMap.clear()
            numMap.clear()
            binding!!.ivAllSelect.setImageResource(R.drawable.login_xieyi_unselect)
            allSelectStatus=false
            setTotalNum()
            // Counts every row returned, including zero-stock rows.
            binding!!.tvSize.text = "全部" + list.size
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llAllSelect -> {
                // Clears every map and flag regardless of stock; allSelectStatus is flipped after
                // both branches.
                if (allSelectStatus) {//之前已选中，变为未选
                    binding!!.ivAllSelect.setImageResource(R.drawable.login_xieyi_unselect)
                    idMap.clear()
                    standardIdMap.clear()
                    numMap.clear()
                    val size = list.size
                    for (position in 0 until size) {
                        list[position].selectStatus = false
                    }
                    adapter!!.notifyDataSetChanged()
                } else {
                    //变为已选中
                    binding!!.ivAllSelect.setImageResource(R.drawable.login_xieyi_selectd)
                    //修改选中的id
                    val size = list.size
                    // Select-all skips zero-stock rows. Rows already selected are overwritten with
                    // the same values, so no index appears twice.
                    for (position in 0 until size) {
                        if(list[position].stock>0){
                            list[position].selectStatus = true
                            //增加选中的id
                            idMap[position] = list[position].id
                            standardIdMap[position] = list[position].standardId
                            numMap[position] = list[position].num.toString()
                        }
                    }
                    adapter!!.notifyDataSetChanged()
                }
                allSelectStatus = !allSelectStatus
                setTotalNum()
            }

            R.id.tvJieSuan -> {
                // Checkout needs at least one selected row, then branches on whether an address is
                // known.
                if (idMap.size == 0) {
                    Toaster.showShort("您还没有选择商品哦")
                    return
                }
                // Without an address the user is offered the address screen. Its result only fills
                // the address fields, so checkout must be tapped again afterwards.
                if (TextUtils.isEmpty(addressId)) {
                    DialogDelete.showDialog(
                        childFragmentManager,
                        "去添加收货地址"
                    ) { v -> //跳转新增页面
                        val intent = Intent(context, MyAddressUI::class.java)
                        intent.putExtra("jumpCode", 520)
                        // launcher is assigned in getAddressResultData during onViewCreated,
                        // before any click can arrive.
                        launcher!!.launch(intent)
                    }
                } else {
                    val intent = Intent(context, OrderNormalSureUI::class.java)
                    intent.putExtra(
                        "idMap",
                        standardIdMap
                    ) //key为当前商品在list中的位置，value为当前商品的规格id
                    intent.putExtra(
                        "numMap",
                        numMap
                    ) //key为当前商品在list中的位置，value为当前商品的数量
                    intent.putExtra("addressName", addressName)
                    intent.putExtra("addressPhone", addressPhone)
                    intent.putExtra("addressProvince", addressProvince)
                    intent.putExtra("addressCity", addressCity)
                    intent.putExtra("addressArea", addressArea)
                    intent.putExtra("addressStreet", addressStreet)
                    intent.putExtra(
                        "addressDetailMy",
                        addressDetail
                    )
                    intent.putExtra("addressId", addressId)
                    intent.putExtra("jumpType", "1") //1-购物车
                    startActivity(intent)
                }
            }

            // Only swaps which bottom button is visible; the selection is shared by both modes, so
            // rows picked for checkout are the ones delete would remove.
            R.id.tvEdit -> {
                if (editStatus) {
                    binding!!.tvEdit.text = "编辑"
                    binding!!.tvDelete.visibility = View.GONE
                    binding!!.tvJieSuan.visibility = View.VISIBLE
                } else {
                    binding!!.tvEdit.text = "完成"
                    binding!!.tvDelete.visibility = View.VISIBLE
                    binding!!.tvJieSuan.visibility = View.GONE
                }
                editStatus = !editStatus
            }

            R.id.tvDelete -> {
                // The confirmation dialog shows the number of selected rows, and only its delete
                // callback sends the request.
                if (idMap.size == 0) {
                    Toaster.showShort("您还没有选择商品哦")
                    return
                }
                val dialog = context?.let { DeleteShoppingCartDialog(it, idMap.size) }
                dialog!!.show()
                dialog.setOnDeleteData(object : DeleteShoppingCartDialog.OnDelete {
                    override fun onDelete() {
                        deleteGoodData()
                    }
                })
            }
        }
    }

    /**
     * 删除购物车商品
     */
    private fun deleteGoodData() {
        // Sends every selected cart id in one request and reloads the cart only after the
        // response. The reload also clears all selection, so no index shifting is needed here.
        val jsonArray = JSONArray()
        for (position in idMap.keys) {
            jsonArray.put(idMap[position])
        }
        val map = HashMap<String, Any?>()
        map["ids"] = jsonArray
        map["signTime"] = System.currentTimeMillis().toString()
        scopeDialog {
            val models = Post<String>("/api/shop/shopCart/del") {
                json(map)
                // valueSortObject is used instead of valueSort because this map holds a JSONArray
                // as well as strings.
                addHeader("sign", ParameterJointUtil.valueSortObject(map))
            }.await()
            //刷新购物车列表
            getData()
        }
    }

    /**
     * 删除购物车单条商品
     */
    private fun deleteOnlyGoodData(position: Int) {
        // The request is launched, and the local list and maps are updated at once without waiting
        // for its response.
        val jsonArray = JSONArray()
        jsonArray.put(list[position].id)
        val map = HashMap<String, Any?>()
        map["ids"] = jsonArray
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val models = Post<String>("/api/shop/shopCart/del") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSortObject(map))
            }.await()
        }
        //初始化
        idMap.remove(position)
        standardIdMap.remove(position)
        numMap.remove(position)
        //后面商品的位置前移一位
        for (selectedMap in arrayOf(idMap, standardIdMap, numMap)) {
            // Each map is rebuilt into a new LinkedHashMap so the shifted keys keep their
            // insertion order.
            val shifted = LinkedHashMap<Int, String>()
            for ((key, value) in selectedMap) {
                shifted[if (key > position) key - 1 else key] = value
            }
            selectedMap.clear()
            selectedMap.putAll(shifted)
        }
        adapter!!.notifyItemRemoved(position)
        list.removeAt(position)
        // Rebinds the rows that moved up, so each one's click position matches its new index.
        adapter!!.notifyItemRangeChanged(position, list.size)
        setAllSelectStatus()
        setTotalNum()
        binding!!.tvSize.text = "全部" + list.size
        // Only the empty case switches views here, since removing a row cannot make an empty cart
        // non-empty.
        if (list.size == 0) {
            binding!!.reNoData.visibility = View.VISIBLE
            binding!!.llHaveData.visibility = View.GONE
        }
    }

    /**
     * Pairs with the register call in onViewCreated so a recreated view can register again;
     * EventBus throws when an already registered subscriber registers a second time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every object posted on the default bus on the main thread, since the handlers touch
     * views. Only these four string messages act; anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        if (msg == "shoppingCartRefresh") {
            //刷新购物车
            getData()
        } else if (msg == "addressRefresh") {
            //刷新地址
            getDefaultAddressData()
        } else if (msg == "addressDelete") {
            //刷新地址
            getDefaultAddressData()
        } else if (msg == "commit_order_success") {
            //刷新购物车
            getData()
        }
    }

    /**
     * Stays null until getAddressResultData runs in onViewCreated.
     */
    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * A result without data is ignored. Fields are copied only when the result code equals the
     * value sent as jumpCode at checkout; other codes leave the current address untouched.
     */
    private fun getAddressResultData() {
        launcher =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.data == null) {
                    return@registerForActivityResult
                }
                if (result.resultCode == 520) {
                    addressId = result.data?.getStringExtra("addressId").toString()
                    addressName = result.data?.getStringExtra("name").toString()
                    addressPhone = result.data?.getStringExtra("phone").toString()
                    addressProvince =
                        result.data?.getStringExtra("province").toString()
                    addressCity = result.data?.getStringExtra("city").toString()
                    addressArea = result.data?.getStringExtra("area").toString()
                    addressStreet =
                        result.data?.getStringExtra("street").toString()
                    addressDetail =
                        result.data?.getStringExtra("detailAddress").toString()
                }
            }
    }

    /**
     * Called at start and on the address messages. An empty response clears only addressId, which
     * is enough for checkout to treat the address as missing, while the other fields keep their
     * old values.
     */
    fun getDefaultAddressData() {
        val map = HashMap<String, String?>()
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val models = Post<AddressDefaultBean?>("/api/shop/shopAddress/getDefaultAddress") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            if (models==null ||
                TextUtils.isEmpty(models.toString())
            ) {
                addressId = ""
            } else {
                addressId = models.id
                addressName =
                    models.realName
                addressPhone = models.phone
                addressProvince = models.province
                addressCity = models.city
                addressArea = models.area
                addressStreet = models.street
                addressDetail = models.detailAddress
            }
        }
    }
}
