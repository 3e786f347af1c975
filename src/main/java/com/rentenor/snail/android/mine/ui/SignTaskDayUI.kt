/*
 * Runs a daily sign-in screen. On creation it reads the stored user id from MMKV and posts a
 * signed request for the current month's sign info. The response fills the streak count, the
 * commit button's state and the calendar's marked dates. Tapping the commit button shows a cached
 * rewarded video tagged with the user id. The video listener stores the server's verification
 * result in the shared reward flag and, on close, reloads the sign info if it was verified, so the
 * button and calendar reflect the new count.
 */
package com.rentenor.snail.android.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiSignTaskDayBinding
import com.rentenor.snail.android.mine.bean.SignBean
import com.rentenor.snail.android.util.DateUtils
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.kc.openset.OSETVideoListener
import com.kc.openset.ad.OSETRewardVideoCache
import com.tencent.mmkv.MMKV
import java.util.HashMap
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

class SignTaskDayUI: BaseViewBindingActivity<UiSignTaskDayBinding>(), View.OnClickListener {
    var userId: String? = null
    /**
     * Set in onCreate and used by dialogShow; reading it before onCreate runs throws, because it
     * is lateinit.
     */
    lateinit var supportFragmentManagerMy: FragmentManager
    /**
     * Reset to false at each video start and set from the server check in onReward. onClose reads
     * it to decide whether to reload the sign info.
     */
    var reward = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val kv = MMKV.defaultMMKV()!!
        userId = kv.decodeString("userId")

        supportFragmentManagerMy = supportFragmentManager
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "每日任务"
        binding.include.ivBack.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)

        getSignData(DateUtils.getTimeToString(System.currentTimeMillis()))
    }

    private fun getSignData(monthTime: String) {
        val time = System.currentTimeMillis().toString()
        val params = HashMap<String, String>()
        params["month"] = monthTime
        params["signTime"] = time
        // Runs in a coroutine scope tied to this activity's lifecycle, so every view update below
        // happens only after the response arrives.
        scopeNetLife {
            val signData = Post<SignBean>("/api/core/userSign/signInfo") {
                json(params)
                val token = ParameterJointUtil.valueSort(params)
                addHeader("sign", token)
            }.await()
            binding.tvSignDays.text = signData.continuityDay.toString()+"天"
            val todaySignState = signData.todaySignState //今日签到状态 1已签
            val todayAdNum = signData.todayAdNum //今日观看广告数量
            val requireAdNum = signData.requireAdNum //签到所需广告数量
            // State 1 shows the done style and stops the button being clickable. Any other value
            // shows progress, for example 2 of 3 ads watched as "（2/3）".
            if (todaySignState == 1) {
                binding.tvCommit.setBackgroundResource(R.drawable.sign_done_shape)
                binding.tvCommit.text = "今日已签到，明日再来"
                binding.tvCommit.setTextColor(Color.parseColor("#58A6B2"))
                binding.tvCommit.isClickable = false
            }else {
                binding.tvCommit.setBackgroundResource(R.drawable.sign_shape)
                binding.tvCommit.text = "立即签到（$todayAdNum/$requireAdNum）"
                binding.tvCommit.setTextColor(Color.parseColor("#ffffff"))
                binding.tvCommit.isClickable = true
            }

            // A fresh map on each load, so marks from an earlier response do not carry over into
            // this one.
            mapDate = HashMap()
            val signDates = signData.signDates
            if (signDates.size > 0) {
                val size = signDates.size
                for (i in 0 until size) {
                    // Each entry must have at least three dash-separated numeric parts. parseInt
                    // accepts leading zeros, so "05" gives 5. Fewer parts or non-numbers throw
                    // inside the coroutine before the calendar is updated.
                    val dataArray = signDates[i].split("-")
                    val year = dataArray[0]
                    val month = dataArray[1]
                    if (month.startsWith("0")) {
                        month.subSequence(1,month.length)
                    }
                    val day = dataArray[2]
                    if (day.startsWith("0")) {
                        day.subSequence(1,day.length)
                    }
                    // Keyed by the Calendar's string form, which is what setSchemeDate looks up.
                    // Two equal Calendar objects are built, one for the key and one for the value.
                    mapDate[getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)).toString()] = getSchemeCalendar(
                        Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)
                    )
                }
            }

            binding.calendayView.setSchemeDate(mapDate)
            // Every date is intercepted, so taps never select a day and the calendar only displays
            // marks.
            binding.calendayView.setOnCalendarInterceptListener(object :
                CalendarView.OnCalendarInterceptListener {
                override fun onCalendarIntercept(calendar: Calendar?): Boolean {
                    return true
                }

                override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {}
            })

            binding.calendayView.setOnMonthChangeListener { year, month ->
                binding.tvDataEmpty.text = year.toString() + "年" + month + "月"
            }
            binding.tvDataEmpty.text = binding.calendayView.getCurYear().toString() +
                    "年"+binding.calendayView.getCurMonth()+"月"
        }
    }

    var mapDate: MutableMap<String, Calendar> = HashMap()

    /**
     * Sets only year, month and day. No scheme text or colour is attached, so the calendar's
     * default mark style applies.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    override fun getViewBinding(): UiSignTaskDayBinding {
        return UiSignTaskDayBinding.inflate(layoutInflater)
    }

    /**
     * Assumes a non-null view. The back icon closes the screen; the commit button plays a rewarded
     * video rather than signing in directly.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.tvCommit -> {
                // The ad request carries the user id with "#sign" appended.
                OSETRewardVideoCache.getInstance()
                    .setUserId("$userId#sign")
                    .setOSETVideoListener(osetVideoListener)
                    .showAd(this)
            }
        }
    }

    var TAG = "接口广告"
    private val osetVideoListener: OSETVideoListener = object : OSETVideoListener {
        override fun onLoad() {
            Log.d(TAG, "onLoad")
        }

        override fun onShow(key: String) {
            Log.d(TAG, "onShow")
        }

        override fun onVideoStart() {
            Log.d(TAG, "onVideoStart")
            // Cleared at each start so a reward verified for an earlier video cannot trigger a
            // reload.
            reward = false
        }

        override fun onVideoEnd(key: String) {
            Log.d(TAG, "onVideoEnd$key")
        }

        override fun onError(code: String, message: String) {
            Log.d(TAG, "onError")
        }

        override fun onClose(key: String) {
            Log.d(TAG, "onClose$key")
            // Reloads only when the server confirmed the reward, posting to the main looper after
            // 300 ms.
            if (reward) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    getSignData(DateUtils.getTimeToString(System.currentTimeMillis()))
                }, 300)
            }
        }

        override fun onClick() {
            Log.d(TAG, "onClick")
        }

        override fun onReward(key: String, extra: Int) {
            // Stores the verification result in reward, which onClose checks afterwards.
            OSETRewardVideoCache.getInstance().verify(key) { isReward: Boolean ->
                reward = isReward
                Log.d(
                    TAG,
                    "onReward 服务器验证" + isReward + "+" + key + "+" + extra
                )
            }
        }

        override fun onServiceResponse(code: Int) {
        }
    }

    /**
     * Shows a centred success dialog at 0.8 of the screen width with no background drawable. Its
     * button only dismisses the dialog.
     */
    private fun dialogShow() {
        LDialog.init(supportFragmentManagerMy)
            .setLayoutRes(R.layout.dialog_sign_success)
            .setBackgroundDrawableRes(0)
            .setWidthScale(0.8f)  // 设置dialog宽度为屏幕的0.8
            .setGravity(Gravity.CENTER)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    holder.getView<TextView>(R.id.tvCommit).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            .show()
    }
}
