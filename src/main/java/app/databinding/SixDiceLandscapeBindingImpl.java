/*
 * Binds a second layout of the same views to SixDiceBinding, using the same id table and slot
 * order as SixDiceBindingImpl: six die images, six hold toggles, a main hold switch, three
 * buttons, a sum panel and an ad view. The public constructor collects the views into 24 slots.
 * The private one casts them into the superclass, marks the binding pending and requests a rebind.
 * executeBindings only resets the flag.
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

public final class SixDiceLandscapeBindingImpl extends SixDiceBinding {

    /**
     * Any change here must be mirrored in the index reads below. For example, tv_sum is slot 15,
     * read as objects[15] and cast to TextView.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_id, 1);
        sViewsWithIds.put(R.id.dice1_id, 2);
        sViewsWithIds.put(R.id.dice2_id, 3);
        sViewsWithIds.put(R.id.bottom_nav, 4);
        sViewsWithIds.put(R.id.minus_btn_id, 5);
        sViewsWithIds.put(R.id.click_me_btn_id, 6);
        sViewsWithIds.put(R.id.plus_btn_id, 7);
        sViewsWithIds.put(R.id.adView_container, 8);
        sViewsWithIds.put(R.id.adView, 9);
        sViewsWithIds.put(R.id.dice3_id, 10);
        sViewsWithIds.put(R.id.dice4_id, 11);
        sViewsWithIds.put(R.id.dice5_id, 12);
        sViewsWithIds.put(R.id.dice6_id, 13);
        sViewsWithIds.put(R.id.summ_container, 14);
        sViewsWithIds.put(R.id.tv_sum, 15);
        sViewsWithIds.put(R.id.iv_ball, 16);
        sViewsWithIds.put(R.id.ivHoldSwitchMain, 17);
        sViewsWithIds.put(R.id.ivHoldDice1, 18);
        sViewsWithIds.put(R.id.ivHoldDice2, 19);
        sViewsWithIds.put(R.id.ivHoldDice3, 20);
        sViewsWithIds.put(R.id.ivHoldDice4, 21);
        sViewsWithIds.put(R.id.ivHoldDice5, 22);
        sViewsWithIds.put(R.id.ivHoldDice6, 23);
    }

    public SixDiceLandscapeBindingImpl(View root) {
        // Collects the views of the layout by their index in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(root, 24, sViewsWithIds));
    }

    private SixDiceLandscapeBindingImpl(View root, Object[] objects) {
        // Slot 1 is checked before ViewBindingHelper.bind because it may be null; other absent
        // slots simply pass null. A view whose type differs from its cast, such as a Button under
        // dice1_id, throws ClassCastException.
        super(root, (AdView) objects[9], objects[1] != null ? ViewBindingHelper.bind((View) objects[1]) : null, (LinearLayout) objects[4], (ConstraintLayout) objects[0], (Button) objects[6], (ImageView) objects[2], (ImageView) objects[3], (ImageView) objects[10], (ImageView) objects[11], (ImageView) objects[12], (ImageView) objects[13], (ImageView) objects[18], (ImageView) objects[19], (ImageView) objects[20], (ImageView) objects[21], (ImageView) objects[22], (ImageView) objects[23], (ImageView) objects[17], (Button) objects[5], (Button) objects[7], (ConstraintLayout) objects[14], (TextView) objects[15]);
        bgLayout.setTag(null);
        // Lets the binding be retrieved from its root view through the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags is 0 during the super constructor and -1 after it, because field initializers
        // run after super(). It is set to 1 before requestRebind, under the same lock executeBindings and hasPendingBindings use, so the
        // 64-bit value is never read torn.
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
     * Nonzero from construction until executeBindings runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
