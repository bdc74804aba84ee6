/*
 * Returns the exact Drawable an ImageView holds once a background resource is set on it, so the
 * caller keeps working with that object.
 */
package anim

import android.graphics.drawable.Drawable
import android.widget.ImageView

object DrawableHelper {
    /** Sets drawableRes as the view's background and returns it; message is the null-check text. */
    @JvmStatic
    fun applyDrawable(view: ImageView, drawableRes: Int, message: String): Drawable {
        view.setBackgroundResource(drawableRes)
        // checkNotNull throws IllegalStateException with message as its text when the view is left
        // with no background.
        return checkNotNull(view.background) { message }
    }
}
