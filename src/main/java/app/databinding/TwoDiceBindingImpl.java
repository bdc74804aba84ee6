/*
 * Binds a two-dice screen layout. View IDs get slots from a static table, the slots are filled
 * from the inflated tree, and the private constructor casts them and passes them to
 * ActivityBinding2 in a fixed order. A one-bit dirty flag under the instance lock is set at
 * construction, cleared by executeBindings, and reported by hasPendingBindings.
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

public final class TwoDiceBindingImpl extends ActivityBinding2 {

    /**
     * Built once per class; slots 1 to 15 for IDs and 0 for the root.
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

    public TwoDiceBindingImpl(View root) {
        // 16 slots cover indices 0 to 15.
        this(root, mapBindings(root, 16, VIEW_INDICES));
    }

    private TwoDiceBindingImpl(View root, Object[] bindings) {
        // Arguments are positional: bindings[9] is the ad view, bindings[2] and bindings[3] the
        // dice images, and the hold images are slots 14 and 15 followed by 13. A slot for an ID
        // absent from the layout is null, and only the app bar slot is checked before
        // ViewBindingHelper.bind.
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
