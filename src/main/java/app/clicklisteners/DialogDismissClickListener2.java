/*
 * Click handler for an InfoDialog shown from MainActivity: both modes call openMarketPage and then
 * dismiss the dialog.
 */
package app.clicklisteners;

import android.view.View;

import com.elsalor.dicerollsns.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import dialogs.InfoDialog;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final InfoDialog dialog;
    public final int mode;

    public DialogDismissClickListener2(MainActivity mainActivity, InfoDialog dialog, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        InfoDialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Both references are null-checked first, so a null one throws before the page is
                // opened or the dialog is closed.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The page opens before the dialog is dismissed, so the dialog is still showing
                // while openMarketPage runs.
                mainActivity.openMarketPage();
                dialog.dismiss();
                return;
            }
            default: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                mainActivity.openMarketPage();
                // The default branch runs the same two steps in the same order as mode 0.
                dialog.dismiss();
                return;
            }
        }
    }
}
