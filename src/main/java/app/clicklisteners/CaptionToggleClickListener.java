/*
 * Toggles the sum caption on one of five dice screens, using a constructor index that chooses
 * which activity type the host is cast to. Each branch flips that activity's own caption flag,
 * stores the new state with setSumEnabled, swaps the caption icon, and shows or hides the summary
 * container. The branches differ only in field names: captionsEnabled, captionsVisible or
 * captionsOn for the flag, and settings, prefs, appPreferences or mSettings for the preferences.
 * Other code reads the activity flag, for example ActionClickListener when it decides whether to
 * animate the title on ActivityFive.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.R;

public final class CaptionToggleClickListener implements View.OnClickListener {

    /**
     * Chooses the host type: 0 ActivityFive, 1 ActivityFour, 2 ActivityOne, 3 ActivitySix. Any
     * other value is treated as ActivityThree.
     */
    public final int index;

    /**
     * Stored as AppCompatActivity and cast in onClick. If index and host type disagree, the tap throws
     * ClassCastException.
     */
    public final androidx.appcompat.app.AppCompatActivity host;

    /**
     * Swapped between the enabled and disabled caption drawables on each tap.
     */
    public final ImageView captionIcon;

    /**
     * Set to VISIBLE when captions turn on and to GONE when they turn off, so it takes no layout
     * space while hidden.
     */
    public final ConstraintLayout summaryContainer;

    public CaptionToggleClickListener(androidx.appcompat.app.AppCompatActivity host, ImageView captionIcon, ConstraintLayout summaryContainer, int index) {
        this.index = index;
        this.host = host;
        this.captionIcon = captionIcon;
        this.summaryContainer = summaryContainer;
    }

    /**
     * Each tap inverts the current state instead of setting a fixed one. The flag read first
     * decides which half of the branch runs.
     */
    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0 -> {
                // The cast runs before any state change, so a host of the wrong type leaves the
                // preference, flag and views untouched.
                ActivityFive five = (ActivityFive)host;
                int zero = ActivityFive.ZERO;
                // Activity, icon and container are checked in that order; the first null throws
                // before anything is written.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(five, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionIcon, "$ivCaption");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaryContainer, "$summContainer");
                // The preference is written before the in-memory flag and the views. If settings
                // is null, checkNotNull throws and nothing else changes.
                if (five.captionsEnabled) {
                    AppPreferences settings = five.settings;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                    settings.setSumEnabled(false);
                    five.captionsEnabled = false;
                    captionIcon.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
                    summaryContainer.setVisibility(View.GONE);
                } else {
                    AppPreferences settings = five.settings;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                    settings.setSumEnabled(true);
                    five.captionsEnabled = true;
                    captionIcon.setImageResource(R.drawable.ic_outline_closed_caption_24);
                    summaryContainer.setVisibility(View.VISIBLE);
                }
            }

            case 1 -> {
                // ActivityFour keeps its flag in captionsVisible and its settings in prefs;
                // otherwise this matches case 0.
                ActivityFour four = (ActivityFour)host;
                int zeroValue = ActivityFour.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(four, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionIcon, "$ivCaption");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaryContainer, "$summContainer");
                if (four.captionsVisible) {
                    AppPreferences settings = four.prefs;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                    settings.setSumEnabled(false);
                    four.captionsVisible = false;
                    captionIcon.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
                    summaryContainer.setVisibility(View.GONE);
                } else {
                    AppPreferences settings = four.prefs;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                    settings.setSumEnabled(true);
                    four.captionsVisible = true;
                    captionIcon.setImageResource(R.drawable.ic_outline_closed_caption_24);
                    summaryContainer.setVisibility(View.VISIBLE);
                }
            }

            case 2 -> {
                // ActivityOne uses captionsEnabled and appPreferences; otherwise this matches case
                // 0.
                ActivityOne one = (ActivityOne)host;
                int zero = ActivityOne.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(one, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionIcon, "$ivCaption");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaryContainer, "$summContainer");
                if (one.captionsEnabled) {
                    AppPreferences settings = one.appPreferences;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                    settings.setSumEnabled(false);
                    one.captionsEnabled = false;
                    captionIcon.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
                    summaryContainer.setVisibility(View.GONE);
                } else {
                    AppPreferences settings = one.appPreferences;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                    settings.setSumEnabled(true);
                    one.captionsEnabled = true;
                    captionIcon.setImageResource(R.drawable.ic_outline_closed_caption_24);
                    summaryContainer.setVisibility(View.VISIBLE);
                }
            }

            case 3 -> {
                // ActivitySix uses captionsOn and settings, and reads zeroValue where the other
                // screens read ZERO.
                ActivitySix six = (ActivitySix)host;
                int zeroValue = ActivitySix.zeroValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(six, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionIcon, "$ivCaption");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaryContainer, "$summContainer");
                if (six.captionsOn) {
                    AppPreferences settings = six.settings;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                    settings.setSumEnabled(false);
                    six.captionsOn = false;
                    captionIcon.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
                    summaryContainer.setVisibility(View.GONE);
                } else {
                    AppPreferences settings = six.settings;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                    settings.setSumEnabled(true);
                    six.captionsOn = true;
                    captionIcon.setImageResource(R.drawable.ic_outline_closed_caption_24);
                    summaryContainer.setVisibility(View.VISIBLE);
                }
            }

            // Any index outside 0 to 3 lands here and casts the host to ActivityThree, whose
            // preferences field is mSettings.
            default -> {
                ActivityThree three = (ActivityThree)host;
                int noDice = ActivityThree.NO_DICE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(three, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionIcon, "$ivCaption");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaryContainer, "$summContainer");
                if (three.captionsOn) {
                    AppPreferences settings = three.mSettings;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                    settings.setSumEnabled(false);
                    three.captionsOn = false;
                    captionIcon.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
                    summaryContainer.setVisibility(View.GONE);
                } else {
                    AppPreferences settings = three.mSettings;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                    settings.setSumEnabled(true);
                    three.captionsOn = true;
                    captionIcon.setImageResource(R.drawable.ic_outline_closed_caption_24);
                    summaryContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
