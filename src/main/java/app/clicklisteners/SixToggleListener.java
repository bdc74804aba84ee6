package app.clicklisteners;

import android.view.View;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.R;

/**
 * Effect and sound toggles for ActivitySix. Action 0 toggles the blur effect; any other value
 * toggles sound.
 */
public final class SixToggleListener implements View.OnClickListener {
    public final int action;
    public final ActivitySix activity;
    public final ImageView icon;

    public SixToggleListener(ActivitySix activity, ImageView icon, int action) {
        this.action = action;
        this.activity = activity;
        this.icon = icon;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        ActivitySix activity = this.activity;
        ImageView btnId = this.icon;
        switch (this.action) {
            case 0:
                SixToggleListener.toggleEffect(activity, btnId);
                break;
            default:
                SixToggleListener.toggleSound(activity, btnId);
                break;
        }
    }

    private static void toggleEffect(ActivitySix activity, ImageView btnId) {
        int i = ActivitySix.zeroValue;

        // Only 1 counts as on. The roll and die handlers in SixButtonClickListener run showParticleEffect
        // only when blurState is 1, so switching it off here stops the dust effect from the next
        // roll on.
        if (activity.blurState == 1) {
            // Set the effect button icon to 'blur off' and update the blur state
            btnId.setImageResource(R.drawable.ic_blur_off);
            activity.blurState = 0;

            // Store the blur effect setting in preferences
            AppPreferences settings = activity.settings;
            settings.setEffectEnabled(false);
        } else {
            // Set the effect button icon to 'blur on' and update the blur state
            btnId.setImageResource(R.drawable.ic_blur_on);
            activity.blurState = 1;

            // Store the blur effect setting in preferences
            AppPreferences settings = activity.settings;
            settings.setEffectEnabled(true);
        }
    }

    /**
     * Handles the "soundImg" action.
     */

    private static void toggleSound(ActivitySix activity, ImageView btnId) {
        int i = ActivitySix.zeroValue;

        // Only 1 counts as on, so any other value turns sound on. The icon, the field and the
        // preference change together so they stay in step.
        if (activity.soundState == 1) {
            // Set the sound button icon to 'sound off' and update the sound state
            btnId.setImageResource(R.drawable.sound_off);
            activity.soundState = 0;

            // Store the sound setting in preferences
            AppPreferences settings = activity.settings;
            settings.setSoundEnabled(false);
        } else {
            // Set the sound button icon to 'sound on' and update the sound state
            btnId.setImageResource(R.drawable.sound_on);
            activity.soundState = 1;

            // Store the sound setting in preferences
            AppPreferences settings = activity.settings;
            settings.setSoundEnabled(true);
        }
    }
}
