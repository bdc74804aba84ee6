package app.clicklisteners;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

import e.m_2;
import f3.j_2;
import o3.a_2;
import o3.b_2;

/**
 * Routes ad load results to the owner's interstitialAd field. kind fixes the owner's concrete
 * type: 0 is ActivityFive, 1 is ActivityFour, 2 is ActivityOne, 3 is ActivitySix, 4 is
 * ActivityThree, and anything else is MainActivity. An owner that does not match kind throws
 * ClassCastException on the first call.
 */
public final class CallbackSetter extends b_2 {
    public final m_2 owner;
    public final int kind;

    public CallbackSetter(m_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * On an error the owner's ad is set to null, so it holds no earlier ad.
     */
    public final void B(j_2 error) {
        switch (this.kind) {
            case 0:
                ActivityFive activityFive = (ActivityFive) this.owner;
                activityFive.interstitialAd = null;
                return;
            case 1:
                ActivityFour activityFour = (ActivityFour) this.owner;
                activityFour.interstitialAd = null;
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
                activityThree.interstitialAd = null;
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.interstitialAd = null;
                return;
        }
    }

    /**
     * Stores the given ad on the owner as passed, including null.
     */
    public final void setCallback(a_2 interstitialAd) {
        switch (this.kind) {
            case 0:
                ActivityFive activityFive = (ActivityFive) this.owner;
                activityFive.interstitialAd = interstitialAd;
                return;
            case 1:
                ActivityFour activityFour = (ActivityFour) this.owner;
                activityFour.interstitialAd = interstitialAd;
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
                activityThree.interstitialAd = interstitialAd;
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.interstitialAd = interstitialAd;
                return;
        }
    }

    /**
     * Every kind does the same cast and store. A loaded value that is not an a_2 throws
     * ClassCastException.
     */
    @Override
    public final void C(Object loadedAd) {
        switch (this.kind) {
            case 0:
                setCallback((a_2) loadedAd);
                return;
            case 1:
                setCallback((a_2) loadedAd);
                return;
            case 2:
                setCallback((a_2) loadedAd);
                return;
            case 3:
                setCallback((a_2) loadedAd);
                return;
            case 4:
                setCallback((a_2) loadedAd);
                return;
            default:
                setCallback((a_2) loadedAd);
                return;
        }
    }
}
