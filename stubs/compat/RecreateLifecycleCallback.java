// Stand-in for androidx.core.app.ActivityRecreator's LifecycleCheckCallbacks: registered while an
// activity is relaunched; it keeps the relaunch token and drops the activity once it is destroyed.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;

    public RecreateLifecycleCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    /**
     * Empty here, though the real callbacks queue the old activity's stop from this pause.
     */
    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
