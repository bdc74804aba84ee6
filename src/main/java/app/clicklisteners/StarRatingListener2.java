/*
 * Updates a three-star rating row on the four-dice screen. Each click reveals a text field and a
 * button, paints the stars gold up to the tapped one and leaves the rest plain. Nothing is stored;
 * the listener only changes the views passed to its constructor.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.R;

import kotlin.jvm.internal.Intrinsics;

public final class StarRatingListener2 implements android.view.View.OnClickListener {
    // Number of gold stars shown minus one (0, 1, or anything else for three)
    public final int actionId;
    public final ActivityFour activity;
    public final Button button;
    public final ImageView starOne;
    public final ImageView starThree;
    public final ImageView starTwo;
    public final EditText textField;

    /**
     * Views arrive in the order text field, button, then stars one to three, so swapping the star
     * arguments would light the wrong stars.
     */
    public StarRatingListener2(EditText editText, Button button, ImageView imageView, ImageView imageView2, ImageView imageView3, ActivityFour activityFour, int identifier) {
        this.actionId = identifier;
        this.textField = editText;
        this.button = button;
        this.starOne = imageView;
        this.starTwo = imageView2;
        this.starThree = imageView3;
        this.activity = activityFour;
    }

    @Override
    public void onClick(View view) {
        // Example: id 1 paints stars one and two gold and star three plain. Any id other than 0 or
        // 1 paints all three gold.
        switch (this.actionId) {
            case 0:
                int i = ActivityFour.ZERO;
                // Only the activity is null-checked; the views are used as passed.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Any rating reveals the text field and button. Nothing here hides them again, so
                // they stay shown after the first tap.
                this.textField.setVisibility(View.VISIBLE);
                this.button.setVisibility(View.VISIBLE);
                this.starOne.setImageResource(R.drawable.ic_star_rate_24px_gold);
                this.starTwo.setImageResource(R.drawable.ic_star_rate_24px);
                this.starThree.setImageResource(R.drawable.ic_star_rate_24px);
                return;
            case 1:
                int i2 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.textField.setVisibility(View.VISIBLE);
                this.button.setVisibility(View.VISIBLE);
                this.starOne.setImageResource(R.drawable.ic_star_rate_24px_gold);
                this.starTwo.setImageResource(R.drawable.ic_star_rate_24px_gold);
                this.starThree.setImageResource(R.drawable.ic_star_rate_24px);
                return;
            default:
                int i3 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.textField.setVisibility(View.VISIBLE);
                this.button.setVisibility(View.VISIBLE);
                this.starOne.setImageResource(R.drawable.ic_star_rate_24px_gold);
                this.starTwo.setImageResource(R.drawable.ic_star_rate_24px_gold);
                this.starThree.setImageResource(R.drawable.ic_star_rate_24px_gold);
                return;
        }
    }
}
