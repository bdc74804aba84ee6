// Stand-in for androidx.activity.OnBackPressedDispatcher (R8 name q_2): b() is onBackPressed(),
// which hands the back press to the activity's fallback.
package androidx.activity;

public class q_2 {
    public final Runnable fallbackOnBackPressed;

    public q_2(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void b() {
        fallbackOnBackPressed.run();
    }
}
