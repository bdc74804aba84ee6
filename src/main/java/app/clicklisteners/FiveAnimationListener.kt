package app.clicklisteners

import android.animation.ValueAnimator
import com.elsalor.dicerollsns.ActivityFive

internal class FiveAnimationListener(
    private val activity: ActivityFive,
    private val index: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Indexes 0 and 3 slide along X, and 1 and 2 along Y. Any other index moves fifthDiceView
        // along Y. Animated values must be Float.
        when (index) {
            0 -> activity.firstDiceView.translationX = animation.animatedValue as Float
            1 -> activity.secondDiceView.translationY = animation.animatedValue as Float
            2 -> activity.thirdDiceView.translationY = animation.animatedValue as Float
            3 -> activity.fourthDiceView.translationX = animation.animatedValue as Float
            else -> activity.fifthDiceView.translationY = animation.animatedValue as Float
        }
    }
}
