/*
 * Holds a typed field for each view of the six-dice layout, so screen code reaches the six dice,
 * their six hold views and the controls directly. inflate gets the layout's binding and casts it
 * to this base, and the concrete subclass passes every view to the constructor, which fixes them
 * for the binding's lifetime. The layout's bar, background and sum views go here by their own
 * names (bannerBar, bgLayout, tvSum), not by the names the other dice bindings use. The app bar
 * arrives as a ViewBindingHelper.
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
 * Base of the six-dice bindings (activity_six). The fields are set once, in the constructor, in
 * the order the Impl classes pass the views.
 */
public abstract class SixDiceBinding extends ViewDataBinding {

    public final AdView adView;
    public final ViewBindingHelper appBarId;
    public final LinearLayout bannerBar;
    public final ConstraintLayout bgLayout;
    public final Button clickMeBtnId;
    /**
     * Dice one to six; hold1Id to hold6Id use the same numbering, so code that loops over dice by
     * number must index both sets together.
     */
    public final ImageView dice1Id;
    public final ImageView dice2Id;
    public final ImageView dice3Id;
    public final ImageView dice4Id;
    public final ImageView dice5Id;
    public final ImageView dice6Id;
    public final ImageView hold1Id;
    public final ImageView hold2Id;
    public final ImageView hold3Id;
    public final ImageView hold4Id;
    public final ImageView hold5Id;
    public final ImageView hold6Id;
    public final ImageView holdBtnId;
    public final Button minusBtnId;
    public final Button plusBtnId;
    public final ConstraintLayout summContainer;
    public final TextView tvSum;

    /**
     * This is the longest parameter list of the dice bindings: twelve ImageView parameters for
     * dice and holds, plus the hold switch, sit in a row. A subclass that passes two of them in
     * the wrong order still compiles, so the parameter order is the contract.
     */
    public SixDiceBinding(View root, AdView adView, ViewBindingHelper appBarId, LinearLayout bannerBar,
            ConstraintLayout bgLayout, Button clickMeBtnId, ImageView dice1Id, ImageView dice2Id,
            ImageView dice3Id, ImageView dice4Id, ImageView dice5Id, ImageView dice6Id, ImageView hold1Id,
            ImageView hold2Id, ImageView hold3Id, ImageView hold4Id, ImageView hold5Id, ImageView hold6Id,
            ImageView holdBtnId, Button minusBtnId, Button plusBtnId, ConstraintLayout summContainer,
            TextView tvSum) {
        // ViewDataBinding keeps root as this binding's root view; it must be called before the
        // fields are assigned.
        super(root);
        this.adView = adView;
        this.appBarId = appBarId;
        this.bannerBar = bannerBar;
        this.bgLayout = bgLayout;
        this.clickMeBtnId = clickMeBtnId;
        this.dice1Id = dice1Id;
        this.dice2Id = dice2Id;
        this.dice3Id = dice3Id;
        this.dice4Id = dice4Id;
        this.dice5Id = dice5Id;
        this.dice6Id = dice6Id;
        this.hold1Id = hold1Id;
        this.hold2Id = hold2Id;
        this.hold3Id = hold3Id;
        this.hold4Id = hold4Id;
        this.hold5Id = hold5Id;
        this.hold6Id = hold6Id;
        this.holdBtnId = holdBtnId;
        this.minusBtnId = minusBtnId;
        this.plusBtnId = plusBtnId;
        this.summContainer = summContainer;
        this.tvSum = tvSum;
    }

    /**
     * inflateInternal builds the binding for R.layout.activity_six; the cast throws
     * ClassCastException if the result is not a SixDiceBinding.
     */
    public static SixDiceBinding inflate(LayoutInflater inflater) {
        return (SixDiceBinding) inflateInternal(inflater, R.layout.activity_six);
    }
}
