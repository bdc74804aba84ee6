/*
 * Holds a typed field for each view of the four-dice layout, so screen code reaches the dice,
 * their hold views and the controls directly. inflate gets the layout's binding and casts it to
 * this base, and the concrete subclass passes every view to the constructor, which fixes them. Its
 * names for the hold views, the hold switch and the sum text differ from those of the other dice
 * bindings. Code shared between screens therefore has to name each base's fields separately.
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
 * Base of the four-dice bindings (activity_four). The fields are set once, in the constructor, in
 * the order the Impl classes pass the views.
 */
public abstract class FourDiceBindingBase extends ViewDataBinding {

    public final AdView adView;
    public final ViewBindingHelper appBarId;
    public final LinearLayout bottomBar;
    public final ConstraintLayout mainLayout;
    public final Button clickMeBtnId;
    public final ImageView dice1Id;
    public final ImageView dice2Id;
    public final ImageView dice3Id;
    public final ImageView dice4Id;
    /**
     * holdMark1 to holdMark4 use the numbering of dice1Id to dice4Id, so the two sets must be
     * indexed together.
     */
    public final ImageView holdMark1;
    public final ImageView holdMark2;
    public final ImageView holdMark3;
    public final ImageView holdMark4;
    public final ImageView holdBtn;
    public final Button minusBtnId;
    public final Button plusBtnId;
    public final ConstraintLayout summContainer;
    public final TextView summText;

    /**
     * Argument order alone decides which view lands in which field; with runs of ImageView and
     * Button parameters, a swapped argument compiles and binds the wrong view.
     */
    public FourDiceBindingBase(View root, AdView adView, ViewBindingHelper appBarId, LinearLayout bottomBar,
            ConstraintLayout mainLayout, Button clickMeBtnId, ImageView dice1Id, ImageView dice2Id,
            ImageView dice3Id, ImageView dice4Id, ImageView holdMark1, ImageView holdMark2,
            ImageView holdMark3, ImageView holdMark4, ImageView holdBtn, Button minusBtnId,
            Button plusBtnId, ConstraintLayout summContainer, TextView summText) {
        // ViewDataBinding keeps root as this binding's root view; it has to be called before any
        // field is set.
        super(root);
        this.adView = adView;
        this.appBarId = appBarId;
        this.bottomBar = bottomBar;
        this.mainLayout = mainLayout;
        this.clickMeBtnId = clickMeBtnId;
        this.dice1Id = dice1Id;
        this.dice2Id = dice2Id;
        this.dice3Id = dice3Id;
        this.dice4Id = dice4Id;
        this.holdMark1 = holdMark1;
        this.holdMark2 = holdMark2;
        this.holdMark3 = holdMark3;
        this.holdMark4 = holdMark4;
        this.holdBtn = holdBtn;
        this.minusBtnId = minusBtnId;
        this.plusBtnId = plusBtnId;
        this.summContainer = summContainer;
        this.summText = summText;
    }

    /**
     * inflateInternal builds the binding for R.layout.activity_four; a result that is not a
     * FourDiceBindingBase makes the cast throw ClassCastException.
     */
    public static FourDiceBindingBase inflate(LayoutInflater inflater) {
        return (FourDiceBindingBase) inflateInternal(inflater, R.layout.activity_four);
    }
}
