package app.clicklisteners;

import android.view.View;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.MainActivity;
import com.elsalor.dicerollsns.R;

/**
 * Toggle listener shared by ActivityFive and MainActivity. Action 0 toggles the effect on
 * ActivityFive, 1 toggles sound on ActivityFive, and any other value toggles sound on
 * MainActivity.
 */
public final class SoundToggleListener implements View.OnClickListener {
    public final int action;
    public final androidx.appcompat.app.AppCompatActivity host;
    public final ImageView icon;

    public SoundToggleListener(androidx.appcompat.app.AppCompatActivity host, ImageView icon, int action) {
        this.action = action;
        this.host = host;
        this.icon = icon;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ImageView icon = this.icon;
        androidx.appcompat.app.AppCompatActivity host = this.host;

        // The action and the host must match. Codes 0 and 1 cast host to ActivityFive, every other
        // code casts it to MainActivity, and a mismatch throws ClassCastException on click.
        switch (this.action) {
            case 0:
                SoundToggleListener.toggleEffect(icon, (ActivityFive) host);
                return;
            case 1:
                SoundToggleListener.toggleSound(icon, (ActivityFive) host);
                return;
            default:
                SoundToggleListener.toggleMainSound(icon, (MainActivity) host);
                return;
        }

    }

    /**
     * Handles the "soundImg" action.
     */
    private static void toggleSound(ImageView icon, ActivityFive activityFive) {
        int i = ActivityFive.ZERO;

        // Only 1 counts as on, so any other soundState turns sound on. The icon, the field and the
        // preference change together, so the next click reads the state just written.
        if (activityFive.soundState == 1) {
            // Set the sound button icon to 'sound off' and update the sound state
            icon.setImageResource(R.drawable.sound_off);
            activityFive.soundState = 0;

            // Store the sound setting as off in preferences
            AppPreferences settings = activityFive.settings;
            settings.setSoundEnabled(false);
        } else {
            // Set the sound button icon to 'sound on' and update the sound state
            icon.setImageResource(R.drawable.sound_on);
            activityFive.soundState = 1;

            // Store the sound setting as on in preferences
            AppPreferences settings = activityFive.settings;
            settings.setSoundEnabled(true);
        }
    }

    /**
     * Handles the "effectBtnId" action.
     */
    private static void toggleEffect(ImageView icon, ActivityFive activityFive) {
        int i = ActivityFive.ZERO;

        // Same rule for blurState: only 1 is on, and the icon, field and preference change
        // together.
        if (activityFive.blurState == 1) {
            // Set the effect button icon to 'blur off' and update the blur state
            icon.setImageResource(R.drawable.ic_blur_off);
            activityFive.blurState = 0;

            // Store the blur effect setting in preferences
            AppPreferences settings = activityFive.settings;
            settings.setEffectEnabled(false);
        } else {
            // Set the effect button icon to 'blur on' and update the blur state
            icon.setImageResource(R.drawable.ic_blur_on);
            activityFive.blurState = 1;

            // Store the blur effect setting in preferences
            AppPreferences settings = activityFive.settings;
            settings.setEffectEnabled(true);
        }
    }

    /**
     * Handles the "soundImg" action for MainActivity.
     */
    private static void toggleMainSound(ImageView view, MainActivity mainActivity) {
        int i = MainActivity.DEFAULT_ZERO;

        // Same toggle as toggleSound, but it changes MainActivity's own soundState and writes
        // through MainActivity's settings.
        if (mainActivity.soundState == 1) {
            // Set the sound button icon to 'sound off' and update the sound state
            view.setImageResource(R.drawable.sound_off);
            mainActivity.soundState = 0;

            // Store the sound setting as off in preferences
            AppPreferences settings = mainActivity.prefs;
            settings.setSoundEnabled(false);
        } else {
            // Set the sound button icon to 'sound on' and update the sound state
            view.setImageResource(R.drawable.sound_on);
            mainActivity.soundState = 1;

            // Store the sound setting as on in preferences
            AppPreferences settings = mainActivity.prefs;
            settings.setSoundEnabled(true);
        }
    }

}
