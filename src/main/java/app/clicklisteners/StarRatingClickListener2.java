/*
 * Click handler for the three rating stars in a MainActivity dialog. Mode 0, 1 or any other value
 * marks one, two or three stars gold, counting from the first, greys the rest, and shows the text
 * field and button.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elsalor.dicerollsns.MainActivity;
import com.elsalor.dicerollsns.R;

import kotlin.jvm.internal.Intrinsics;

public final class StarRatingClickListener2 implements View.OnClickListener {
    /**
     * The text field and button that every star tap makes visible.
     */
    public final EditText editText;
    public final Button button;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final MainActivity activity;
    /**
     * 0 is the first star, 1 the second, and any other value the third.
     */
    public final int mode;

    public StarRatingClickListener2(EditText editText, Button button, ImageView star1, ImageView star2, ImageView star3, MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.button = button;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;
        ImageView star3 = this.star3;
        ImageView star2 = this.star2;
        ImageView star1 = this.star1;
        Button button = this.button;
        EditText editText = this.editText;
        switch (mode) {
            case 0: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // A null activity throws here, before any view changes.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // No branch hides the field or the button, so both stay shown after any star is
                // tapped.
                editText.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                // Every branch sets all three images, so the result never depends on which star
                // was tapped before.
                star1.setImageResource(R.drawable.ic_star_rate_24px_gold);
                star2.setImageResource(R.drawable.ic_star_rate_24px);
                star3.setImageResource(R.drawable.ic_star_rate_24px);
                return;
            }
            case 1: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                editText.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                // Example: tapping the second star gives gold, gold, grey. Tapping the first star
                // afterwards resets it to gold, grey, grey.
                star1.setImageResource(R.drawable.ic_star_rate_24px_gold);
                star2.setImageResource(R.drawable.ic_star_rate_24px_gold);
                star3.setImageResource(R.drawable.ic_star_rate_24px);
                return;
            }
            default: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Making a view visible again has no further effect, so repeated taps leave the
                // field and button showing.
                editText.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                star1.setImageResource(R.drawable.ic_star_rate_24px_gold);
                star2.setImageResource(R.drawable.ic_star_rate_24px_gold);
                star3.setImageResource(R.drawable.ic_star_rate_24px_gold);
                return;
            }
        }
    }
}
