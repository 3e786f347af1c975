// Replacement for LDialog's top.limuyang2.ldialog.base.ViewHolder (a library no registry serves), written from the
// app's calls; not the library's code. Looks up (and remembers) the views of the dialog's layout.
package top.limuyang2.ldialog.base

import android.util.SparseArray
import android.view.View

class ViewHolder(val convertView: View) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        var view = views.get(viewId)
        if (view == null) {
            view = convertView.findViewById(viewId)
                ?: throw IllegalArgumentException("No view with id $viewId in the dialog layout")
            views.put(viewId, view)
        }
        return view as T
    }
}
