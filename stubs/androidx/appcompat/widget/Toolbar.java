// Stand-in for androidx.appcompat.widget.Toolbar (AndroidX AppCompat is not served here):
// the framework Toolbar under the AppCompat name, inflated from layouts.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    /**
     * Only the inflation constructor; AndroidX also offers Toolbar(Context).
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
