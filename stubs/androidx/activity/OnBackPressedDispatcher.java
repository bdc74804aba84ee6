// Stand-in for androidx.activity.OnBackPressedDispatcher: onBackPressed() hands the back press to
// the activity's fallback.
package androidx.activity;

public class OnBackPressedDispatcher {
    public final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void onBackPressed() {
        // Always the fallback; AndroidX first tries enabled callbacks.
        fallbackOnBackPressed.run();
    }
}
