// Stand-in for androidx.activity.ComponentActivity (R8 name j_2): an Activity, whose
// invalidateOptionsMenu() b_2 kind 0 calls.
package androidx.activity;

import android.app.Activity;

public class j_2 extends Activity {
}
