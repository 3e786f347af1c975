/*
 * Lets the user edit a nickname: the input is prefilled from the "nickname" extra, and a clear
 * icon shows only while the trimmed text is non-empty. Tapping the right-hand title posts the
 * trimmed name with a signed timestamp. Once the request completes, the screen returns the name
 * with result code 100, posts an EventBus event and closes.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.SetUserNickBinding
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class SetUserNickUI : BaseViewBindingActivity<SetUserNickBinding>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)
        binding.included.tvTitle.text = "设置昵称"
        val nickname = intent.getStringExtra("nickname")
        binding.included.tvRightTitle.apply {
            text = "完成"
            visibility = View.VISIBLE
            setOnClickListener(this@SetUserNickUI)
        }
        binding.included.ivBack.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        if (!TextUtils.isEmpty(nickname)) {
            binding.etContent.setText(nickname)
            // The non-null assertion holds because TextUtils.isEmpty returned false, which
            // excludes null; the cursor is placed after the prefilled text.
            binding.etContent.setSelection(nickname!!.length)
            binding.ivDelete.visibility = View.VISIBLE
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }


            override fun afterTextChanged(p0: Editable?) {
                // Trimming means a box holding only spaces still hides the delete icon.
                val content = p0?.toString()?.trim()
                if (TextUtils.isEmpty(content))
                    binding.ivDelete.visibility = View.INVISIBLE
                else
                    binding.ivDelete.visibility = View.VISIBLE
            }

        })
    }

    override fun getViewBinding(): SetUserNickBinding {
        return SetUserNickBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.ivDelete -> {
                binding.ivDelete.visibility = View.INVISIBLE
                binding.etContent.setText("")
            }

            R.id.tvRightTitle -> {
                val nickname = binding.etContent.text.toString().trim()
                // Input of only whitespace counts as empty, so a toast is shown and no request is
                // sent.
                if (TextUtils.isEmpty(nickname)) {
                    Toaster.showShort("请输入昵称")
                    return
                }
                commitData(nickname)
            }
        }
    }

    private fun commitData(nickname: String) {
        val timestamp = System.currentTimeMillis().toString()
        // The map holds the same nickname and signTime values as the JSON body, and is passed to
        // ParameterJointUtil.valueSort to build the sign header.
        val map = HashMap<String, String>()
        map["nickname"] = nickname
        map["signTime"] = timestamp
        // The code after await runs only if the request does not throw, so on failure no result or
        // event is sent and the screen stays open.
        scopeDialog {
            Post<String>("/api/core/user/edit") {
                json(
                    "nickname" to nickname,
                    "signTime" to timestamp
                )
                val sign = ParameterJointUtil.valueSort(map)
                addHeader("sign", sign)
            }.await()
            // The new name goes back under the same "nickname" key this screen read at start.
            intent.putExtra("nickname", nickname)
            setResult(100, intent)
            EventBus.getDefault().post("nickRefresh")
            finish()
        }
    }
}
