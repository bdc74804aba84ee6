/*
 * Lights the first one, two or three stars of ActivityOne's rating dialog, according to the star
 * tapped, and reveals the comment field and the submit button. All instances for one dialog share
 * the same three star views, so each tap redraws all three instead of building on the last state.
 */
package clicklisteners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.R;

/**
 * ActivityOne's listener for rating stars one to three: index 0 lights one star, 1 two and 2
 * three. Every tap shows the comment field and the submit button.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final EditText editText;
    public final Button button;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ActivityOne activity;
    public final int index;

    public RatingClickListener(EditText editText, Button button, ImageView star1, ImageView star2, ImageView star3, ActivityOne activity, int index) {
        this.editText = editText;
        this.button = button;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Both views are made visible on every tap, and nothing here hides them again.
        editText.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        star1.setImageResource(R.drawable.ic_star_rate_24px_gold);
        // Index 0 leaves stars two and three plain, index 1 lights star two only, and index 2
        // lights both. For example, a tap with index 2 followed by one with index 0 turns stars
        // two and three plain again.
        star2.setImageResource(index >= 1 ? R.drawable.ic_star_rate_24px_gold : R.drawable.ic_star_rate_24px);
        star3.setImageResource(index >= 2 ? R.drawable.ic_star_rate_24px_gold : R.drawable.ic_star_rate_24px);
    }
}
