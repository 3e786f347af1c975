package com.rentenor.snail.android.sms_code_dialog

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import com.rentenor.snail.android.databinding.DragViewBinding

/**
 * 名称：滑块拼图的拖动区域（drag_view）
 * The background fills the width; the piece (as tall as the background) moves along it with the
 * seek bar, whose progress is the piece's offset in view px. On release the offset is reported in
 * background-image px (view px divided by the image scale).
 */
class DragImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * attachToRoot true: the drag_view layout becomes this FrameLayout's children.
     */
    val binding: DragViewBinding = DragViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setUp; while null, a release is not reported and layoutBlock does nothing.
     */
    private var cover: Bitmap? = null
    private var block: Bitmap? = null

    /** View px per background-image px. */
    private var scale = 1f

    /** 松手时回调拼图块的位置（背景图像素） */
    private var dragListener: ((Float) -> Unit)? = null

    init {
        // FIT_XY stretches the piece to the size layoutBlock gives it, so it scales with the
        // background.
        binding.dragIvBlock.scaleType = ImageView.ScaleType.FIT_XY
        binding.dragSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is already in view px, so it is used as the translation as it stands.
                binding.dragIvBlock.translationX = progress.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.dragTvTips.visibility = View.GONE
                binding.dragVFlash.visibility = View.GONE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (cover == null) return
                // Converted to image px, e.g. progress 270 at scale 2.7 -> 100.0.
                dragListener?.invoke(seekBar.progress / scale)
            }
        })
    }

    fun setDragListener(listener: (Float) -> Unit) {
        dragListener = listener
    }

    /**
     * Shows a new puzzle: the background with its gap and the piece, piece back at the start.
     */
    fun setUp(cover: Bitmap, block: Bitmap) {
        this.cover = cover
        this.block = block
        binding.dragIvCover.setImageBitmap(cover)
        binding.dragIvBlock.setImageBitmap(block)
        binding.dragSb.isEnabled = true
        reset()
        // Deferred until after layout, since the cover's width may still be 0 at this point.
        post { layoutBlock() }
    }

    /** Piece and seek bar back at the start. */
    fun reset() {
        binding.dragSb.progress = 0
        binding.dragIvBlock.translationX = 0f
    }

    /** 验证成功：闪光扫过背景，不能再拖动 */
    fun ok() {
        binding.dragSb.isEnabled = false
        binding.dragTvTips.setDiyText("验证成功", "验证成功", 0xFF39B54A.toInt())
        binding.dragTvTips.visibility = View.VISIBLE
        binding.dragVFlash.visibility = View.VISIBLE
        // The flash starts again from the left and sweeps one cover width in 500 ms.
        binding.dragVFlash.translationX = 0f
        binding.dragVFlash.animate().translationX(binding.dragIvCover.width.toFloat())
            .setDuration(500).start()
    }

    /** 验证失败提示，拼图块回到起点 */
    fun fail() {
        binding.dragTvTips.setDiyText("验证失败：请重新拖动滑块", "验证失败", 0xFFFF4D4F.toInt())
        binding.dragTvTips.visibility = View.VISIBLE
        reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted, so that layoutBlock reads the cover width after the children have their new
        // sizes.
        post { layoutBlock() }
    }

    /**
     * Sizes the piece by the scale at which the background is shown and lets the seek bar run
     * over the background's width less the piece's.
     */
    private fun layoutBlock() {
        val cover = cover ?: return
        val block = block ?: return
        val width = binding.dragIvCover.width
        if (width <= 0 || cover.width <= 0) return
        // E.g. a 310 px wide cover shown 930 px wide gives scale 3; a 50 px piece becomes 150 px
        // and the seek bar max 780.
        scale = width.toFloat() / cover.width
        val blockWidth = Math.round(block.width * scale)
        val blockHeight = Math.round(cover.height * scale)
        val lp = binding.dragIvBlock.layoutParams
        // Params are set only when the size changes, so a repeated call does not request another
        // layout.
        if (lp.width != blockWidth || lp.height != blockHeight) {
            lp.width = blockWidth
            lp.height = blockHeight
            binding.dragIvBlock.layoutParams = lp
            // The flash (shown on success) spans the background's height, not the whole dialog's.
            binding.dragVFlash.layoutParams.height = blockHeight
        }
        // coerceAtLeast keeps max from going negative when the piece is wider than the shown
        // background.
        binding.dragSb.max = (width - blockWidth).coerceAtLeast(0)
    }
}
