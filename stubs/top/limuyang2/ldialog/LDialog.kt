// Replacement for LDialog's top.limuyang2.ldialog.LDialog (a library no registry serves), written from the app's
// calls; not the library's code. The concrete dialog: LDialog.init(fragmentManager).setLayoutRes(...)...show().
package top.limuyang2.ldialog

import androidx.fragment.app.FragmentManager
import top.limuyang2.ldialog.base.BaseLDialog

class LDialog : BaseLDialog<LDialog>() {
    companion object {
        @JvmStatic
        fun init(fragmentManager: FragmentManager): LDialog {
            val dialog = LDialog()
            dialog.fragmentManagerToShow = fragmentManager
            return dialog
        }
    }
}
