/*
 * Hosts the app's bottom-tab home screen, swapping four content fragments in one container and
 * gating three of the tabs behind login. Tab clicks and incoming intents set index, then
 * setViewChange updates the tab icons and labels and calls replaceFragment to hide the old
 * fragment and show or create the new one. On creation it also asks the server whether a newer app
 * version exists and, if so, shows an upgrade dialog whose views are kept in fields so the
 * download listener can update progress. It preloads a reward video ad on creation and releases it
 * on destroy, and a second back press within two seconds closes every activity.
 */
package com.rentenor.snail.android

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.base_config.AppManager
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.ActivityMainBinding
import com.rentenor.snail.android.login.LoginManage
import com.rentenor.snail.android.login.OneKeyLoginManager
import com.rentenor.snail.android.mine.MineFragment
import com.rentenor.snail.android.playlet.PlayletFragment
import com.rentenor.snail.android.popularity.PopularityFragment
import com.rentenor.snail.android.popularity.bean.VersionUpgradeBean
import com.rentenor.snail.android.shopping.ShoppingCartFragment
import com.rentenor.snail.android.util.ParameterJointUtil
import com.kc.openset.OSETSplash
import com.kc.openset.ad.OSETRewardVideoCache
import com.xuexiang.xui.utils.StatusBarUtils

import java.io.File

import top.limuyang2.ldialog.LDialog

class MainActivity : BaseViewBindingActivity<ActivityMainBinding>(), View.OnClickListener {
    /**
     * The fragment now shown in R.id.frameLayout; replaceFragment hides it before switching.
     */
    private var currentFragment: Fragment? = null
    /**
     * Selected tab position; 0 to 3 match the tab views highlighted in setViewChange.
     */
    private var index = 0


