/*
 * Displays an image passed in the "photo" extra and lets the user save it to the gallery. The save
 * button first asks PermissionX for storage read and write rights. On Android 11 and later it also
 * needs all-files access; if that is missing, it opens the system settings page for this package
 * instead of saving, so the user must tap again. view2BitmapUtil then loads the same address as a
 * bitmap through Glide, saves it and reports the result behind a loading dialog.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.Toaster
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.DialogUtil
import com.rentenor.snail.android.databinding.PhotoUiBinding
import com.rentenor.snail.android.util.ImgFileUtils
import com.rentenor.snail.android.util.NavigationBarUtil
import com.permissionx.guolindev.PermissionX
import com.xuexiang.xui.utils.StatusBarUtils

class PhotoUI : BaseViewBindingActivity<PhotoUiBinding>() {
    /**
     * Image address from the launching intent, null if the extra is absent; both Glide loads use
     * it.
     */
    var photo :String? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photo = intent.getStringExtra("photo")
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight,this)
        StatusBarUtils.initStatusBarStyle(this, true, 0)
        Glide.with(this).load(photo).into(binding.ivHead)
        binding.included.ivBack.setOnClickListener { finish() }

        binding.tvSavePhoto.setOnClickListener {
            PermissionX.init(this)
                .permissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request{allGranted, grantedList,deniedList ->
                    if(allGranted){
                        // Example: on API 30 without all-files access, granting the runtime
                        // permissions still leads to the settings screen, and nothing is saved on
                        // this tap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.data = Uri.fromParts("package",packageName,null)
                                startActivity(intent)
                            }else{
                                view2BitmapUtil()
                            }
                        }else{
                            view2BitmapUtil()
                        }
                    }else{
                        Toaster.showShort("保存图片需要您手机的读写权限")
                    }
                }

        }
    }

    /**
     * Shows a loading dialog, loads photo as a Bitmap into a custom target and writes it with
     * ImgFileUtils. The dialog is closed on both the success and the failure path.
     */
    private fun view2BitmapUtil(){
        // 创建并显示Loading对话框
        val loadingDialog = DialogUtil.createLoadingDialog(this, "保存中...")
        Glide.with(this)
            .asBitmap()
            .load(photo)
            .into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val saveImageToGallery = ImgFileUtils.saveImageToGallery(this@PhotoUI, resource)
                    val handler = Handler(Looper.getMainLooper())
                    // The dialog stays at least one second after the save so it doesn't just
                    // flash. If the image fails to load, this never runs and onLoadFailed
                    // closes the dialog instead.
                    handler.postDelayed({
                        // 关闭Loading
                        loadingDialog!!.dismiss()
                        // Only a return value of 1 shows the success toast; any other value just
                        // closes the dialog.
                        if (saveImageToGallery == 1) {
                            Toaster.showShort("图片已保存至手机图库")
                        }
                    }, 1000)
                }

                // Nothing to release here, since the bitmap is only passed to the save helper and
                // is not kept by this target.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    loadingDialog?.dismiss()
                }


            })
    }


    override fun getViewBinding(): PhotoUiBinding {
        return PhotoUiBinding.inflate(layoutInflater)
    }
}
