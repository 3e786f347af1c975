/*
 * Collects a name and ID number, gates submission behind a slider puzzle, then runs face
 * verification and reports the outcome. The submit click validates the input and shows the puzzle
 * dialog. The puzzle's result callback stores its string and calls getCertifyIdData with device
 * meta info. That method posts a signed request for a certify id, passes the id to the face SDK,
 * and on code 1000 calls resultData. resultData posts a signed query and opens the result screen.
 * The fields name, idNumber and smscodePhoto are filled before getCertifyIdData reads them with
 * non-null assertions.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.hjq.toast.Toaster
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiRealnameAuthenticationInputBinding
import com.rentenor.snail.android.sms_code_dialog.BlockPuzzleDialog
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil

/**
 * describe: 实名认证输入信息的 Activity
 *  1、第一步，输入用户的姓名信息和身份证号信息
 *  2、第二步，根据入参获取验证的配置参数
 *  3、第三步：调认证结果查询接口
 */
class RealnameAuthenticationInputUI : BaseViewBindingActivity<UiRealnameAuthenticationInputBinding>() {

    /**验证码*/
    var smscodePhoto: String? = null

    /** 姓名 */
    var name: String? = null
    /** 身份证号 */
    var idNumber: String? = null

    // 滑块验证
    private val blockPuzzleDialog by lazy { BlockPuzzleDialog(this) }

    override fun getViewBinding(): UiRealnameAuthenticationInputBinding {
        return UiRealnameAuthenticationInputBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewHeight = binding.include.viewHeight
        NavigationBarUtil.setViewStatusHeight(viewHeight, this)
        binding.include.tvTitle.text = "实名认证"
        binding.include.ivBack.setOnClickListener { finish() }

        // The puzzle result callback is the only caller of getCertifyIdData, so the network flow
        // cannot start until the submit click below has validated and stored both fields.
        blockPuzzleDialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
            override fun onResultsClick(result: String) {
                smscodePhoto = result
                // 获取 metaInfos 信息
                val metaInfos = ZIMFacade.getMetaInfos(applicationContext)
                getCertifyIdData(metaInfos)
            }
        })

        // The input is trimmed before the checks, so a name of only spaces becomes "" and is
        // rejected like an empty one.
        binding.tvCommit.setOnClickListener {
            // 姓名
            name = binding.etName.text.toString().trim()
            // 身份证号码
            idNumber = binding.etCardNum.text.toString().trim()

            if (TextUtils.isEmpty(name)) {
                Toaster.showShort("请输入姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(idNumber)) {
                Toaster.showShort("请输入本人身份证号码")
                return@setOnClickListener
            }
            // The puzzle is shown only after both fields pass, so name and idNumber are already
            // set when its callback fires.
            blockPuzzleDialog.show()
        }
    }

    /**
     * 第二步：根据入参获取verify启动的必要参数 certifyId
     */
    private fun getCertifyIdData(metaInfos: String) {
        // The same timestamp goes into both the signed map and the JSON body, so the sign header
        // covers exactly the values sent.
        val stringTime = System.currentTimeMillis().toString()

        // 构建参与签名的参数集合
        val params = HashMap<String, String>()
        // These assertions depend on the click handler having assigned name and idNumber before
        // the puzzle was shown.
        params["name"] = name!!
        params["idNo"] = idNumber!!
        // 固定值
        params["captchaType"] = "blockPuzzle"
        // 滑块验证组装的字符串
        params["captchaVerification"] = smscodePhoto!!
        params["metaInfos"] = metaInfos
        params["signTime"] = stringTime

        scopeDialog {
            // The response body is read as a plain String and used directly as the certify id for
            // the face SDK.
            Post<String>("/api/core/user/getCertifyId") {
                json(
                    "name" to name!!,
                    "idNo" to idNumber!!,
                    "captchaType" to "blockPuzzle",
                    "captchaVerification" to smscodePhoto,
                    "metaInfos" to metaInfos,
                    "signTime" to stringTime
                )
                // 签名
                addHeader("sign", ParameterJointUtil.valueSort(params))
            }.await().let { mCertifyId ->
                val zimFacade = ZIMFacadeBuilder.create(applicationContext)
                // The certify id from the server starts the SDK's face check, and the callback
                // below receives the SDK's response code.
                zimFacade.verify(
                    mCertifyId,
                    true,
                    null
                ) { zimResponse ->
                    when (zimResponse.code) {
                        // Only code 1000 moves on to the result query. Every other code just shows
                        // a toast and leaves the user here, where pressing submit again re-runs
                        // the puzzle and requests a new certify id.
                        1000 -> resultData(mCertifyId)
                        1001 -> Toaster.showShort("系统错误")
                        1003 -> Toaster.showShort("验证中断")
                        2006 -> Toaster.showShort("刷脸失败")
                        2002 -> Toaster.showShort("网络错误")
                        2003 -> Toaster.showShort("客户端设备时间错误")
                        else -> Toaster.showShort("未知错误")
                    }

                    // The callback returns true on every branch.
                    true
                }
            }
        }

    }

    /**
     * 第三步：调认证结果查询接口
     */
    private fun resultData(certifyId: String) {
        // This uses the same signing scheme as getCertifyIdData: one timestamp, shared by the
        // signed map and the body.
        val stringTime = System.currentTimeMillis().toString()

        // 构建参与签名的参数集合
        val params = HashMap<String, String>()
        params["certifyId"] = certifyId
        params["signTime"] = stringTime

        scopeDialog {
            Post<String>("/api/core/user/describeFaceVerify") {
                json(
                    "certifyId" to certifyId,
                    "signTime" to stringTime
                )
                // 签名
                addHeader("sign", ParameterJointUtil.valueSort(params))
            }.await().let {
                // Any response that completes opens the result screen with type "success". The
                // body itself is never read.
                startActivity(
                    Intent(
                        this@RealnameAuthenticationInputUI,
                        AuthenticationResultUI::class.java
                    )
                        .putExtra("type", "success")
                )
                // Finishing here keeps the back button from returning to the filled-in form after
                // the result screen opens.
                finish()
            }
        }

    }

}