    private var touchTime: Long = 0 // 上次点击时间


    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Lets a caller that reuses this activity pick a tab with the "currentPosition" extra, which
     * defaults to 0; unlike onClick, this path does no login check.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            index = intent.getIntExtra("currentPosition", 0)
            setViewChange()
        }
    }

    /**
     * setViewChange runs with index still 0, so the first tab is shown before any click listener
     * is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OSETSplash.getInstance().updateActivity(this)
        StatusBarUtils.initStatusBarStyle(this, true, 0)
        setViewChange()
        listenerView()
        versionUpgradeData()
        advCache()
    }

    private fun listenerView() {
        binding.llPopularity.setOnClickListener(this)
        binding.llShopping.setOnClickListener(this)
        binding.llLive.setOnClickListener(this)
        binding.llPlaylet.setOnClickListener(this)
        binding.llMine.setOnClickListener(this)
    }

    fun setViewChange() {
        val isRecommend = (index == 0)
        val isEBook = index == 1
        val isFootprint = index == 2
        val isMine = index == 3
        binding.ivPopularity.isSelected = isRecommend
        binding.tvPopularity.isSelected=isRecommend
        binding.ivShopping.isSelected = isEBook
        binding.tvShopping.isSelected = isEBook
        binding.ivPlaylet.isSelected = isFootprint
        binding.tvPlaylet.isSelected = isFootprint
        binding.ivMine.isSelected = isMine
        binding.tvMine.isSelected = isMine
        replaceFragment()
    }

    /**
     * Each fragment is added once, tagged with its index as text ("0" to "3"), and later found by
     * that tag and shown or hidden, so switching tabs keeps each fragment's state instead of
     * recreating it.
     */
    private fun replaceFragment() {
        if (currentFragment != null) {
            val transaction = supportFragmentManager
                .beginTransaction()
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, at the cost of the change being lost if that state is restored.
            transaction.hide(currentFragment!!).commitAllowingStateLoss()
        }
        // Looking up the tag first means a fragment the FragmentManager restored is reused rather
        // than a second copy being added.
        currentFragment =
            supportFragmentManager.findFragmentByTag(index.toString() + "")
        if (currentFragment == null) {
            when (index) {
                0 -> currentFragment = PopularityFragment()
                1 -> currentFragment = ShoppingCartFragment()
                2 -> currentFragment = PlayletFragment()
                3 -> currentFragment = MineFragment()
                4 -> currentFragment = MineFragment()
            }
            val transaction = supportFragmentManager
                .beginTransaction()
            transaction.add(
                R.id.frameLayout,
                currentFragment!!,
                index.toString() + ""
            ).commitAllowingStateLoss()
        } else {
            val transaction = supportFragmentManager
                .beginTransaction()
            transaction.show(currentFragment!!).commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llPopularity -> {
                index = 0
                setViewChange()
            }
            R.id.llShopping -> {
                // Tabs 1 to 3 need a signed-in user; otherwise the one-key login flow starts and
                // index and the shown tab stay unchanged.
                if (!LoginManage.loginStatus()) {
                    OneKeyLoginManager.manage(applicationContext, this@MainActivity)
                    return
                }
                index = 1
                setViewChange()
            }
            R.id.llLive -> {
            }
            R.id.llPlaylet -> {
                if (!LoginManage.loginStatus()) {
                    OneKeyLoginManager.manage(applicationContext, this@MainActivity)
                    return
                }
                index = 2
                setViewChange()
            }
            R.id.llMine -> {
                if (!LoginManage.loginStatus()) {
                    OneKeyLoginManager.manage(applicationContext, this@MainActivity)
                    return
                }
                index = 3
                setViewChange()
            }
        }
    }

    /**
     * Back is consumed on ACTION_DOWN; with touchTime starting at 0 the first press only shows a
     * toast. For example, a press at 10000 ms stores touchTime, and a second at 11500 ms is 1500
     * ms later, not over 2000, so all activities are finished.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            if (System.currentTimeMillis() - touchTime > 2000L) {
                Toaster.showShort("再按一次退出程序")
                touchTime = System.currentTimeMillis()
            } else {
                AppManager.finishAllActivity()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

  /**
     * 版本更新
     */
    private fun versionUpgradeData() {
        // The request timestamp is sent in the body and covered by the signature header built from
        // the same map.
        val signTime = System.currentTimeMillis().toString()
        // Falls back to a fixed version name when the package info has none.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: "1.1.6"
        val map = hashMapOf("type" to "2","version" to versionName, "signTime" to signTime)
        scopeNetLife {
            val versionUpgrade = Post<VersionUpgradeBean>("/api/core/appUpgrade/getNew") {
                json(map)
                // The sign header is computed from the same map sent as the JSON body, so any
                // field added to the body must be added to map before this call.
                val sign = ParameterJointUtil.valueSort(map)
                addHeader("sign", sign)
            }.await()
            // Only isUpdate equal to 1 opens the dialog; any other value leaves the screen as is.
            if (versionUpgrade.isUpdate ==1){
                versionUpgradeDialog(versionUpgrade)
            }

        }
    }

    /**
     * These dialog views are filled in by versionUpgradeDialog's view handler and read by
     * listenerAdapter, so they stay null until the dialog has been built.
     */
    var number_progress_bar:ProgressBar? = null
    var llProgress:LinearLayout? = null
    var tvSure:TextView? = null
    var tv_percent:TextView? = null

    /**
     * 版本更新弹窗
     */
    private fun versionUpgradeDialog(data: VersionUpgradeBean){
        LDialog.init(supportFragmentManager)
                .setLayoutRes(R.layout.version_upgrade_dialog)
                .setWidthScale(0.8f)
                .setGravity(Gravity.CENTER)
                .setBackgroundDrawableRes(R.drawable.white_5_shape)
                .setViewHandlerListener{ viewHolder, dialog ->
                    val tvVersion = viewHolder.getView<TextView>(R.id.tvVersion)
                    val tvContent = viewHolder.getView<TextView>(R.id.tvContent)
                    llProgress = viewHolder.getView(R.id.llProgress)
                    number_progress_bar = viewHolder.getView(R.id.number_progress_bar)
                    tv_percent = viewHolder.getView(R.id.tv_percent)
                    tvSure = viewHolder.getView(R.id.tvSure)

                    tvVersion.text = "V${data.newVersion}"
                    tvContent.text = data.updateDescription

                    tvSure!!.setOnClickListener {
                        downLoadApk(data.pkgUrl)
                    }
                }
                .apply {
                    // For a forced update both cancel options are turned off, so the dialog cannot
                    // be dismissed and the user can only download.
                    if (data.forced==1){
                        setCancelableAll(false)
                        setCancelable(false)
                    }
                }


                .show()
    }

    /**
     * Kept in a field so the download manager built for the current download outlives this method.
     */
    private var manager: DownloadManager? = null

    /**
     * Only reached from the dialog's confirm button, which guarantees the view fields used by
     * listenerAdapter have been set.
     */
    private fun downLoadApk(pkgUrl:String) {
        manager = DownloadManager.Builder(this).run {
                apkUrl(pkgUrl)
                apkName("snail.apk")
                smallIcon(R.mipmap.app_logo)
                jumpInstallPage(true)
                showNotification(false)
                showBgdToast(false)
                onDownloadListener(listenerAdapter)
                build()
            }
        manager?.download()
    }

    private val listenerAdapter: OnDownloadListenerAdapter = object : OnDownloadListenerAdapter() {
        /**
         * 下载中
         *
         * @param max      总进度
         * @param progress 当前进度
         */
        override fun downloading(max: Int, progress: Int) {
            llProgress!!.visibility = View.VISIBLE
            // The confirm button stays unclickable while downloading, which blocks starting a
            // second download, and done makes it clickable again.
            tvSure!!.isClickable = false
            // Division is done in Double so partial progress is not truncated to 0; for example,
            // progress 512 of max 2048 gives 25.0, shown as 25%.
            val curr = (progress.toDouble() / max.toDouble()) * 100.0
            val percent = curr.toInt()
            number_progress_bar!!.max = 100
            number_progress_bar!!.progress = percent
            tv_percent!!.text =percent.toString() + "%"
        }

        /**
         * 下载完成
         *
         * @param apk 下载好的apk文件
         */
        override fun done(apk: File) {
            tvSure!!.isClickable = true
        }
    }

    /**
     * 广告缓存
     */
    private fun advCache() {
        // Starts loading a reward video on creation so it is ready before it is needed; onDestroy
        // releases this same shared instance.
        OSETRewardVideoCache.getInstance()
            .setContext(this)
            .setPosId("YOUR_REWARD_VIDEO_POS_ID")
            .startLoad()

    }

    override fun onDestroy() {
        super.onDestroy()
        OSETRewardVideoCache.getInstance().destroy()
    }

}
