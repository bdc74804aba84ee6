/*
 * Receives the Google Mobile Ads initialization-complete callback. The constructor index selects
 * which screen class's static field onInitializationComplete reads, and no branch does anything
 * beyond that read.
 */
package app.clicklisteners;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ActivityInitializer implements OnInitializationCompleteListener {

    /**
     * 0 reads ActivityFive, 1 ActivityFour, 2 ActivityOne, 3 ActivitySix and 4 ActivityThree. Any
     * other value, negatives included, reads MainActivity.
     */
    public final int index;

    public ActivityInitializer(int index) {
        this.index = index;
    }

    // Only reads the activity's static field; the status itself is not used.
    public final void onInitializationComplete(InitializationStatus status) {
        switch (this.index) {
            case 0 -> {
                int zero = ActivityFive.ZERO;
            }

            case 1 -> {
                int zeroValue = ActivityFour.ZERO;
            }

            case 2 -> {
                int zero = ActivityOne.ZERO;
            }

            case 3 -> {
                int zeroValue = ActivitySix.zeroValue;
            }

            case 4 -> {
                int noDice = ActivityThree.NO_DICE;
            }

            default -> {
                int zero = MainActivity.DEFAULT_ZERO;
            }
        }
    }
}
