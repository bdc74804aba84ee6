/*
 * Each animator frame, the index fixed at construction picks which dice image of the ActivityFour
 * moves.
 */
package app.clicklisteners

import android.animation.ValueAnimator
import com.elsalor.dicerollsns.ActivityFour

class DiceAnimationListener(private val activity: ActivityFour, private val index: Int) : ValueAnimator.AnimatorUpdateListener {

    // Moves one of the four dice images along the animated value.
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Index 0 or anything above 2 moves sideways, while 1 and 2 move vertically; the animator
        // must yield Float values or the cast throws.
        when (index) {
            0 -> activity.diceImage.translationX = animation.animatedValue as Float
            1 -> activity.diceImage2.translationY = animation.animatedValue as Float
            2 -> activity.diceImage3.translationY = animation.animatedValue as Float
            else -> activity.diceImage4.translationX = animation.animatedValue as Float
        }
    }
}
