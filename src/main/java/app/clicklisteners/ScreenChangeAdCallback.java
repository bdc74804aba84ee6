/*
 * Links the interstitial ad's full-screen lifecycle to screen navigation. The ad SDK calls one of
 * the two overrides, and both lead to open. The switch to the target screen therefore happens
 * whether the ad was shown and closed or never shown. Only current is acted on, and target
 * supplies nothing but its class.
 */
package app.clicklisteners;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app's interstitial callback for a screen change. When the ad closes, or cannot be shown, the
 * target screen opens and the current one finishes, as the no-ad path does. kind names the current
 * screen: 6 Main, 3 One, 5 Three, 2 Four, 1 Five, 4 Six.
 */
public final class ScreenChangeAdCallback extends FullScreenContentCallback {
    public final Activity current;
    public final Activity target;
    public final int kind;

    public ScreenChangeAdCallback(Activity current, Activity target, int kind) {
        this.current = current;
        this.target = target;
        this.kind = kind;
    }

    /** The ad was dismissed. */
    public final void onAdDismissedFullScreenContent() {
        open();
    }

    /** The ad failed to show. */
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        open();
    }

    private void open() {
        // A new instance of target's class is launched from current; the target object itself is
        // never started or reused.
        current.startActivity(new Intent(current, target.getClass()));
        // Finishing after startActivity takes current off the back stack, so back from the new
        // screen does not return to it.
        current.finish();
    }
}
