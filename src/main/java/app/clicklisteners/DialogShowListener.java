/*
 * Turns an InfoDialog into a brief text-only message and then closes it on its own. A click shows
 * the text view and hides the input field, the button and five icon views. It then posts a
 * DialogDismissRunnable to the main looper, which dismisses the dialog 1000 ms later. All views
 * and the dialog are captured in final fields when the listener is built, and the action code
 * picks one of six helpers that differ only in the code they hand to the runnable.
 */
package app.clicklisteners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

public final class DialogShowListener implements View.OnClickListener {
    /**
     * Action codes 0 to 4 select the Five, Four, One, Six and Three helpers, and any other value
     * goes to the main helper. The chosen helper forwards its own code, 0 to 5, to
     * DialogDismissRunnable, whose switch uses the same mapping, so the two tables must be changed
     * together to stay paired.
     */
    public final int action;
    public final Button button;
    public final dialogs.InfoDialog dialog;
    public final EditText input;
    public final TextView text;
    /**
     * The five icon views are only ever hidden by this listener and never shown again, so making
     * them visible is left to whatever sets the dialog up.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;

    public DialogShowListener(TextView text, EditText input, Button button, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, dialogs.InfoDialog dialog, int action) {
        this.action = action;
        this.text = text;
        this.input = input;
        this.button = button;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.dialog = dialog;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Each helper receives the same nine arguments in the same order: the dialog, the text,
        // the input, the button, then the five icons.
        TextView textView = this.text;
        EditText editText = this.input;
        Button button = this.button;
        ImageView imageView = this.firstIcon;
        ImageView imageView2 = this.secondIcon;
        ImageView imageView3 = this.thirdIcon;
        ImageView imageView4 = this.fourthIcon;
        ImageView imageView5 = this.fifthIcon;
        dialogs.InfoDialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                DialogShowListener.showTextAndDismissFive(dialog, textView, editText, button, imageView, imageView2, imageView3, imageView4, imageView5);
                break;
            case 1:
                DialogShowListener.showTextAndDismissFour(dialog, textView, editText, button, imageView, imageView2, imageView3, imageView4, imageView5);
                break;
            case 2:
                DialogShowListener.showTextAndDismissOne(dialog, textView, editText, button, imageView, imageView2, imageView3, imageView4, imageView5);
                break;
            case 3:
                DialogShowListener.showTextAndDismissSix(dialog, textView, editText, button, imageView, imageView2, imageView3, imageView4, imageView5);
                break;
            case 4:
                DialogShowListener.showTextAndDismissThree(dialog, textView, editText, button, imageView, imageView2, imageView3, imageView4, imageView5);
                break;
            default:
                DialogShowListener.showTextAndDismissMain(dialog, textView, editText, button, imageView, imageView2, imageView3, imageView4, imageView5);
                break;
        }
    }

    /**
     * Runs for action 0. A new Handler bound to the main looper is built on each click, and
     * earlier posts are not removed, so two clicks within a second queue two dismiss calls.
     * Example: action 0 makes the text visible, hides the other seven views at once, and a second
     * later DialogDismissRunnable with code 0 dismisses through its ActivityFive helper.
     */
    private static void showTextAndDismissFive(dialogs.InfoDialog dialog, TextView text, EditText input, Button button, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon) {
        int i = ActivityFive.ZERO;
        text.setVisibility(View.VISIBLE);  // Show the text

        // GONE, unlike INVISIBLE, also takes the view out of layout, so the text view is laid out
        // without the input field's space.
        input.setVisibility(View.GONE);    // Hide the input field

        button.setVisibility(View.GONE);   // Hide the button

        firstIcon.setVisibility(View.GONE);    // Hide the first icon

        secondIcon.setVisibility(View.GONE);   // Hide the second icon

        thirdIcon.setVisibility(View.GONE);    // Hide the third icon

        fourthIcon.setVisibility(View.GONE);   // Hide the fourth icon

        fifthIcon.setVisibility(View.GONE);    // Hide the fifth icon

        // Delayed dismissal
        new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(dialog, 0), 1000L);  // Delay in ms
    }

    /**
     * Action 1 runs the same view changes as action 0 but posts DialogDismissRunnable with code 1,
     * which dismisses through its ActivityFour helper.
     */
    private static void showTextAndDismissFour(dialogs.InfoDialog dialog, TextView text, EditText input, Button button, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon) {
        int i = ActivityFour.ZERO;
        // Show the text
        text.setVisibility(View.VISIBLE);

        // Hide the input field
        input.setVisibility(View.GONE);

        // Hide the button
        button.setVisibility(View.GONE);

        // Hide the first icon
        firstIcon.setVisibility(View.GONE);

        // The remaining four icons are hidden too, so no icon stays on screen while only the text
        // shows.
        secondIcon.setVisibility(View.GONE);

        thirdIcon.setVisibility(View.GONE);

        fourthIcon.setVisibility(View.GONE);

        fifthIcon.setVisibility(View.GONE);

        // Delayed dismissal
        new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(dialog, 1), 1000L);  // Delay in ms
    }

    /**
     * Action 2 posts code 2, which the runnable routes to its ActivityOne helper before
     * dismissing.
     */
    private static void showTextAndDismissOne(dialogs.InfoDialog dialog, TextView text, EditText input, Button button, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon) {
        int i = ActivityOne.ZERO;
        // Show the text
        text.setVisibility(View.VISIBLE);

        // Hide the input field
        input.setVisibility(View.GONE);

        // Hide the button
        button.setVisibility(View.GONE);

        // Hide the first icon
        firstIcon.setVisibility(View.GONE);

        secondIcon.setVisibility(View.GONE);

        thirdIcon.setVisibility(View.GONE);

        fourthIcon.setVisibility(View.GONE);

        fifthIcon.setVisibility(View.GONE);

        // Delayed dismissal
        new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(dialog, 2), 1000L);  // Delay in ms
    }

    /**
     * Action 3 posts code 3, which the runnable routes to its ActivitySix helper.
     */
    private static void showTextAndDismissSix(dialogs.InfoDialog dialog, TextView text, EditText input, Button button, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon) {
        int i = ActivitySix.zeroValue;
        // Show the text
        text.setVisibility(View.VISIBLE);

        // Hide the input field
        input.setVisibility(View.GONE);

        // Hide the button
        button.setVisibility(View.GONE);

        // Hide the first icon
        firstIcon.setVisibility(View.GONE);

        secondIcon.setVisibility(View.GONE);

        thirdIcon.setVisibility(View.GONE);

        fourthIcon.setVisibility(View.GONE);

        fifthIcon.setVisibility(View.GONE);

        // Delayed dismissal
        new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(dialog, 3), 1000L);  // Delay in ms
    }

    /**
     * Action 4 posts code 4, which goes to the runnable's ActivityThree helper. The view changes
     * match the other helpers exactly.
     */
    private static void showTextAndDismissThree(dialogs.InfoDialog dialog, TextView text, EditText input, Button button,
                            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
                            ImageView fourthIcon, ImageView fifthIcon) {
        int i = ActivityThree.NO_DICE;

        // Show the text view
        text.setVisibility(View.VISIBLE);

        // Hide other UI elements
        input.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        firstIcon.setVisibility(View.GONE);
        secondIcon.setVisibility(View.GONE);
        thirdIcon.setVisibility(View.GONE);
        fourthIcon.setVisibility(View.GONE);
        fifthIcon.setVisibility(View.GONE);

        // Delayed dismissal after 1-second delay
        new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(dialog, 4), 1000L);
    }

    /**
     * Reached for every action outside 0 to 4, including negative values. It posts code 5, which
     * is also outside the runnable's cases 0 to 4, so the runnable falls to its default main
     * helper.
     */
    private static void showTextAndDismissMain(dialogs.InfoDialog dialog, TextView text, EditText input, Button button,
                            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
                            ImageView fourthIcon, ImageView fifthIcon) {
        int i = MainActivity.DEFAULT_ZERO;

        // Show the text view
        text.setVisibility(View.VISIBLE);

        // Hide other UI elements
        input.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        firstIcon.setVisibility(View.GONE);
        secondIcon.setVisibility(View.GONE);
        thirdIcon.setVisibility(View.GONE);
        fourthIcon.setVisibility(View.GONE);
        fifthIcon.setVisibility(View.GONE);

        // Delayed dismissal after 1-second delay
        new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(dialog, 5), 1000L);
    }
}
