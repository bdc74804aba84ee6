/*
 * Toggles one of two ActivityFour settings from an app-bar button: id 0 flips the blur effect and
 * any other id flips sound. Each toggle updates three things together: the button icon, the
 * activity's int flag (blurOn or soundOn, set to 0 or 1), and the matching AppPreferences boolean.
 * The stored boolean keeps the setting across launches.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.R;

import kotlin.jvm.internal.Intrinsics;

public final class EffectToggleListener implements android.view.View.OnClickListener {
    // 0 toggles the blur effect, anything else toggles the sound
    public final int actionId;
    public final ActivityFour activity;
    public final ImageView effectButton;

    public EffectToggleListener(ActivityFour activity, ImageView imageView, int identifier) {
        this.actionId = identifier;
        this.activity = activity;
        this.effectButton = imageView;
    }

    @Override
    public void onClick(View view) {
        // Starts at 1 and drops to 0 unless soundOn is 1, so i ends up 1 exactly when sound is on.
        // Example: soundOn 1 keeps i at 1, and the branch turns sound off.
        int i = 1;
        switch (this.actionId) {
            case 0:
                int i2 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(this.effectButton, "$effectBtnId");
                // Any value other than 1 counts as off, so a stray value is turned on and reset to
                // 1.
                if (this.activity.blurOn == 1) {
                    this.effectButton.setImageResource(R.drawable.ic_blur_off);
                    this.activity.blurOn = 0;
                    AppPreferences prefs = this.activity.prefs;
                    // Throws if the activity's prefs has not been created yet.
                    Intrinsics.checkNotNull(prefs);
                    prefs.setEffectEnabled(false);
                    return;
                }
                this.effectButton.setImageResource(R.drawable.ic_blur_on);
                this.activity.blurOn = 1;
                AppPreferences prefs2 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs2);
                prefs2.setEffectEnabled(true);
                return;
            default:
                int i3 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.soundOn != 1) {
                    i = 0;
                }
                if (i != 0) {
                    this.effectButton.setImageResource(R.drawable.sound_off);
                    this.activity.soundOn = 0;
                    AppPreferences prefs3 = this.activity.prefs;
                    Intrinsics.checkNotNull(prefs3);
                    prefs3.setSoundEnabled(false);
                    return;
                }
                this.effectButton.setImageResource(R.drawable.sound_on);
                this.activity.soundOn = 1;
                AppPreferences prefs4 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs4);
                prefs4.setSoundEnabled(true);
                return;
        }
    }
}
