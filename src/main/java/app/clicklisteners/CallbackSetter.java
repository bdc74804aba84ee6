/*
 * Receives the result of an interstitial ad load and stores it on the activity that requested it.
 * kind selects the owner type: 0 ActivityFive, 1 ActivityFour, 2 ActivityOne, 3 ActivitySix, 4
 * ActivityThree, and anything else MainActivity. The owner is cast to that type, so a mismatched
 * pair throws ClassCastException. A successful load writes the ad into the owner's ad field, and a
 * failed load sets that field to null, so after a failure the field never keeps an older ad.
 */
package app.clicklisteners;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class CallbackSetter extends InterstitialAdLoadCallback {
    /**
     * Must be the activity type that kind names, or the casts below fail.
     */
    public final AppCompatActivity owner;
    public final int kind;

    public CallbackSetter(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The error's details are not read, and the only effect is clearing the owner's field.
     */
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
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

    /**
     * Public, and also called from onAdLoaded. Writes the given ad into the field for kind.
     * ActivityFour and ActivityThree name that field mInterstitialAd, while the others name it
     * interstitialAd.
     */
    public final void setCallback(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0:
                ActivityFive activityFive = (ActivityFive) this.owner;
                activityFive.interstitialAd = interstitialAd;
                return;
            case 1:
                ActivityFour activityFour = (ActivityFour) this.owner;
                activityFour.mInterstitialAd = interstitialAd;
                return;
            case 2:
                ActivityOne activityOne = (ActivityOne) this.owner;
                activityOne.interstitialAd = interstitialAd;
                return;
            case 3:
                ActivitySix activitySix = (ActivitySix) this.owner;
                activitySix.interstitialAd = interstitialAd;
                return;
            case 4:
                ActivityThree activityThree = (ActivityThree) this.owner;
                activityThree.mInterstitialAd = interstitialAd;
                return;
            // Any kind above 4 or below 0 is treated as MainActivity.
            default:
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.interstitialAd = interstitialAd;
                return;
        }
    }

    /**
     * Every kind does the same store.
     */
    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        switch (this.kind) {
            case 0:
                setCallback(loadedAd);
                return;
            case 1:
                setCallback(loadedAd);
                return;
            case 2:
                setCallback(loadedAd);
                return;
            case 3:
                setCallback(loadedAd);
                return;
            case 4:
                setCallback(loadedAd);
                return;
            default:
                setCallback(loadedAd);
                return;
        }
    }
}
