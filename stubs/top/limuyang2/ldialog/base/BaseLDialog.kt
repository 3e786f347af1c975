// Replacement for LDialog's top.limuyang2.ldialog.base.BaseLDialog (a library no registry serves), written from the
// app's calls; not the library's code. An androidx DialogFragment built from a layout id, with a width scale, a
// gravity, a window background and cancel flags, handing its views to a ViewHandlerListener.
package top.limuyang2.ldialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseLDialog<T : BaseLDialog<T>> : DialogFragment() {
    internal var fragmentManagerToShow: FragmentManager? = null

    @LayoutRes
    private var layoutRes = 0
    private var widthScale = 0f
    private var gravity = 0
    @DrawableRes
    private var backgroundDrawableRes = 0
    private var cancelableOutside = true
    private var viewHandlerListener: ViewHandlerListener? = null

    @Suppress("UNCHECKED_CAST")
    private fun self(): T = this as T

    fun setLayoutRes(@LayoutRes layoutRes: Int): T {
        this.layoutRes = layoutRes
        return self()
    }

    /** Window width as a share of the screen width (0 leaves it wrap_content). */
    fun setWidthScale(scale: Float): T {
        widthScale = scale
        return self()
    }

    fun setGravity(gravity: Int): T {
        this.gravity = gravity
        return self()
    }

    /** 0 gives a transparent window, so the layout's own background shows. */
    fun setBackgroundDrawableRes(@DrawableRes resId: Int): T {
        backgroundDrawableRes = resId
        return self()
    }

    /** Back key and touches outside both close the dialog, or neither does. */
    fun setCancelableAll(cancelable: Boolean): T {
        isCancelable = cancelable
        cancelableOutside = cancelable
        return self()
    }

    fun setViewHandlerListener(listener: ViewHandlerListener): T {
        viewHandlerListener = listener
        return self()
    }

    fun setViewHandlerListener(block: (holder: ViewHolder, dialog: BaseLDialog<*>) -> Unit): T {
        viewHandlerListener = object : ViewHandlerListener() {
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) = block(holder, dialog)
        }
        return self()
    }

    /** Shows the dialog with the FragmentManager it was built for. */
    fun show(): T {
        show(fragmentManagerToShow!!, javaClass.simpleName)
        return self()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHandlerListener?.convertView(ViewHolder(view), this)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(isCancelable && cancelableOutside)
        val window = dialog.window ?: return
        if (backgroundDrawableRes != 0) window.setBackgroundDrawableResource(backgroundDrawableRes)
        else window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = if (widthScale > 0f) (resources.displayMetrics.widthPixels * widthScale).toInt()
        else WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        if (gravity != 0) params.gravity = gravity
        window.attributes = params
    }
}
