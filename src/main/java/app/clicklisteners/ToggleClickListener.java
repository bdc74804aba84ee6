/*
 * Handles two on/off buttons on the three-dice screen: mode 0 toggles the particle effect, and any
 * other mode toggles sound. Each click flips an int state on ActivityThree between 1 and 0, swaps
 * the button image, and writes the matching boolean to mSettings. This keeps the in-memory state
 * and the saved setting in step.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final ActivityThree activity;
    /**
     * The image swapped on each click, for whichever toggle the mode names.
     */
    public final ImageView effectImage;
    public final int mode;

    public ToggleClickListener(ActivityThree activityThree, ImageView imageView, int mode) {
        this.mode = mode;
        this.activity = activityThree;
        this.effectImage = imageView;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        ActivityThree activityThree = this.activity;
        switch (mode) {
            case 0: {
                int noDice = ActivityThree.NO_DICE;
                Intrinsics.checkNotNullParameter(activityThree, "this$0");
                Intrinsics.checkNotNullParameter(this.effectImage, "$effectBtnId");
                // Only 1 counts as on. Any other blurState turns the effect on. Example: 1 becomes
                // 0, shows blur_off and saves the effect as false.
                if (activityThree.blurState == 1) {
                    this.effectImage.setImageResource(R.drawable.ic_blur_off);
                    // ActivityThreeClickListener reads blurState when rolling, so the change
                    // applies to the next tap roll.
                    activityThree.blurState = 0;
                    AppPreferences settings = activityThree.mSettings;
                    Intrinsics.checkNotNull(settings);
                    settings.setEffectEnabled(false);
                    return;
                }
                this.effectImage.setImageResource(R.drawable.ic_blur_on);
                activityThree.blurState = 1;
                AppPreferences settings = activityThree.mSettings;
                Intrinsics.checkNotNull(settings);
                settings.setEffectEnabled(true);
                return;
            }
            default: {
                int noDice = ActivityThree.NO_DICE;
                Intrinsics.checkNotNullParameter(activityThree, "this$0");
                // Same rule for sound: only 1 counts as on, and any other value switches sound on.
                if (activityThree.soundState == 1) {
                    this.effectImage.setImageResource(R.drawable.sound_off);
                    activityThree.soundState = 0;
                    AppPreferences settings = activityThree.mSettings;
                    Intrinsics.checkNotNull(settings);
                    // The saved flag is written after the field, so both hold the same value when
                    // the click returns.
                    settings.setSoundEnabled(false);
                    return;
                }
                this.effectImage.setImageResource(R.drawable.sound_on);
                activityThree.soundState = 1;
                AppPreferences settings = activityThree.mSettings;
                Intrinsics.checkNotNull(settings);
                settings.setSoundEnabled(true);
                return;
            }
        }
    }
}
