package com.rentenor.snail.android.base_config

import android.app.Activity
import java.util.Stack

/**
 * 名称：Activity 栈管理
 * Every BaseViewBindingActivity adds itself when created and leaves when destroyed, so
 * finishAllActivity ends every screen the app has open.
 */
object AppManager {
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * 结束所有Activity（退出程序）
     */
    fun finishAllActivity() {
        // A copy is walked because each finished activity removes itself in onDestroy.
        for (activity in ArrayList(activityStack)) {
            // Activities already finishing are skipped so finish is not requested twice.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        // Cleared at once. The removeActivity calls from the later onDestroy callbacks then find
        // nothing to remove.
        activityStack.clear()
    }
}
