// Stand-in for androidx.core.content.ContextCompat (AndroidX Core is not served here).
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {

    private ContextCompat() {
    }

    /** The colour of a colour resource in the context's theme. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
