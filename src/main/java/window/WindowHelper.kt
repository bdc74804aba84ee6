/*
 * setUp's body is empty, so it changes nothing on the activity; @JvmStatic lets Java screens call
 * it as WindowHelper.setUp(activity).
 */
package window

import android.app.Activity

/**
 * Runs on each screen before its content is set. The theme already gives a window without an
 * action bar and the toolbar is set as the bar afterwards, so the window needs nothing more.
 */
object WindowHelper {
    @JvmStatic
    fun setUp(activity: Activity) {
    }
}
