/*
 * Holds a typed field for each view of the three-dice layout, so screen code reaches the dice,
 * their hold icons and the controls directly. inflate gets the layout's binding and casts it to
 * this base, and the concrete subclass passes every view to the constructor, which fixes them. On
 * the tablet layout the test builds this binding and checks each field against its view id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsalor.dicerollsns.R;
import com.google.android.gms.ads.AdView;

import app.viewbinding.ViewBindingHelper;

/**
 * Base of the three-dice bindings (activity_three). The fields are set once, in the constructor,
 * in the order the Impl classes pass the views.
 */
public abstract class ThreeDiceBinding extends ViewDataBinding {

    public final AdView adView;
    public final ViewBindingHelper appBarId;
    /**
     * On the tablet layout this is the view with id bottom_nav, and resultText is tv_sum; field
     * names do not follow the ids.
     */
    public final LinearLayout toolbarBottom;
    public final ConstraintLayout rootLayout;
    public final Button clickMeBtnId;
    public final ImageView dice1Id;
    public final ImageView dice2Id;
    public final ImageView dice3Id;
    /**
     * hold1Icon to hold3Icon are the views ivHoldDice1 to ivHoldDice3, and holdButton is
     * ivHoldSwitchMain.
     */
    public final ImageView hold1Icon;
    public final ImageView hold2Icon;
    public final ImageView hold3Icon;
    public final ImageView holdButton;
    public final Button minusBtnId;
    public final Button plusBtnId;
    public final ConstraintLayout summContainer;
    public final TextView resultText;

    public ThreeDiceBinding(View root, AdView adView, ViewBindingHelper appBarId, LinearLayout toolbarBottom,
            ConstraintLayout rootLayout, Button clickMeBtnId, ImageView dice1Id, ImageView dice2Id,
            ImageView dice3Id, ImageView hold1Icon, ImageView hold2Icon, ImageView hold3Icon,
            ImageView holdButton, Button minusBtnId, Button plusBtnId, ConstraintLayout summContainer,
            TextView resultText) {
        // On the tablet variant, root is the very view that is stored in rootLayout.
        super(root);
        this.adView = adView;
        this.appBarId = appBarId;
        this.toolbarBottom = toolbarBottom;
        this.rootLayout = rootLayout;
        this.clickMeBtnId = clickMeBtnId;
        this.dice1Id = dice1Id;
        this.dice2Id = dice2Id;
        this.dice3Id = dice3Id;
        this.hold1Icon = hold1Icon;
        this.hold2Icon = hold2Icon;
        this.hold3Icon = hold3Icon;
        this.holdButton = holdButton;
        this.minusBtnId = minusBtnId;
        this.plusBtnId = plusBtnId;
        this.summContainer = summContainer;
        this.resultText = resultText;
    }

    /**
     * inflateInternal builds the binding for R.layout.activity_three; a result that is not a
     * ThreeDiceBinding makes the cast throw ClassCastException.
     */
    public static ThreeDiceBinding inflate(LayoutInflater inflater) {
        return (ThreeDiceBinding) inflateInternal(inflater, R.layout.activity_three);
    }
}
