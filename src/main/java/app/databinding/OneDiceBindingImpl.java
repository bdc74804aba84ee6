/*
 * Wires a layout with one die image, three buttons, a sum panel and an ad view into DiceBinding.
 * The one-argument constructor fills a 12-slot array from the static id table. The private
 * constructor casts each slot into the superclass, marks the binding pending and calls
 * requestRebind. executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewbinding.ViewBindingHelper;

import com.google.android.gms.ads.AdView;
import com.elsalor.dicerollsns.R;

public final class OneDiceBindingImpl extends DiceBinding {

    /**
     * Shared id-to-slot table, filled once when the class loads. Slots 1 to 11 must match the
     * indexes read in the private constructor: for example, adView is slot 11 and is read as
     * objects[11].
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_id, 1);
        sViewsWithIds.put(R.id.dice1_id, 2);
        sViewsWithIds.put(R.id.bottom_nav, 3);
        sViewsWithIds.put(R.id.minus_btn_id, 4);
        sViewsWithIds.put(R.id.click_me_btn_id, 5);
        sViewsWithIds.put(R.id.plus_btn_id, 6);
        sViewsWithIds.put(R.id.summ_container, 7);
        sViewsWithIds.put(R.id.tv_sum, 8);
        sViewsWithIds.put(R.id.iv_ball, 9);
        sViewsWithIds.put(R.id.adView_container, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }

    public OneDiceBindingImpl(View root) {
        // Collects the views of the layout by their index in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(root, 12, sViewsWithIds));
    }

    private OneDiceBindingImpl(View root, Object[] objects) {
        // An id missing from the layout leaves its slot null, and that null is passed on. Slot 1
        // is null-checked because it goes through ViewBindingHelper.bind.
        super(root, (AdView) objects[11], objects[1] != null ? ViewBindingHelper.bind((View) objects[1]) : null, (LinearLayout) objects[3], (ConstraintLayout) objects[0], (Button) objects[5], (ImageView) objects[2], (Button) objects[4], (Button) objects[6], (ConstraintLayout) objects[7], (TextView) objects[8]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Uses the same lock as executeBindings and hasPendingBindings, so the 64-bit flag is always read and written whole. requestRebind
        // runs only after it is nonzero.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Nonzero from construction until executeBindings clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
