// Stand-in for the two tasks that androidx.core.app.ActivityRecreator posts around a relaunch:
// kind 2 hands the relaunch token to the lifecycle callback, kind 3 unregisters that callback
// from the application.
package support;

import android.app.Application;

import compat.RecreateLifecycleCallback;

public final class PairedRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public PairedRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreateLifecycleCallback) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallback) second);
        }
    }
}
