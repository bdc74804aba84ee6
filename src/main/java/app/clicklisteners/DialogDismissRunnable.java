/*
 * Dismisses an InfoDialog when run. DialogShowListener posts it to the main looper as the delayed
 * step one second after switching the dialog to its text-only state. The action code picks one of
 * six helpers named after the activities, and each helper ends with the same dismiss call, so the
 * code only decides which helper runs.
 */
package app.clicklisteners;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

public final class DialogDismissRunnable implements Runnable {
    /**
     * Action codes 0 to 4 map to the Five, Four, One, Six and Three helpers. Any other value, such
     * as the 5 that DialogShowListener passes for MainActivity, falls to the main helper.
     */
    public final int action;
    public final dialogs.InfoDialog dialog;

    public DialogDismissRunnable(dialogs.InfoDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    /**
     * When DialogShowListener posts this runnable, it runs on the UI thread, because that listener
     * builds its Handler from Looper.getMainLooper().
     */
    @Override  // java.lang.Runnable
    public final void run() {
        dialogs.InfoDialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                DialogDismissRunnable.dismissForFive(dialog);
                break;
            case 1:
                DialogDismissRunnable.dismissForFour(dialog);
                break;
            case 2:
                DialogDismissRunnable.dismissForOne(dialog);
                break;
            case 3:
                DialogDismissRunnable.dismissForSix(dialog);
                break;
            case 4:
                DialogDismissRunnable.dismissForThree(dialog);
                break;
            default:
                DialogDismissRunnable.dismissForMain(dialog);
                break;
        }
    }

    private static void dismissForSix(dialogs.InfoDialog dialog) {
        int i = ActivitySix.zeroValue;
        dialog.dismiss();
    }

    private static void dismissForFive(dialogs.InfoDialog dialog) {
        int i = ActivityFive.ZERO;
        dialog.dismiss();
    }

    private static void dismissForFour(dialogs.InfoDialog dialog) {
        int i = ActivityFour.ZERO;
        // Dismiss the dialog
        dialog.dismiss();
    }

    private static void dismissForOne(dialogs.InfoDialog dialog) {
        int i = ActivityOne.ZERO;
        // Dismiss the dialog
        dialog.dismiss();
    }

    private static void dismissForThree(dialogs.InfoDialog dialog) {
        int i = ActivityThree.NO_DICE;
        dialog.dismiss();
    }

    private static void dismissForMain(dialogs.InfoDialog dialog) {
        int i = MainActivity.DEFAULT_ZERO;
        dialog.dismiss();
    }
}
