/*
 * Encodes text into a QR matrix with ZXing and paints it, one pixel per cell, into an ARGB bitmap.
 * Null is returned for input that can't give an image.
 */
package com.rentenor.snail.android.util

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 名称：二维码生成
 */
object QRCodeUtil {

    /**
     * Black-on-white QR code of the content, sizePx square; null for empty content or a size
     * that can't be drawn.
     */
    @JvmStatic
    fun createQRCodeBitmap(content: String?, sizePx: Int): Bitmap? {
        if (TextUtils.isEmpty(content) || sizePx <= 0) {
            return null
        }
        // UTF-8 lets non-ASCII content encode; MARGIN 1 keeps the white quiet border one module
        // wide.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to 1
        )
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
            val pixels = IntArray(sizePx * sizePx)
            for (y in 0 until sizePx) {
                for (x in 0 until sizePx) {
                    // Row-major: pixel (x, y) lands at y * sizePx + x, e.g. (2, 1) at index 5 when
                    // sizePx is 3.
                    pixels[y * sizePx + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
            // The stride sizePx matches the row-major layout of pixels.
            bitmap.setPixels(pixels, 0, sizePx, 0, 0, sizePx, sizePx)
            bitmap
        } catch (e: WriterException) {
            null
        }
    }
}
