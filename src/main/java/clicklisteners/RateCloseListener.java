/*
 * Handles a tap on a high rating star: it sends the user to the store page and closes the rating
 * dialog. One instance is made per star, each holding the same activity and dialog.
 */
package clicklisteners;

import android.view.View;

import com.elsalor.dicerollsns.ActivityOne;

import dialogs.InfoDialog;

/**
 * ActivityOne's listener for rating stars four and five: both indices open the store page, then
 * dismiss the dialog.
 */
public final class RateCloseListener implements View.OnClickListener {
    public final ActivityOne activity;
    public final InfoDialog dialog;
    public final int index;

    public RateCloseListener(ActivityOne activity, InfoDialog dialog, int index) {
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The store page is requested first; if openStorePage throws, dismiss is never reached and
        // the dialog stays open.
        activity.openStorePage();
        dialog.dismiss();
    }
}
