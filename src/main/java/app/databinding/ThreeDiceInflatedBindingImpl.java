/*
 * Binds ThreeDiceBinding from views the caller already holds. The constructor passes its arguments
 * straight to the superclass in the same order, with no id lookup, no tags set and no rebind
 * request. The id table lists the same 17 slots as the other ThreeDiceBinding classes.
 * executeBindings and hasPendingBindings only reset and test the flag under a shared lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.ViewBindingHelper;

import com.google.android.gms.ads.AdView;
import com.elsalor.dicerollsns.R;

public final class ThreeDiceInflatedBindingImpl extends ThreeDiceBinding {

    /**
     * Filled once in the static block below; each view id maps to one slot from 1 to 17.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at 0, and this class only ever writes 0, so hasPendingBindings returns false unless code outside the
     * class sets it.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.app_bar_id, 1);
        sViewsWithIds.put(R.id.dice1_id, 2);
        sViewsWithIds.put(R.id.dice2_id, 3);
        sViewsWithIds.put(R.id.dice3_id, 4);
        sViewsWithIds.put(R.id.bottom_nav, 5);
        sViewsWithIds.put(R.id.minus_btn_id, 6);
        sViewsWithIds.put(R.id.click_me_btn_id, 7);
        sViewsWithIds.put(R.id.plus_btn_id, 8);
        sViewsWithIds.put(R.id.adView_container, 9);
        sViewsWithIds.put(R.id.adView, 10);
        sViewsWithIds.put(R.id.summ_container, 11);
        sViewsWithIds.put(R.id.tv_sum, 12);
        sViewsWithIds.put(R.id.iv_ball, 13);
        sViewsWithIds.put(R.id.ivHoldSwitchMain, 14);
        sViewsWithIds.put(R.id.ivHoldDice1, 15);
        sViewsWithIds.put(R.id.ivHoldDice2, 16);
        sViewsWithIds.put(R.id.ivHoldDice3, 17);
    }

    @Override
    public final void executeBindings() {
        // Same lock as hasPendingBindings, so the 64-bit value is read and written whole across threads.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * This class neither reads nor checks its arguments. appBarMain arrives as a ViewBindingHelper
     * rather than a raw View, so no bind call is made here.
     */
    public ThreeDiceInflatedBindingImpl(View root, AdView adView, ViewBindingHelper appBarMain, LinearLayout bottomNav,
            ConstraintLayout constraintLayoutDice, Button clickMeBtn, ImageView dice1, ImageView dice2,
            ImageView dice3, ImageView ivHoldDice1, ImageView ivHoldDice2, ImageView ivHoldDice3,
            ImageView ivHoldSwitchMain, Button minusBtn, Button plusBtn, ConstraintLayout summMain,
            TextView tvSumMain) {
        // Unlike the other constructors, nothing follows super(): dirtyFlags stays 0 and no rebind
        // is requested.
        super(root, adView, appBarMain, bottomNav, constraintLayoutDice, clickMeBtn, dice1, dice2, dice3,
                ivHoldDice1, ivHoldDice2, ivHoldDice3, ivHoldSwitchMain, minusBtn, plusBtn, summMain, tvSumMain);
    }
}
