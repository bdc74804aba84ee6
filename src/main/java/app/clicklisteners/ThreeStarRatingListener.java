/*
 * Renders a one-to-three star rating for ActivityThree. A click makes the input field and button
 * visible, then sets the three star images so the first N are gold and the rest plain. N is picked
 * by the action code passed as id at construction: 0 gives one, 1 gives two, and anything else
 * gives three.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.R;

public final class ThreeStarRatingListener implements View.OnClickListener {
    public final int action;
    public final Button button;
    public final EditText input;
    public final ImageView firstStar;
    public final ImageView secondStar;
    public final ActivityThree activity;
    public final ImageView thirdStar;

    /**
     * The id parameter is stored as the action code that onClick switches on.
     */
    public ThreeStarRatingListener(EditText input, Button button, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ActivityThree activity, int id) {
        this.action = id;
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
        EditText input = this.input;
        ActivityThree activity = this.activity;
        // Example: with action 0 after an earlier three-star click, the second and third stars are
        // reset to plain, because each helper writes all three images.
        switch (this.action) {
            case 0:
                ThreeStarRatingListener.rateOneStar(input, button, firstStar, secondStar, thirdStar, activity);
                break;
            case 1:
                ThreeStarRatingListener.rateTwoStars(input, button, firstStar, secondStar, thirdStar, activity);
                break;
            default:
                ThreeStarRatingListener.rateThreeStars(input, button, firstStar, secondStar, thirdStar, activity);
                break;
        }
    }

    private static void rateOneStar(EditText input, Button button, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ActivityThree activity) {
        int i = ActivityThree.NO_DICE;
        // Show the EditText input field

        input.setVisibility(View.VISIBLE);


        // Show the button
        button.setVisibility(View.VISIBLE);


        // Change the first star icon to the 'gold' rating level
        firstStar.setImageResource(R.drawable.ic_star_rate_24px_gold);

        // Reset the second star icon to default
        secondStar.setImageResource(R.drawable.ic_star_rate_24px);


        // Resetting the third star as well leaves a single gold star even after a higher rating
        // had been shown.
        thirdStar.setImageResource(R.drawable.ic_star_rate_24px);
    }

    /**
     * The two-star case reveals the input and button the same way, with the first two stars gold.
     */
    private static void rateTwoStars(EditText input, Button button, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ActivityThree activity) {
        int i = ActivityThree.NO_DICE;

        // Make the input field visible
        input.setVisibility(View.VISIBLE);


        button.setVisibility(View.VISIBLE);

        // Set icons for a mid-level rating (e.g., 2 stars)
        firstStar.setImageResource(R.drawable.ic_star_rate_24px_gold);


        secondStar.setImageResource(R.drawable.ic_star_rate_24px_gold);

        // Keep third star with default icon
        thirdStar.setImageResource(R.drawable.ic_star_rate_24px);
    }

    /**
     * The default case is reached for action 2 and for any value that is not 0 or 1, negatives
     * included, and all three stars end gold.
     */
    private static void rateThreeStars(EditText input, Button button, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ActivityThree activity) {
        int i = ActivityThree.NO_DICE;

        // Show the EditText input field

        input.setVisibility(View.VISIBLE);


        // The button is shown alongside the input on every rating, so both controls appear
        // whichever star is clicked first.
        button.setVisibility(View.VISIBLE);


        firstStar.setImageResource(R.drawable.ic_star_rate_24px_gold);

        secondStar.setImageResource(R.drawable.ic_star_rate_24px_gold);

        thirdStar.setImageResource(R.drawable.ic_star_rate_24px_gold);
    }
}
