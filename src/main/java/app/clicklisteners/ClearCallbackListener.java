/*
 * Releases the owner activity's stored interstitial reference once the ad has appeared on screen,
 * by setting the field that CallbackSetter fills to null. After that, the field holds an ad again
 * only if a later load stores one.
 */
package app.clicklisteners;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * onAdShowedFullScreenContent() clears the owner's interstitialAd; a dismissal or a failure to show
 * does nothing. mode uses the same owner numbering as CallbackSetter, and a mismatched owner throws
 * ClassCastException.
 */
public final class ClearCallbackListener extends FullScreenContentCallback {
    public final AppCompatActivity owner;
    public final int mode;

    public ClearCallbackListener(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Dismissal changes no state, so the field stays as onAdShowedFullScreenContent left it.
     */
    public final void onAdDismissedFullScreenContent() {

    }

    /**
     * A failure to show leaves the stored ad in place, because only the showed callback clears it.
     */
    public final void onAdFailedToShowFullScreenContent(AdError error) {
    }

    /**
     * Same case numbers as CallbackSetter: 4 is ActivityThree and the default is MainActivity.
     * Field names differ per activity.
     */
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                ActivityFive activityFive = (ActivityFive) this.owner;
                activityFive.interstitialAd = null;
                return;
            case 1:
                ActivityFour activityFour = (ActivityFour) this.owner;
                activityFour.mInterstitialAd = null;
                return;
            case 2:
                ActivityOne activityOne = (ActivityOne) this.owner;
                activityOne.interstitialAd = null;
                return;
            case 3:
                ActivitySix activitySix = (ActivitySix) this.owner;
                activitySix.interstitialAd = null;
                return;
            case 4:
                ActivityThree activityThree = (ActivityThree) this.owner;
                activityThree.mInterstitialAd = null;
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.interstitialAd = null;
                return;
        }
    }
}
