/*
 * Shows the user's saved shipping addresses in a pull-to-refresh list. The addresses come from a
 * signed POST request and are copied into a shared list that the adapter reads directly. Edit and
 * add taps open AddAddressUI, and a long press asks for confirmation before deleting and
 * reloading. When the screen is started with jumpCode 520, tapping a row returns that address as
 * extras with result code 520 and closes the screen. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, and it reloads when the string "addressRefresh" is
 * posted.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.MyAddressUiBinding
import com.rentenor.snail.android.dialog.DialogDelete
import com.rentenor.snail.android.mine.adapter.MyAddressAdapter
import com.rentenor.snail.android.mine.bean.AddressListBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的收货地址
 */
class MyAddressUI : BaseViewBindingActivity<MyAddressUiBinding>(), View.OnClickListener {
    /**
     * The adapter gets this instance by reference, and getData clears and refills it in place, so
     * the adapter always sees the current rows.
     */
    var list: ArrayList<AddressListBean> = arrayListOf()
    lateinit var addressAdapter: MyAddressAdapter

    /**
     * 520 means the screen was opened to pick an address. The default 0 means plain management,
     * where row taps do nothing.
     */
    var jumpCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration must be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        jumpCode = intent.getIntExtra("jumpCode",0)
        binding.ivBack.setOnClickListener(this)
        binding.ivAddAddress.setOnClickListener(this)
        binding.tvAddAddress.setOnClickListener(this)
        listView()
        getData()
    }

    private fun listView() {
        // The refresh indicator is closed at once and the reload runs afterwards, so the spinner
        // does not wait for the network.
        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            getData()
        }
        // Load more only closes its indicator, because the list is not paged.
        binding.smartRefresh.setOnLoadMoreListener {
            it.finishLoadMore()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // listView must run before getData, since getData's result calls notifyDataSetChanged on
        // this adapter.
        addressAdapter = MyAddressAdapter(list)
        binding.recyclerView.adapter = addressAdapter

        addressAdapter.addOnItemChildClickListener(R.id.editAddress, object :
            BaseQuickAdapter.OnItemChildClickListener<AddressListBean> {
            override fun onItemClick(adapter: BaseQuickAdapter<AddressListBean, *>, view: View, position: Int) {
                intent = Intent(this@MyAddressUI, AddAddressUI::class.java)
                intent.putExtra("type", "edit")
                // position indexes list directly, which matches the adapter because both share the
                // same list instance.
                intent.putExtra("bean", list[position])
                startActivity(intent)
            }
        })

        addressAdapter.setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener<AddressListBean> {
            override fun onLongClick(adapter: BaseQuickAdapter<AddressListBean, *>, view: View, position: Int): Boolean {
                // Deletion runs only after the dialog is confirmed. Returning true consumes the
                // long press.
                DialogDelete.showDialog(supportFragmentManager, "确定删除该地址？") {
                    deleteAddressData(list[position].id)
                }
                return true
            }
        })

        addressAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<AddressListBean> {
            override fun onClick(adapter: BaseQuickAdapter<AddressListBean, *>, view: View, position: Int) {
                // For example, picking row 2 returns list[2]'s id, name, phone and address parts,
                // with result code 520.
                if (jumpCode == 520) {
                    val bean = list[position]
                    intent.putExtra("addressId", bean.id)
                    intent.putExtra("name", bean.realName)
                    intent.putExtra("phone",bean.phone)
                    intent.putExtra("province", bean.province)
                    intent.putExtra("city", bean.city)
                    intent.putExtra("area", bean.area)
                    intent.putExtra("street", bean.street)
                    intent.putExtra("detailAddress", bean.detailAddress)
                    setResult(520, intent)
                    finish()
                }
            }

        })
    }

    override fun getViewBinding(): MyAddressUiBinding {
        return MyAddressUiBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> finish()
            R.id.tvAddAddress -> startActivity(Intent(this, AddAddressUI::class.java).putExtra("type", "add"))
            R.id.ivAddAddress -> startActivity(Intent(this, AddAddressUI::class.java).putExtra("type", "add"))
        }
    }

    private fun getData() {
        // The same timestamp goes into both the JSON body and the signed map, so the body and the
        // sign header agree.
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = signTime
        scopeNetLife {
            val data = Post<List<AddressListBean>>("/api/shop/shopAddress/list") {
                json("signTime" to signTime)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            // An empty result shows the no-data image, and the list is still cleared below so
            // stale rows disappear.
            if (data.size == 0) {
                binding.ivNodata.visibility = View.VISIBLE
            } else {
                binding.ivNodata.visibility = View.GONE
            }
            // These lines run only after await returns. The request runs in scopeNetLife, which
            // ties it to the activity's lifecycle.
            list.clear()
            list.addAll(data)
            addressAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 删除收货地址
     */
    fun deleteAddressData(id: String) {
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        // The signed map holds both id and signTime, matching the two JSON fields that are sent.
        map["id"] = id
        map["signTime"] = signTime
        scopeNetLife {
            Post<String>("/api/shop/shopAddress/del") {
                json("id" to id, "signTime" to signTime)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            Toaster.showShort("删除成功")
            // This broadcasts to other subscribers. The event handler here reacts only to
            // "addressRefresh", so this screen refreshes itself through the getData call that
            // follows.
            EventBus.getDefault().post("addressDelete")
            getData()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        when (msg) {
            "addressRefresh" -> {
                getData()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
