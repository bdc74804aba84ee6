/*
 * Turns ActivityOne's effect or sound setting on or off from its app-bar icon. Each tap flips the
 * activity's state field, redraws the icon to match and writes the new value to the activity's
 * preferences. The state field, not the icon, decides the direction of the flip.
 */
package clicklisteners;

import android.view.View;
import android.widget.ImageView;

import app.clicklisteners.AppPreferences;

import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.R;

/**
 * ActivityOne's app-bar toggles. Mode 0 toggles the effect and any other mode toggles sound; the
 * icon, the activity's state field and the stored preference change together.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final ActivityOne activity;
    public final ImageView icon;
    public final int mode;

    public ToggleClickListener(ActivityOne activity, ImageView icon, int mode) {
        this.activity = activity;
        this.icon = icon;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Read at tap time, so the listener uses whatever preferences object the activity holds at
        // that moment.
        AppPreferences settings = activity.appPreferences;
        switch (mode) {
            case 0: {
                // Any state but 1 counts as off, so the tap turns it on. For example, 0 gives
                // ic_blur_on, state 1 and true stored, and 1 gives ic_blur_off, state 0 and false
                // stored.
                boolean on = activity.mEffectState != 1;
                icon.setImageResource(on ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);
                activity.mEffectState = on ? 1 : 0;
                settings.setEffectEnabled(on);
                return;
            }
            default: {
                // The same flip as the effect branch, using mSoundState, the sound icons and
                // setSoundEnabled.
                boolean on = activity.mSoundState != 1;
                icon.setImageResource(on ? R.drawable.sound_on : R.drawable.sound_off);
                activity.mSoundState = on ? 1 : 0;
                settings.setSoundEnabled(on);
                return;
            }
        }
    }
}
