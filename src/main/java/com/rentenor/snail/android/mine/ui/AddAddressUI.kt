/*
 * Creates or edits a shipping address. The launching intent's "type" extra picks the mode, and in
 * edit mode the form and region codes are filled from a serialized AddressListBean. Every launch
 * then fetches the top-level regions, and the area picker dialog is built only once that request
 * has finished. The picker's callback stores the four region codes and the shown region text.
 * Submitting validates the form, posts it with those codes to the save endpoint, broadcasts
 * "addressRefresh" on EventBus and closes the screen.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.AddAddressUiBinding
import com.rentenor.snail.android.dialog.AddressAreaSelectDialog
import com.rentenor.snail.android.mine.bean.AddressAreaBean
import com.rentenor.snail.android.mine.bean.AddressListBean
import com.rentenor.snail.android.mine.bean.MyAddressAreaBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import org.greenrobot.eventbus.EventBus

class AddAddressUI : BaseViewBindingActivity<AddAddressUiBinding>(), View.OnClickListener {
    /**
     * Only the value "edit" switches onCreate into edit mode; any other value, or a missing extra,
     * opens the empty add form.
     */
    var type: String? = null
    /**
     * A flat list built by getAreaData and handed to the picker dialog. It holds group header
     * entries followed by the area entries that belong to each group.
     */
    var listFirst: ArrayList<MyAddressAreaBean> = ArrayList()
    var dialog: AddressAreaSelectDialog? = null
    /**
     * These four values are written by edit mode or by the picker callback. commitData sends them
     * as provinceCode, cityCode, areaCode and streetCode.
     */
    var province: String? = null
    var city: String? = null
    var area: String? = null
    var street: String? = null
    /**
     * Set only in edit mode. commitData sends it as "id" only when it is non-empty, so a new
     * address carries no id.
     */
    var addressId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)
        type = intent.getStringExtra("type")
        val tvTitle = binding.included.tvTitle
        if (type == "edit") {
            val addressListBean =
                intent.getSerializableExtra("bean") as AddressListBean
            addressId = addressListBean.id
            tvTitle.text = "修改地址"
            province = addressListBean.provinceCode
            city = addressListBean.cityCode
            area = addressListBean.areaCode
            street = addressListBean.streetCode
            binding.etName.setText(addressListBean.realName)
            // Moves the cursor to the end of the prefilled text. The same is done for the phone
            // and detail address fields.
            binding.etName.setSelection((addressListBean.realName.length))
            binding.etPhone.setText(addressListBean.phone)
            binding.etPhone.setSelection((addressListBean.phone.length))
            // Region names are joined with no separators. The text colour is set to the same black
            // that the picker callback applies.
            binding.tvProvinceCity.text =
                addressListBean.province + addressListBean.city + addressListBean.area + addressListBean.street
            binding.tvProvinceCity.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_black_color
                )
            )
            binding.etDetailAddress.setText(addressListBean.detailAddress)
            binding.etDetailAddress.setSelection((addressListBean.detailAddress.length))
            // Only an isDefault value of 1 turns the switch on.
            if (addressListBean.isDefault == 1) {
                binding.switchOne.isChecked = true
            } else {
                binding.switchOne.isChecked = false
            }
        } else {
            tvTitle.text = "添加新地址"
        }
        binding.included.ivBack.setOnClickListener(this)
        binding.reSelectArea.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)
        getAreaData()
    }

    /**
     * Loads the top-level regions, requested with parentCode "0". The sign header is computed over
     * a map holding the same signTime and parentCode values as the JSON body, so the signature and
     * the body agree.
     */
    private fun getAreaData() {
        val time = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = time
        map["parentCode"] = "0"
        scopeNetLife {
            val await = Post<List<AddressAreaBean>>("/api/core/pcas/findByParentCode") {
                json(
                    "signTime" to time,
                    "parentCode" to "0"
                )
                addHeader(
                    "sign",
                    ParameterJointUtil.valueSort(map)
                )
            }.await()
            // Used only as a set of distinct initials; its values are ignored. With initials A, B,
            // A the keys are {A, B}. The groups come out in HashMap key order, not sorted order.
            val map1 = HashMap<String, Int>()
            for (i in await.indices) {
                map1[await[i].initial] = 0
            }
            // Group areas by initial letter; each group starts with a header entry whose code is "-1"
            for (key in map1.keys) {
                listFirst.add(MyAddressAreaBean("-1", key, 0))
                // Rescans all areas for each initial and keeps the server order within each group.
                // For example, [x(A), y(B), z(A)] becomes headers and entries in the order -1 A,
                // x, z, -1 B, y, with the A and B groups possibly swapped.
                for (i in await.indices) {
                    if (key == await[i].initial) {
                        listFirst.add(
                            MyAddressAreaBean(
                                await[i].code,
                                await[i].name,
                                await[i].level
                            )
                        )
                    }
                }
            }
            // Assigned only after the request succeeds. Until then the dialog is null, so tapping
            // the region row does nothing.
            dialog = AddressAreaSelectDialog(this@AddAddressUI, listFirst)
        }
    }

    override fun getViewBinding(): AddAddressUiBinding {
        return AddAddressUiBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.ivBack) {
            finish()
        } else if (v.id == R.id.reSelectArea) {
            if (dialog != null) {
                dialog!!.show()
                // The callback replaces all four stored region values at once and shows the
                // combined address text returned by the picker.
                dialog!!.setOnSelectCity(object : AddressAreaSelectDialog.OnSelectAddress {
                    override fun OnSelectAddress(
                        address: String,
                        province: String,
                        city: String,
                        area: String,
                        street: String
                    ) {
                        this@AddAddressUI.province = province
                        this@AddAddressUI.city = city
                        this@AddAddressUI.area = area
                        this@AddAddressUI.street = street
                        binding.tvProvinceCity.text = address
                        binding.tvProvinceCity.setTextColor(
                            ContextCompat.getColor(
                                this@AddAddressUI,
                                R.color.app_black_color
                            )
                        )
                    }
                })
            }
        } else if (v.id == R.id.tvCommit) {
            // The values are trimmed, so input made only of spaces counts as empty.
            val name = binding.etName.text.toString().trim()
            val phone = binding.etPhone.text.toString().trim()
            val address = binding.etDetailAddress.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                Toaster.showShort("请填写收货人姓名")
                return
            }
            if (TextUtils.isEmpty(phone)) {
                Toaster.showShort("请填写收货人手机号")
                return
            }
            // The phone checks run in order: empty, then starts with 1, then length 11. "2345"
            // fails the prefix check, "1234" fails the length check, and "13800000000" passes.
            if (!phone.startsWith("1")) {
                Toaster.showShort("请输入以1开头的人手机号")
                return
            }
            if (phone.length != 11) {
                Toaster.showShort("请输入11位手机号")
                return
            }
            // Province is the only region value checked before submitting.
            if (TextUtils.isEmpty(province)) {
                Toaster.showShort("请选择所在地区")
                return
            }
            if (TextUtils.isEmpty(address)) {
                Toaster.showShort("请输入详细地址")
                return
            }
            commitData(name, phone, address)
        }
    }

    /**
     * Builds one map that serves as both the JSON body and the input to the sign header.
     */
    private fun commitData(name: String, phone: String, detailAddress: String) {
        val isChecked = binding.switchOne.isChecked
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(addressId)) {
            map["id"] = addressId
        }
        map["realName"] = name
        map["phone"] = phone
        map["detailAddress"] = detailAddress
        if (isChecked) {
            map["isDefault"] = "1"
        } else {
            map["isDefault"] = "0"
        }
        map["provinceCode"] = province!!
        map["cityCode"] = city!!
        map["areaCode"] = area!!
        map["streetCode"] = street!!
        // signTime is added last, so the signature covers every field, including id when it is
        // present.
        map["signTime"] = System.currentTimeMillis().toString()
        // scopeDialog shows a loading dialog while the request runs. If the request fails, the
        // block stops at await, so no refresh event is posted and the screen stays open.
        scopeDialog {
            Post<String>("/api/shop/shopAddress/save") {
                json(map)
                addHeader(
                    "sign",
                    ParameterJointUtil.valueSort(map)
                )
            }.await()
            // Posts a plain string event that subscribers can use to refresh their address lists.
            EventBus.getDefault().post("addressRefresh")
            finish()
        }
    }
}
