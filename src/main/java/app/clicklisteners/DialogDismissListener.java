/*
 * Opens the store page through the given ActivityFive and then dismisses the given dialog when the
 * view is clicked. The activity, dialog and action code are fixed when the listener is built, and
 * onClick reads them and dispatches on the action.
 */
package app.clicklisteners;

import android.view.View;

import com.elsalor.dicerollsns.ActivityFive;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final dialogs.InfoDialog dialog;
    public final ActivityFive activity;

    public DialogDismissListener(ActivityFive activity, dialogs.InfoDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ActivityFive activity = this.activity;
        dialogs.InfoDialog dialog = this.dialog;
        // Case 0 and the default branch call the same helper, so every action value opens the
        // store page and dismisses the dialog.
        switch (this.action) {

            case 0:
                DialogDismissListener.openStoreAndDismiss(activity, dialog);
                break;

            default:
                DialogDismissListener.openStoreAndDismiss(activity, dialog);
        }
    }

    private static void openStoreAndDismiss(ActivityFive activity, dialogs.InfoDialog dialog) {
        int i = ActivityFive.ZERO;
        activity.openStorePage();
        dialog.dismiss();
    }
}
