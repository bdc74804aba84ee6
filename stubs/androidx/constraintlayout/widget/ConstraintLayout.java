// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (not served here): a LinearLayout,
// so the layouts place their children by android:orientation instead of constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {

    /**
     * Only the inflation constructor; AndroidX also offers ConstraintLayout(Context).
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
