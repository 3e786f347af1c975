/*
 * Runs the puzzle round trip between the backend and DragImageView. onStart fetches a puzzle and
 * stores its token. The drag callback sends the offset with that token, and the reply either
 * closes the dialog or starts a new fetch. The token field gates checks: it is cleared before each
 * fetch and before each check, so one puzzle is checked at most once. Both requests send their
 * parameter map as the JSON body and also pass it through ParameterJointUtil.valueSort into the
 * "sign" header.
 */
package com.rentenor.snail.android.sms_code_dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DialogBlockPuzzleBinding
import com.rentenor.snail.android.util.ParameterJointUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 名称：滑块拼图验证弹窗，发送短信验证码前显示
 * Each time it is shown it fetches a new puzzle; the user drags the piece into the gap and the
 * backend checks the position. A passed check hands the verification string to
 * OnResultsListener and closes the dialog; a failed one shows the failure and fetches a new
 * puzzle (the token is used up either way).
 */
class BlockPuzzleDialog(context: Context) : ComponentDialog(context, R.style.dialog) {

    /**
     * Inflated from the dialog's layoutInflater so init can pass its root to setContentView.
     */
    private val binding = DialogBlockPuzzleBinding.inflate(layoutInflater)
    private var onResultsListener: OnResultsListener? = null

    /** 当前拼图的 token，校验一次即失效 */
    private var token: String? = null

    init {
        setContentView(binding.root)
        // 90% of the screen width, e.g. a 1080 px screen gives a 972 px wide dialog; the height
        // wraps the content.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.9f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.tvDelete.setOnClickListener { dismiss() }
        binding.tvRefresh.setOnClickListener { getCaptchaData() }
        // The drag view reports x already in background-image pixels.
        binding.dragView.setDragListener { x -> checkCaptchaData(x) }
    }

    fun setOnResultsListener(listener: OnResultsListener) {
        onResultsListener = listener
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog becomes visible, so showing it again fetches a fresh puzzle.
        getCaptchaData()
    }

    /**
     * 获取拼图
     */
    private fun getCaptchaData() {
        // Cleared before the request, so a drag made while loading is ignored by checkCaptchaData.
        token = null
        binding.rlPb.visibility = View.VISIBLE
        val timestamp = System.currentTimeMillis().toString()
        val map: java.util.HashMap<String, String> = java.util.HashMap<String, String>()
        map["captchaType"] = "blockPuzzle"
        map["signTime"] = timestamp

        scopeNetLife {
            try {
                val bean = Post<CaptchaGetBean>("/api/core/captcha/get") {
                    json(map)
                    // The header is built from the same map that is sent as the body, so any key
                    // added to the map is signed too.
                    addHeader("sign", ParameterJointUtil.valueSort(map))
                }.await()
                token = bean.token
                binding.dragView.setUp(
                    base64Bitmap(bean.originalImageBase64),
                    base64Bitmap(bean.jigsawImageBase64)
                )
            } finally {
                // In finally so the progress overlay hides whether the fetch returns or throws.
                binding.rlPb.visibility = View.GONE
            }
        }
    }

    /**
     * 校验拼图位置，x 为背景图像素
     */
    private fun checkCaptchaData(x: Float) {
        // No puzzle loaded, or its token already sent: the drag counts for nothing.
        val token = token ?: return
        // Cleared before the request goes out, so a second release while it is in flight is
        // dropped.
        this.token = null
        // x is rounded half-up to one decimal, e.g. 87.26f is sent as 87.3; y is always 5.0.
        val pointJson = "{\"x\":" +
                BigDecimal(x.toDouble()).setScale(1, RoundingMode.HALF_UP).toPlainString() +
                ",\"y\":5.0}"
        val timestamp = System.currentTimeMillis().toString()
        val map: java.util.HashMap<String, String> = java.util.HashMap<String, String>()
        map["captchaType"] = "blockPuzzle"
        map["token"] = token
        map["pointJson"] = pointJson
        map["signTime"] = timestamp

        scopeNetLife {
            val bean = try {
                Post<CaptchaCheckBean>("/api/core/captcha/check") {
                    json(map)
                    addHeader("sign", ParameterJointUtil.valueSort(map))
                }.await()
            } catch (e: ResponseException) {
                // 验证失败：提示并换一张拼图
                binding.dragView.fail()
                // The new fetch brings a new token, so the user can drag again.
                getCaptchaData()
                return@scopeNetLife
            }
            binding.dragView.ok()
            // The listener gets captchaVerification before the dialog closes.
            onResultsListener?.onResultsClick(bean.captchaVerification)
            dismiss()
        }
    }

    private fun base64Bitmap(base64: String): Bitmap {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    interface OnResultsListener {
        fun onResultsClick(result: String)
    }
}
