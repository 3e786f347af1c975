/*
 * Search screen: pressing the keyboard's search action with a non-blank keyword saves it through
 * HistorySearchUtil and opens SearchResultGoodListUI with it. The saved history is reloaded into a
 * label view on every resume, so keywords added before going to the results screen are shown on
 * return. Tapping a label searches that text again, and the delete icon clears the whole history.
 * Other screens can close this one or empty its input by posting "searchFinish" or "searchClean"
 * on the default EventBus, which it listens to from onCreate until onDestroy.
 */
package com.rentenor.snail.android.popularity.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.SearchUiBinding
import com.rentenor.snail.android.util.HistorySearchUtil
import com.rentenor.snail.android.util.NavigationBarUtil
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索界面
 *
 */
class SearchUI : BaseViewBindingActivity<SearchUiBinding>(), View.OnClickListener {

    override fun getViewBinding(): SearchUiBinding = SearchUiBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration is undone in onDestroy; without it the strings posted by other screens
        // would never reach event().
        EventBus.getDefault().register(this)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        binding.etInput.requestFocus()
        binding.tvCancel.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)

        binding.etInput.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(
                p0: TextView?,
                p1: Int,
                p2: KeyEvent?
            ): Boolean {
                // The text is trimmed, so input of only spaces counts as empty and is neither
                // saved nor searched.
                val key = p0!!.text.toString().trim()
                return when (p1) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        when {
                            // Returning true marks the action as handled, both here and for every
                            // action other than search.
                            TextUtils.isEmpty(key) -> {
                                Toaster.showShort("请输入搜索关键词")
                                true
                            }

                            else -> {
                                // The keyword is saved before the results screen opens, so the
                                // history reloaded on resume already holds it; returning false
                                // leaves the action to the TextView's default handling.
                                HistorySearchUtil.getInstance(this@SearchUI).putNewSearch(key)
                                SearchResultGoodListUI.startActivity(this@SearchUI, key)
                                false
                            }
                        }
                    }

                    else -> {
                        true
                    }
                }
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> {
                finish()
            }

            R.id.ivDelete -> {
                HistorySearchUtil.getInstance(this).deleteAllHistorySearch()
                getHistoryData()
            }


        }
    }


    /**
     * 获取历史搜索数据
     */
    private fun getHistoryData() {
        val localHistory: List<String> =
            HistorySearchUtil.getInstance(this).queryHistorySearchList()
        // Reverses the list returned by the store in place, so the labels appear in the opposite
        // order to the stored one.
        Collections.reverse(localHistory)
        if (localHistory.size == 0) {
            binding.labelsViewHistory.visibility = View.GONE
        } else {
            binding.labelsViewHistory.visibility = View.VISIBLE
            binding.labelsViewHistory.setLabels(localHistory)
            // Picking a label opens the results for its text but does not call putNewSearch again.
            binding.labelsViewHistory.setOnLabelClickListener { _, data, _ ->
                SearchResultGoodListUI.startActivity(this@SearchUI, data.toString())
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        // The message is compared by equality with the two strings; any other posted object is
        // ignored.
        when (msg) {
            "searchFinish" -> {
                finish()
            }

            "searchClean" -> {
                binding.etInput.setText("")
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        getHistoryData()
    }


}
