package app.clicklisteners;

import android.view.View;

import com.elsalor.dicerollsns.MainActivity;

import h6.k0_2;
import j2.d_2;

/**
 * Both modes do the same thing: open the market page, then dismiss the dialog.
 */
public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final d_2 dialog;
    public final int mode;

    public DialogDismissClickListener2(MainActivity mainActivity, d_2 dialog, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        d_2 dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                k0_2.h(mainActivity, "this$0");
                k0_2.h(dialog, "$dialog");
                // The market page is requested first, while the dialog is still showing, and the
                // dialog is closed after.
                mainActivity.openMarketPage();
                dialog.dismiss();
                return;
            }
            default: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                k0_2.h(mainActivity, "this$0");
                k0_2.h(dialog, "$dialog");
                mainActivity.openMarketPage();
                dialog.dismiss();
                return;
            }
        }
    }
}
