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

/**
 * Binds the landscape two-dice layout. Slots from a static ID table are filled from the view tree,
 * cast, and passed in order to ActivityBinding2. A dirty flag guarded by the instance lock is set
 * in the constructor, which then requests a rebind, and executeBindings clears it.
 */
public final class TwoDiceBindingLandscapeImpl extends ActivityBinding2 {

    /**
     * Shared by every instance; the values are array slots, with 0 left for the root view.
     */
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags = -1L;

    static {
        VIEW_INDICES = new SparseIntArray();

        VIEW_INDICES.put(R.id.app_bar_id, 1);
        VIEW_INDICES.put(R.id.dice1_id, 2);
        VIEW_INDICES.put(R.id.dice2_id, 3);
        VIEW_INDICES.put(R.id.bottom_nav, 4);
        VIEW_INDICES.put(R.id.minus_btn_id, 5);
        VIEW_INDICES.put(R.id.click_me_btn_id, 6);
        VIEW_INDICES.put(R.id.plus_btn_id, 7);
        VIEW_INDICES.put(R.id.adView_container, 8);
        VIEW_INDICES.put(R.id.adView, 9);
        VIEW_INDICES.put(R.id.summ_container, 10);
        VIEW_INDICES.put(R.id.tv_sum, 11);
        VIEW_INDICES.put(R.id.iv_ball, 12);
        VIEW_INDICES.put(R.id.ivHoldSwitchMain, 13);
        VIEW_INDICES.put(R.id.ivHoldDice1, 14);
        VIEW_INDICES.put(R.id.ivHoldDice2, 15);
    }


    public TwoDiceBindingLandscapeImpl(View root) {
        // 16 is one more than the highest slot, 15.
        this(root, mapBindings(root, 16, VIEW_INDICES));
    }

    private TwoDiceBindingLandscapeImpl(View root, Object[] bindings) {
        // Order must match ActivityBinding2's parameters: bindings[6] is the click button,
        // bindings[5] and bindings[7] the minus and plus buttons, and bindings[10] and
        // bindings[11] the sum container and text. A different widget type under one of these IDs
        // throws ClassCastException.
        super(root,
                ((AdView) bindings[9]),
                (bindings[1] != null) ? ViewBindingHelper.bind((View) bindings[1]) : null, (LinearLayout) bindings[4],
                ((ConstraintLayout) bindings[0]),
                ((Button) bindings[6]), ((ImageView) bindings[2]), ((ImageView) bindings[3]),
                ((ImageView) bindings[14]), ((ImageView) bindings[15]), ((ImageView) bindings[13]),
                ((Button) bindings[5]), ((Button) bindings[7]),
                ((ConstraintLayout) bindings[10]), ((TextView) bindings[11]));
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
        // Only the flag changes here, so after this call hasPendingBindings returns false.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

}
