/*
 * Handles a click on an ActivityThree dialog by opening the store page through the activity and
 * then dismissing the dialog. The activity, dialog and action code are fixed at construction.
 */
package app.clicklisteners;

import android.view.View;

import com.elsalor.dicerollsns.ActivityThree;

public final class ThreeDialogDismissListener implements View.OnClickListener {
    public final int action;
    public final dialogs.InfoDialog dialog;
    public final ActivityThree activity;

    public ThreeDialogDismissListener(ActivityThree activity, dialogs.InfoDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ActivityThree activity = this.activity;
        dialogs.InfoDialog dialog = this.dialog;
        // Action 0 and every other value reach helpers that make the same two calls in the same
        // order, so the action code chooses the helper but not the outcome.
        switch (this.action) {
            case 0:
                ThreeDialogDismissListener.openStoreAndDismiss(activity, dialog);
                break;
            default:
                ThreeDialogDismissListener.openStoreAndDismissDefault(activity, dialog);
                break;
        }
    }

    private static void openStoreAndDismiss(ActivityThree activity, dialogs.InfoDialog dialog) {
        int i = ActivityThree.NO_DICE;
        activity.openStorePage();
        dialog.dismiss();
    }

    /**
     * Taken for any action other than 0, including negatives.
     */
    private static void openStoreAndDismissDefault(ActivityThree activity, dialogs.InfoDialog dialog) {
        int i = ActivityThree.NO_DICE;
        activity.openStorePage();
        // Dismiss the dialog
        dialog.dismiss();
    }
}
