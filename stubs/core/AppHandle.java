// Stand-in for com.google.firebase.FirebaseApp: the app's context, usable until it is deleted.
package core;

import android.content.Context;

public final class AppHandle {
    public final Context context;
    private boolean deleted;

    public AppHandle(Context context) {
        this.context = context;
    }

    public void delete() {
        deleted = true;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
