/*
 * Sets a dialog's content from a layout resource, as a static call that Java code can make
 * directly.
 */
package ui

import android.app.Dialog

object DialogHelper {
    @JvmStatic
    fun setLayout(dialog: Dialog, layoutRes: Int) {
        dialog.setContentView(layoutRes)
    }
}
