/*
 * Applies each animated value as a translation to one of ActivityThree's three dice images, chosen
 * by index.
 */
package app.clicklisteners

import android.animation.ValueAnimator
import com.elsalor.dicerollsns.ActivityThree

internal class ThreeAnimationListener(
    private val activity: ActivityThree,
    private val index: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (index) {
            // Index 0 slides diceImage along X, index 1 slides diceImage2 along Y, and any other
            // index slides diceImage3 along Y. Each value must be a Float.
            0 -> activity.diceImage.translationX = animation.animatedValue as Float
            1 -> activity.diceImage2.translationY = animation.animatedValue as Float
            else -> activity.diceImage3.translationY = animation.animatedValue as Float
        }
    }
}
