/*
 * A plain Dialog with a cancelable property that writes through to Dialog.setCancelable, and a
 * generic findViewById that returns the caller's view type.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.View

/** The app's plain dialog (the rate-the-app dialog on every screen). */
class InfoDialog(context: Context) : Dialog(context) {
    /** Whether back or a tap outside closes the dialog; set through Dialog.setCancelable. */
    var cancelable: Boolean = true
        @JvmName("setCancelableFlag")
        set(value) {
            field = value
            // The backing field and the dialog's own setting change together, but only when the
            // change goes through this property.
            setCancelable(value)
        }

    // Views of the dialog's own layout are found, as in AppCompat's dialogs.
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T
}
