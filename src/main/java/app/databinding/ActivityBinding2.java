/*
 * Holds a typed field for each view of the two-dice layout, so screen code reaches the dice, their
 * hold views and the controls directly. A concrete subclass hands the root and the views to the
 * constructor, which fixes them for the binding's lifetime. The included app bar arrives as a
 * ViewBindingHelper rather than as separate icon fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import app.viewbinding.ViewBindingHelper;

/**
 * Base of the two-dice bindings (activity_main). The fields are set once, in the constructor, in
 * the order the Impl classes pass the views.
 */
public abstract class ActivityBinding2 extends ViewDataBinding {

    public final AdView adView;
    public final ViewBindingHelper appBarId;
    public final LinearLayout bottomBar;
    public final ConstraintLayout mainLayout;
    public final Button clickMeBtnId;
    /**
     * Dice one and two; hold1Id and hold2Id use the same numbering, so the two pairs must be
     * indexed together.
     */
    public final ImageView dice1Id;
    public final ImageView dice2Id;
    public final ImageView hold1Id;
    public final ImageView hold2Id;
    public final ImageView holdBtnId;
    public final Button minusBtnId;
    public final Button plusBtnId;
    public final ConstraintLayout captionLayout;
    public final TextView resultText;

    /**
     * Argument order alone decides which view lands in which field; with several ImageView and
     * Button parameters side by side, a swapped argument compiles unnoticed.
     */
    public ActivityBinding2(View root, AdView adView, ViewBindingHelper appBarId, LinearLayout bottomBar,
            ConstraintLayout mainLayout, Button clickMeBtnId, ImageView dice1Id, ImageView dice2Id,
            ImageView hold1Id, ImageView hold2Id, ImageView holdBtnId, Button minusBtnId, Button plusBtnId,
            ConstraintLayout captionLayout, TextView resultText) {
        // ViewDataBinding keeps root as this binding's root view; Java requires this call before
        // the field assignments.
        super(root);
        this.adView = adView;
        this.appBarId = appBarId;
        this.bottomBar = bottomBar;
        this.mainLayout = mainLayout;
        this.clickMeBtnId = clickMeBtnId;
        this.dice1Id = dice1Id;
        this.dice2Id = dice2Id;
        this.hold1Id = hold1Id;
        this.hold2Id = hold2Id;
        this.holdBtnId = holdBtnId;
        this.minusBtnId = minusBtnId;
        this.plusBtnId = plusBtnId;
        this.captionLayout = captionLayout;
        this.resultText = resultText;
    }
}
