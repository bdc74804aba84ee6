/*
 * Shows a one-, two- or three-star rating in ActivitySix's rating views when a star is tapped. The
 * index sets how many stars turn gold: 0 lights the first, 1 the first two, and any other value
 * all three. The remaining stars are reset to the plain drawable. Every tap, whatever the index,
 * makes the text field and button visible, and nothing in this class hides them again.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.R;

public final class StarRatingClickListener implements View.OnClickListener {

    /**
     * 0 for the first star, 1 for the second, any other value for the third.
     */
    public final int index;

    public final EditText editText;

    public final Button button;

    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ActivitySix activity;

    public StarRatingClickListener(EditText editText, Button button, ImageView star1, ImageView star2, ImageView star3, ActivitySix activity, int index) {
        this.index = index;
        this.editText = editText;
        this.button = button;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0 -> {
                int zeroValue = ActivitySix.zeroValue;
                // Only the activity is null-checked; the text field, button and star views are
                // used without a check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                editText.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                // Each branch sets all three icons. Lowering the rating from three to one
                // therefore turns the higher stars plain again instead of leaving them gold.
                star1.setImageResource(R.drawable.ic_star_rate_24px_gold);
                star2.setImageResource(R.drawable.ic_star_rate_24px);
                star3.setImageResource(R.drawable.ic_star_rate_24px);
            }

            case 1 -> {
                int zeroValue = ActivitySix.zeroValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                editText.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                star1.setImageResource(R.drawable.ic_star_rate_24px_gold);
                star2.setImageResource(R.drawable.ic_star_rate_24px_gold);
                star3.setImageResource(R.drawable.ic_star_rate_24px);
            }

            default -> {
                int zeroValue = ActivitySix.zeroValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                editText.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                star1.setImageResource(R.drawable.ic_star_rate_24px_gold);
                star2.setImageResource(R.drawable.ic_star_rate_24px_gold);
                star3.setImageResource(R.drawable.ic_star_rate_24px_gold);
            }
        }
    }
}
