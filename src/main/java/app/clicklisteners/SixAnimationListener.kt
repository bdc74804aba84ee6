package app.clicklisteners

import android.animation.ValueAnimator
import com.elsalor.dicerollsns.ActivitySix

internal class SixAnimationListener(
    private val activity: ActivitySix,
    private val index: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Indexes 0 and 3 slide along X, and 1, 2 and 4 along Y. Any other index moves diceView6
        // along Y. The animator must produce Float values.
        when (index) {
            0 -> activity.diceView1.translationX = animation.animatedValue as Float
            1 -> activity.diceView2.translationY = animation.animatedValue as Float
            2 -> activity.diceView3.translationY = animation.animatedValue as Float
            3 -> activity.diceView4.translationX = animation.animatedValue as Float
            4 -> activity.diceView5.translationY = animation.animatedValue as Float
            else -> activity.diceView6.translationY = animation.animatedValue as Float
        }
    }
}
