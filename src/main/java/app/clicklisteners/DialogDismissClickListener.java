/*
 * Handles button taps in an InfoDialog shown over ActivitySix. Both index branches run identical
 * code: open the store page through the activity, then dismiss the dialog. Any index value
 * therefore gives the same result.
 */
package app.clicklisteners;

import android.view.View;

import com.elsalor.dicerollsns.ActivitySix;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int index;

    public final ActivitySix activity;

    public final dialogs.InfoDialog dialog;

    public DialogDismissClickListener(ActivitySix activity, dialogs.InfoDialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0 -> {
                int zeroValue = ActivitySix.zeroValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // openStorePage runs before dismiss, so the dialog is still showing while the
                // store page is being opened.
                activity.openStorePage();
                dialog.dismiss();
            }

            default -> {
                int zeroValue = ActivitySix.zeroValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                activity.openStorePage();
                dialog.dismiss();
            }
        }
    }
}
