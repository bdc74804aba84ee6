package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import j6.ViewBindingHelper;

/**
 * Abstract base that keeps the views shared by the dice layouts. The fields are final and are set
 * once, in the constructor.
 */
public abstract class DiceBinding extends ViewDataBinding {

    public final AdView adView;
    public final ViewBindingHelper appBar;
    public final LinearLayout bottomNav;
    public final ConstraintLayout rootLayout;

    public final Button clickMeButton;
    public final ImageView dice1Image;
    public final Button minusButton;
    public final Button plusButton;
    public final ConstraintLayout summContainer;
    public final TextView  sumText;


    public static final int NONE = 0;

    public DiceBinding(View root, AdView adView, ViewBindingHelper aB,
                          LinearLayout bNav, ConstraintLayout rLayout,
                          Button clickMebutn, ImageView dice1image,
                          Button minusBtn, Button plsBtn, ConstraintLayout summRoot, TextView scoreSummary
    ) {
        super(root);

        // Each reference is stored as passed, with no null check. A null argument, such as a
        // missing app bar, stays null in its field.
        this.adView = adView;
        this.appBar = aB;
        this.bottomNav = bNav;
        this.rootLayout = rLayout;
        this.clickMeButton = clickMebutn;
        this.dice1Image = dice1image;
        this.minusButton = minusBtn;
        this.plusButton = plsBtn;
        // Parameter names differ from the fields here: summRoot becomes summContainer, and
        // scoreSummary becomes sumText.
        this.summContainer = summRoot;
        this.sumText = scoreSummary;
    }
}
