package com.google.ads.mediation;

import android.app.Activity;
import android.content.Intent;

import f3.a_2;
import f3.u_2;

/**
 * The app's interstitial callback for a screen change (kept under its given name). When the ad
 * closes, or cannot be shown, the target screen opens and the current one finishes, as the no-ad
 * path does. kind names the current screen: 6 Main, 3 One, 5 Three, 2 Four, 1 Five, 4 Six.
 */
public final class d_2 extends u_2 {
    public final Activity current;
    public final Activity target;
    public final int kind;

    public d_2(Activity current, Activity target, int kind) {
        this.current = current;
        this.target = target;
        this.kind = kind;
    }

    /** The ad was dismissed. */
    public final void a() {
        open();
    }

    /** The ad failed to show. */
    public final void b(a_2 error) {
        open();
    }

    private void open() {
        current.startActivity(new Intent(current, target.getClass()));
        current.finish();
    }
}
