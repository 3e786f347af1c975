// Replacement for LDialog's top.limuyang2.ldialog.base.ViewHandlerListener (a library no registry serves), written
// from the app's calls; not the library's code. Binds the dialog's views once its layout is inflated.
package top.limuyang2.ldialog.base

abstract class ViewHandlerListener {
    abstract fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>)
}
