/*
 * Handles clicks from an InfoDialog on the four-dice screen: it opens the market through
 * ActivityFour.openMarket and then dismisses the dialog, whatever actionId is.
 */
package app.clicklisteners;

import android.view.View;

import com.elsalor.dicerollsns.ActivityFour;

import dialogs.InfoDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseListener implements android.view.View.OnClickListener {
    // Both ids perform the same action
    public final int actionId;
    public final ActivityFour activity;
    public final InfoDialog dialog;

    public DialogCloseListener(ActivityFour activityFour, InfoDialog infoDialog, int identifier) {
        this.actionId = identifier;
        this.activity = activityFour;
        this.dialog = infoDialog;
    }

    @Override
    public void onClick(View view) {
        // Both branches check both references, call openMarket and then dismiss. Because dismissal
        // comes second, the dialog is still open while openMarket runs.
        switch (this.actionId) {
            case 0:
                int i = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.activity.openMarket();
                this.dialog.dismiss();
                return;
            default:
                int i2 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.activity.openMarket();
                this.dialog.dismiss();
                return;
        }
    }
}
