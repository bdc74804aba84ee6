/*
 * Binds the landscape four-dice layout by mapping view IDs to slots, casting the filled slots, and
 * passing them in a fixed order to FourDiceBindingBase. A dirty flag, read and written only under
 * the instance lock, marks whether a binding pass is pending. The constructor sets it and requests
 * a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.elsalor.dicerollsns.R;

import app.viewbinding.ViewBindingHelper;

public final class FourDiceBindingLandscapeImpl extends FourDiceBindingBase {

    /**
     * Shared by all instances; slots 1 to 19, with 0 reserved for the root view.
     */
    public static final SparseIntArray VIEW_INDICES;

    /**
     * Begins as -1L, with all bits set, and is overwritten with 0x1L in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDICES = new SparseIntArray();

        VIEW_INDICES.put(R.id.app_bar_id, 1);
        VIEW_INDICES.put(R.id.dice1_id, 2);
        VIEW_INDICES.put(R.id.dice2_id, 3);
        VIEW_INDICES.put(R.id.dice3_id, 4);
        VIEW_INDICES.put(R.id.dice4_id, 5);
        VIEW_INDICES.put(R.id.bottom_nav, 6);
        VIEW_INDICES.put(R.id.minus_btn_id, 7);
        VIEW_INDICES.put(R.id.click_me_btn_id, 8);
        VIEW_INDICES.put(R.id.plus_btn_id, 9);
        VIEW_INDICES.put(R.id.adView_container, 10);
        VIEW_INDICES.put(R.id.adView, 11);
        VIEW_INDICES.put(R.id.summ_container, 12);
        VIEW_INDICES.put(R.id.tv_sum, 13);
        VIEW_INDICES.put(R.id.iv_ball, 14);
        VIEW_INDICES.put(R.id.ivHoldSwitchMain, 15);
        VIEW_INDICES.put(R.id.ivHoldDice1, 16);
        VIEW_INDICES.put(R.id.ivHoldDice2, 17);
        VIEW_INDICES.put(R.id.ivHoldDice3, 18);
        VIEW_INDICES.put(R.id.ivHoldDice4, 19);
    }


    public FourDiceBindingLandscapeImpl(View root) {
        // Slot count 20 must stay one above the highest table index.
        this(root, mapBindings(root, 20, VIEW_INDICES));
    }

    private FourDiceBindingLandscapeImpl(View root, Object[] bindings) {
        // bindings[6] is the bottom navigation and bindings[12] and bindings[13] the sum container
        // and its text. Only the app bar slot is null-checked before binding; the others pass null
        // straight through if an ID is missing.
        super(root,
                ((AdView) bindings[11]),
                (bindings[1] != null) ? ViewBindingHelper.bind((View) bindings[1]) : null, (LinearLayout) bindings[6],
                ((ConstraintLayout) bindings[0]),
                ((Button) bindings[8]), ((ImageView) bindings[2]), ((ImageView) bindings[3]), ((ImageView) bindings[4]),
                ((ImageView) bindings[5]), ((ImageView) bindings[16]), ((ImageView) bindings[17]),
                ((ImageView) bindings[18]), ((ImageView) bindings[19]), ((ImageView) bindings[15]),
                ((Button) bindings[7]), ((Button) bindings[9]),
                ((ConstraintLayout) bindings[12]), ((TextView) bindings[13]));
        this.mainLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, since only those two places
            // change the flag.
            return dirtyFlags != 0;
        }
    }

}
