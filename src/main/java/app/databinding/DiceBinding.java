/*
 * Holds typed references to the views of one screen layout, so callers can reach them as fields
 * instead of looking them up by ID. The constructor passes the root view to ViewDataBinding and
 * then stores each view, and inflate builds an instance from the activity_one layout resource.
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

public abstract class DiceBinding extends ViewDataBinding {

    public final AdView adView;
    public final ViewBindingHelper appBarId;
    public final LinearLayout bottomNav;
    public final ConstraintLayout rootLayout;

    public final Button clickMeBtnId;
    public final ImageView dice1Id;
    public final Button minusBtnId;
    public final Button plusBtnId;
    public final ConstraintLayout summContainer;
    public final TextView  sumText;


    public static final int NONE = 0;

    /**
     * Parameters map to fields only by position, so reordering them silently swaps views of the
     * same type, such as the Buttons. Null arguments are stored as null.
     */
    public DiceBinding(View root, AdView adView, ViewBindingHelper aB,
                          LinearLayout bNav, ConstraintLayout rLayout,
                          Button clickMebutn, ImageView dice1image,
                          Button minusBtn, Button plsBtn, ConstraintLayout summRoot, TextView scoreSummary
    ) {
        super(root);

        this.adView = adView;
        this.appBarId = aB;
        this.bottomNav = bNav;
        this.rootLayout = rLayout;
        this.clickMeBtnId = clickMebutn;
        this.dice1Id = dice1image;
        this.minusBtnId = minusBtn;
        this.plusBtnId = plsBtn;
        this.summContainer = summRoot;
        this.sumText = scoreSummary;
    }

    /**
     * The result is cast without a check, so a layout bound to another class fails here with
     * ClassCastException.
     */
    public static DiceBinding inflate(LayoutInflater inflater) {
        return (DiceBinding) inflateInternal(inflater, R.layout.activity_one);
    }
}
