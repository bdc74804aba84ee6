/*
 * Handles clicks on the one-die screen and picks one of four actions by actionId: a subscription
 * offer lookup, moving to MainActivity (possibly through an interstitial ad), or a roll shared by
 * id 2 and every other id. Roll inputs such as mEffectState and captionsEnabled are read from the
 * ActivityOne instance at click time, not cached here. The page number is stored in AppPreferences
 * before any navigation starts.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityOneClickListener implements android.view.View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int actionId;
    public final ActivityOne activity;

    public ActivityOneClickListener(ActivityOne activityOne, int identifier) {
        this.actionId = identifier;
        this.activity = activityOne;
    }

    @Override
    public void onClick(View view) {
        // Id 2 and every id other than 0 and 1 run the same roll sequence, so the two copies below
        // must be kept in step.
        switch (this.actionId) {
            case 0:
                int i = ActivityOne.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Offerings are fetched asynchronously. Errors go to IGNORE_ERROR_5, and the
                // result goes to a PurchaseOneLambda built with this activity.
                com.revenuecat.purchases.Purchases sharedInstance = Purchases.Companion.getSharedInstance();
                IgnoreErrorCallback myErrorListener = IgnoreErrorCallback.IGNORE_ERROR_5;
                PurchaseOneLambda myPurchaseListenerObject = new PurchaseOneLambda(activity);
                ListenerConversionsKt.getOfferingsWith(sharedInstance, myErrorListener, myPurchaseListenerObject);
                return;
            case 1:
                int i2 = ActivityOne.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppPreferences prefs = this.activity.appPreferences;
                // Throws if appPreferences has not been created yet.
                Intrinsics.checkNotNull(prefs);
                // Page 2 is written before either route below, so it is saved even when the ad
                // path takes over.
                prefs.setPage(2);
                MainActivity nextActivity = new MainActivity();
                // When an interstitialAd is held, this branch neither starts MainActivity nor
                // finishes the activity itself. nextActivity is handed to ScreenChangeAdCallback
                // together with 3, and the field is null-checked again at each read.
                if (this.activity.interstitialAd != null) {
                    InterstitialAd interstitialAd = this.activity.interstitialAd;
                    if (interstitialAd != null) {
                        // The callback is attached before show, so it is in place when the ad's
                        // full-screen events fire.
                        interstitialAd.setFullScreenContentCallback(new ScreenChangeAdCallback(this.activity, nextActivity, 3));
                    }
                    InterstitialAd interstitialAd2 = this.activity.interstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.show(this.activity);
                        return;
                    }
                    return;
                }
                // With no ad loaded, MainActivity is started by Intent and this activity is
                // finished, so it leaves the back stack.
                ActivityOne activityOne = this.activity;
                activityOne.startActivity(new Intent(activityOne, MainActivity.class));
                this.activity.finish();
                return;
            case 2:
                int i3 = ActivityOne.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.playSound();
                // mEffectState must be exactly 1 for the particle burst. Any other value skips it.
                if (this.activity.mEffectState == 1) {
                    ActivityOne activityOne2 = this.activity;
                    int randomViewId = ActivityOne.randomViewId();
                    View findViewById = activityOne2.findViewById(randomViewId);
                    // Throws if the random id has no view in this layout.
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(getRandomDiceEffect())");
                    activityOne2.showParticleEffect(findViewById);
                }
                // The order here is empty dice, then the roll animation, then the delayed action,
                // then the caption zoom when captions are on.
                this.activity.showEmptyDice();
                this.activity.animateRoll();
                this.activity.scheduleDelayedAction();
                if (this.activity.captionsEnabled) {
                    this.activity.playZoomAnimation();
                    return;
                }
                return;
            default:
                int i4 = ActivityOne.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.playSound();
                if (this.activity.mEffectState == 1) {
                    ActivityOne activityOne3 = this.activity;
                    int randomViewId2 = ActivityOne.randomViewId();
                    View findViewById2 = activityOne3.findViewById(randomViewId2);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(getRandomDiceEffect())");
                    activityOne3.showParticleEffect(findViewById2);
                }
                this.activity.showEmptyDice();
                this.activity.animateRoll();
                this.activity.scheduleDelayedAction();
                if (this.activity.captionsEnabled) {
                    this.activity.playZoomAnimation();
                    return;
                }
                return;
        }
    }
}
