/*
 * Completes a registration: the screen reads a registerKey and registerType from its launching
 * intent and loads the top-level areas when it is created. On submit it checks the password pair
 * and the chosen location, then posts a signed register request. getAreaData builds a grouped area
 * list and the address dialog from it, so clicking the address row does nothing until that load
 * finishes. The dialog callback stores the province, city and area codes that registerData sends,
 * and on success LoginManage.loginSet receives the returned token and user id.
 */
package com.rentenor.snail.android.login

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
import com.rentenor.snail.android.databinding.RegisterInvitedCodeNewBinding
import com.rentenor.snail.android.dialog.RegisterChooseAddressDialog
import com.rentenor.snail.android.login.bean.LoginBean
import com.rentenor.snail.android.mine.bean.AddressAreaBean
import com.rentenor.snail.android.mine.bean.MyAddressAreaBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil

class RegisterInviteCodeUI : BaseViewBindingActivity<RegisterInvitedCodeNewBinding>(),
    View.OnClickListener {

    /**
     * Flat list handed to the address dialog: each initial appears as a header entry with code
     * "-1" and level 0, followed by the areas sharing that initial.
     */
    var listFirst: ArrayList<MyAddressAreaBean> = arrayListOf()
    /**
     * Stays null until getAreaData's request completes.
     */
    var dialog: RegisterChooseAddressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)

        // Both extras are read before any click can be handled; registerData dereferences them
        // with !!, so the launching screen must supply them.
        registerKey = intent.getStringExtra("registerKey")
        registerType = intent.getStringExtra("registerType")

        binding.ivCancel.setOnClickListener(this@RegisterInviteCodeUI)
        binding.reAddressSelect.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this@RegisterInviteCodeUI)

        getAreaData()
    }

    override fun getViewBinding(): RegisterInvitedCodeNewBinding {
        return RegisterInvitedCodeNewBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivCancel -> {
                finish()
            }

            R.id.tvLogin -> {
                val passwordStr = binding.etPwd.text.toString().trim()
                val passwordAffirmStr = binding.etPwdSure.text.toString().trim()
                val inviteCode = binding.etInvitedCode.text.toString().trim()
                // Checks run in this order, and the first one that fails shows its toast and
                // stops: empty password, empty confirmation, fewer than 8 characters, mismatch,
                // then no location. Example: "abc" typed twice fails on length before the mismatch
                // check is reached.
                if (TextUtils.isEmpty(passwordStr)) {
                    Toaster.showShort("请输入8位及以上字母或数字密码")
                    return
                } else if (TextUtils.isEmpty(passwordAffirmStr)) {
                    Toaster.showShort("请再次输入确认密码")
                    return
                } else if (passwordStr.length < 8) {
                    Toaster.showShort("请输入8位及以上字母或数字密码")
                    return
                } else if (passwordStr != passwordAffirmStr) {
                    Toaster.showShort("两次输入的密码不一致")
                    return
                } else {
                    // Only province is tested; it is set only by the dialog callback, which sets
                    // city and area at the same time.
                    if (TextUtils.isEmpty(province)) {
                        Toaster.showShort("请选择所在地")
                        return
                    }

                    registerData(passwordStr, inviteCode)
                }
            }


            R.id.reAddressSelect -> {
                if (dialog != null) {
                    dialog!!.show()
                    // The listener is set again on every open; it writes the three codes into this
                    // activity's fields and shows the chosen label in the app's black color.
                    dialog!!.setOnSelectCity(object : RegisterChooseAddressDialog.OnSelectAddress {
                        override fun OnSelectAddress(
                            string: String,
                            provinceCode: String,
                            cityCode: String,
                            areaCode: String
                        ) {
                            province = provinceCode
                            city = cityCode
                            area = areaCode

                            binding.tvAddress.text = string

                            binding.tvAddress.setTextColor(
                                ContextCompat.getColor(
                                    this@RegisterInviteCodeUI,
                                    R.color.app_black_color
                                )
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * The same map becomes the JSON body and, through ParameterJointUtil.valueSort, the sign
     * header, so body and signature cover the same keys; parentInviteCode is added only when an
     * invite code was typed.
     */
    private fun registerData(pwd: String, inviteCode: String) {
        val signTime = System.currentTimeMillis().toString()

        val params: HashMap<String, String> = HashMap()
        params["registerType"] = registerType!!
        params["registerKey"] = registerKey!!

        params["password"] = pwd
        if (!TextUtils.isEmpty(inviteCode)) {
            params["parentInviteCode"] = inviteCode
        }

        params["province"] = province!!
        params["city"] = city!!
        params["area"] = area!!

        params["signTime"] = signTime

        // scopeDialog shows a loading dialog while the request runs; if await throws, loginSet is
        // not reached.
        scopeDialog {
            val loginBean = Post<LoginBean>("/api/core/user/register") {
                json(params)

                val sortStr: String = ParameterJointUtil.valueSort(params)

                addHeader("sign", sortStr)
            }.await()

            LoginManage.loginSet(
                this@RegisterInviteCodeUI,
                loginBean.token,
                loginBean.userId
            )
        }
    }

    /**
     * Signs params, but the JSON body lists the same two pairs separately, so any new parameter
     * must be added in both places.
     */
    private fun getAreaData() {
        val signTime = System.currentTimeMillis().toString()

        val params: HashMap<String, String> = HashMap()
        params["signTime"] = signTime
        params["parentCode"] = "0"

        scopeNetLife {
            val list = Post<List<AddressAreaBean>>("/api/core/pcas/findByParentCode") {
                json("signTime" to signTime, "parentCode" to "0")

                val sortStr: String = ParameterJointUtil.valueSort(params)

                addHeader("sign", sortStr)
            }.await()

            // Collect the distinct initials, then list each initial as a header followed by its areas
            val map: MutableMap<String, Int> = HashMap()
            for (i in list.indices) {
                map[list[i].initial] = 0
            }

            // Groups follow HashMap key order, which need not be alphabetical; inside a group,
            // areas keep the server's order. Example: areas X1 (initial X) and Y1 (initial Y) give
            // [X header, X1, Y header, Y1] when X is iterated first.
            for (key in map.keys) {
                val myAddressAreaBean = MyAddressAreaBean("-1", key, 0)

                listFirst.add(myAddressAreaBean)

                for (j in list.indices) {
                    if (key == list[j].initial) {
                        listFirst.add(
                            MyAddressAreaBean(
                                list[j].code,
                                list[j].name,
                                list[j].level
                            )
                        )
                    }
                }
            }

            // Built once from listFirst; getAreaData runs only from onCreate, and listFirst is
            // appended to rather than cleared.
            dialog = RegisterChooseAddressDialog(this@RegisterInviteCodeUI, listFirst)
        }
    }

    /**
     * Region codes from the dialog callback; null until the user picks a location.
     */
    var province: String? = null
    var city: String? = null
    var area: String? = null

    /**
     * Copied from intent extras in onCreate and sent unchanged in the register request.
     */
    var registerKey: String? = null
    var registerType: String? = null
}
