package com.rentenor.snail.android.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 名称：图片保存到相册
 */
object ImgFileUtils {

    /**
     * Saves the bitmap as a JPEG in the phone's public Pictures folder (the caller has asked for
     * storage / all-files access first) and lets the gallery list it. 返回 1 成功，0 失败
     */
    @JvmStatic
    fun saveImageToGallery(context: Context, bitmap: Bitmap): Int {
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // mkdirs can fail, e.g. without storage access; then 0 is returned.
        if (!dir.exists() && !dir.mkdirs()) {
            return 0
        }
        // The millisecond timestamp gives each save its own file name.
        val file = File(dir, "snail_" + System.currentTimeMillis() + ".jpg")
        val saved = try {
            // use closes the stream even if compress throws; 100 is the highest JPEG quality.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: IOException) {
            false
        }
        if (!saved) {
            return 0
        }
        // The scan runs asynchronously and may finish after 1 has been returned.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
        return 1
    }
}
