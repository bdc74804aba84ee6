/*
 * Renders a one-to-three star rating on three image views for ActivityFive. Each click reveals the
 * input field and button, then paints the first N stars gold and the rest plain. N comes from the
 * action code fixed at construction: 0 gives one star, 1 gives two, and any other value gives
 * three.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.R;

public final class StarRatingListener implements View.OnClickListener {
    public final int action;
    public final Button button;
    public final EditText input;
    public final ActivityFive activity;
    /**
     * Every helper sets all three star images, so the result does not depend on what was shown
     * before.
     */
    public final ImageView firstStar;
    public final ImageView secondStar;
    public final ImageView thirdStar;

    public StarRatingListener(EditText input, Button button, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ActivityFive activity, int action) {
        this.action = action;
        this.input = input;
        this.button = button;
        this.firstStar = firstStar;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ImageView thirdStar = this.thirdStar;
        ImageView secondStar = this.secondStar;
        ImageView firstStar = this.firstStar;
        Button button = this.button;
        EditText editText = this.input;
        ActivityFive activity = this.activity;
        // Only the images and visibility change, and the chosen rating is not stored by this
        // listener. Example: action 1 paints stars one and two gold and the third plain, even if
        // the third was gold from an earlier click.
        switch (this.action) {
            case 0:
                StarRatingListener.rateOneStar(editText, button, firstStar, secondStar, thirdStar, activity);
                return;
            case 1:
                StarRatingListener.rateTwoStars(editText, button, firstStar, secondStar, thirdStar, activity);
                return;
            default:
                rateThreeStars(editText, button, firstStar, secondStar, thirdStar, activity);
        }

    }

    private static void rateOneStar(EditText input, Button button, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ActivityFive activity) {
        int i = ActivityFive.ZERO;

        // Input and button are made visible on every rating, so the first star click of any kind
        // is what reveals them.
        input.setVisibility(View.VISIBLE);

        button.setVisibility(View.VISIBLE);

        // Update the star icons based on the selected rating
        firstStar.setImageResource(R.drawable.ic_star_rate_24px_gold);  // Full star

        secondStar.setImageResource(R.drawable.ic_star_rate_24px);       // Empty star

        thirdStar.setImageResource(R.drawable.ic_star_rate_24px);        // Empty star
    }

    /**
     * The two-star case is like the one-star case, except that the second star is gold as well.
     */
    private static void rateTwoStars(EditText input, Button button, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ActivityFive activity) {
        int i = ActivityFive.ZERO;

        input.setVisibility(View.VISIBLE);

        button.setVisibility(View.VISIBLE);

        firstStar.setImageResource(R.drawable.ic_star_rate_24px_gold);   // Full star

        secondStar.setImageResource(R.drawable.ic_star_rate_24px_gold);  // Full star

        thirdStar.setImageResource(R.drawable.ic_star_rate_24px);        // Empty star
    }

    /**
     * The default case is reached for action 2 and for any other value that is not 0 or 1,
     * including negatives.
     */
    private static void rateThreeStars(EditText input, Button button, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ActivityFive activity) {
        int i = ActivityFive.ZERO;

        input.setVisibility(View.VISIBLE);

        button.setVisibility(View.VISIBLE);

        firstStar.setImageResource(R.drawable.ic_star_rate_24px_gold);  // Full star

        secondStar.setImageResource(R.drawable.ic_star_rate_24px_gold);  // Full star

        thirdStar.setImageResource(R.drawable.ic_star_rate_24px_gold);   // Full star
    }
}
