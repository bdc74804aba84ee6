// Stand-in for androidx.activity.ComponentActivity: an Activity, whose invalidateOptionsMenu()
// DispatchRunnable kind 0 calls.
package androidx.activity;

import android.app.Activity;

/**
 * Empty here, unlike AndroidX, whose ComponentActivity adds lifecycle and back-press support.
 */
public class ComponentActivity extends Activity {
}
