// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat is not served here):
// a plain Activity whose support action bar is the framework action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import javax.annotation.Nonnull;
import javax.annotation.meta.When;

public class AppCompatActivity extends Activity {

    /** Makes the toolbar this activity's action bar, so the options menu shows in it. */
    public void setSupportActionBar(Toolbar toolbar) {
        // Uses the framework action bar; AppCompat's getSupportActionBar is not offered here.
        setActionBar(toolbar);
    }

    /** Unlike Activity's, not marked nullable (as in AppCompat), so Kotlin callers take the view as it is. */
    @Override
    @Nonnull(when = When.UNKNOWN)
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
