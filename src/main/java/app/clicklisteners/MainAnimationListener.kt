/*
 * Moves one of MainActivity's two dice images sideways by each animated value, picking the image
 * by index.
 */
package app.clicklisteners

import android.animation.ValueAnimator
import com.elsalor.dicerollsns.MainActivity

internal class MainAnimationListener(
    private val activity: MainActivity,
    private val index: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Index 0 drives diceImage and any other index drives diceImage2; a non-Float animated
        // value fails the cast.
        when (index) {
            0 -> activity.diceImage.translationX = animation.animatedValue as Float
            else -> activity.diceImage2.translationX = animation.animatedValue as Float
        }
    }
}
