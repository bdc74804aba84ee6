/*
 * Binds a five-dice screen layout. A static table gives each view ID a slot, the slots are filled
 * from the inflated tree, and the private constructor casts them to widget types and passes them
 * to ActivityBinding in a fixed order. It then sets one dirty bit and requests a rebind.
 * executeBindings just clears that bit and hasPendingBindings reports it, both under the instance
 * lock.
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

public final class FiveDiceBindingImpl extends ActivityBinding {

    /**
     * Built once and shared by all instances; slot 0 is reserved for the root.
     */
    public static final SparseIntArray VIEW_INDICES;

    /**
     * Starts with every bit set (-1L), but the constructor overwrites it with 0x1L.
     */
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
        VIEW_INDICES.put(R.id.dice3_id, 10);
        VIEW_INDICES.put(R.id.dice4_id, 11);
        VIEW_INDICES.put(R.id.dice5_id, 12);
        VIEW_INDICES.put(R.id.summ_container, 13);
        VIEW_INDICES.put(R.id.tv_sum, 14);
        VIEW_INDICES.put(R.id.iv_ball, 15);
        VIEW_INDICES.put(R.id.ivHoldSwitchMain, 16);
        VIEW_INDICES.put(R.id.ivHoldDice1, 17);
        VIEW_INDICES.put(R.id.ivHoldDice2, 18);
        VIEW_INDICES.put(R.id.ivHoldDice3, 19);
        VIEW_INDICES.put(R.id.ivHoldDice4, 20);
        VIEW_INDICES.put(R.id.ivHoldDice5, 21);

    }


    public FiveDiceBindingImpl(View root) {
        // 22 is one more than the highest slot, 21.
        this(root, mapBindings(root, 22, VIEW_INDICES));
    }

    private FiveDiceBindingImpl(View root, Object[] bindings) {
        // Arguments are positional: bindings[0] is the root, bindings[9] the ad view, and the hold
        // images go in as slots 17 to 21, then 16. Slots are null for IDs absent from the layout;
        // only the app bar slot is checked before ViewBindingHelper.bind.
        super(root,
                ((AdView) bindings[9]),
                (bindings[1] != null) ? ViewBindingHelper.bind((View) bindings[1]) : null, (LinearLayout) bindings[4],
                ((ConstraintLayout) bindings[0]),
                ((Button) bindings[6]), ((ImageView) bindings[2]), ((ImageView) bindings[3]), ((ImageView) bindings[10]),
                ((ImageView) bindings[11]), ((ImageView) bindings[12]), ((ImageView) bindings[17]),
                ((ImageView) bindings[18]), ((ImageView) bindings[19]), ((ImageView) bindings[20]),
                ((ImageView) bindings[21]), ((ImageView) bindings[16]),

                ((Button) bindings[5]), ((Button) bindings[7]),
                ((ConstraintLayout) bindings[13]), ((TextView) bindings[14]));
        this.rootView.setTag(null);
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
            return dirtyFlags != 0;
        }
    }

}
