/*
 * Binds a second layout to ThreeDiceBinding with the same views and id table as
 * ThreeDiceAltBindingImpl: three dice, their hold toggles, a main hold switch, three buttons, a
 * sum panel and an ad view. The public constructor maps views into 18 slots. The private one casts
 * them into the superclass, flags the binding pending and calls requestRebind. executeBindings
 * only resets the flag.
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

public final class ThreeDiceBindingImpl extends ThreeDiceBinding {

    /**
     * Each entry pairs a view id with an array slot. For example, adView is slot 10, read back as
     * objects[10] and passed first to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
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

    public ThreeDiceBindingImpl(View root) {
        // Collects the views of the layout by their index in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(root, 18, sViewsWithIds));
    }

    private ThreeDiceBindingImpl(View root, Object[] objects) {
        // A missing view leaves a null slot that is passed on unchanged. Slot 1 is the exception
        // and is checked first, because ViewBindingHelper.bind receives it.
        super(root, (AdView) objects[10], objects[1] != null ? ViewBindingHelper.bind((View) objects[1]) : null, (LinearLayout) objects[5], (ConstraintLayout) objects[0], (Button) objects[7], (ImageView) objects[2], (ImageView) objects[3], (ImageView) objects[4], (ImageView) objects[15], (ImageView) objects[16], (ImageView) objects[17], (ImageView) objects[14], (Button) objects[6], (Button) objects[8], (ConstraintLayout) objects[11], (TextView) objects[12]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Held under the same lock as the two methods below, so writes and reads of the long are
        // never torn.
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
     * Nonzero until executeBindings runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
