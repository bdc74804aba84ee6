/*
 * Routes each click on the four-dice screen to one of nine actions, chosen by the actionId fixed
 * at construction: a subscription offer lookup, a roll, toggling hold mode or one die's hold flag,
 * or moving to the three- or five-dice screen. The listener keeps only the id and the ActivityFour
 * instance, and all other state lives in that activity and its AppPreferences. Each hold toggle
 * writes the flag to prefs first and only then asks the activity to redraw the matching mark. The
 * same roll sequence is copied into five branches, so a change to it must be made in each copy.
 */
package app.clicklisteners;

import android.view.View;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;
import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityThree;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFourClickListener implements android.view.View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int actionId;
    public final ActivityFour activity;

    /**
     * identifier is stored without a range check, so any value other than 0 to 7 lands in the
     * default branch, which handles the third die.
     */
    public ActivityFourClickListener(ActivityFour activityFour, int identifier) {
        this.actionId = identifier;
        this.activity = activityFour;
    }

    @Override
    public void onClick(View view) {
        // Ids 1, 6, 7 and the default stand for dice 4, 1, 2 and 3. Each of them rolls when hold
        // mode is off and otherwise flips that die's hold flag. Id 2 rolls unless all four dice
        // are held, id 3 toggles hold mode, and ids 4 and 5 switch screens.
        switch (this.actionId) {
            case 0:
                int i = ActivityFour.ZERO;
                // Throws if activity is null, so a listener built with a null activity fails on
                // its first click rather than at construction.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // getSharedInstance needs Purchases to have been configured earlier in the
                // process. getOfferingsWith then fetches offerings asynchronously and hands an
                // error to IGNORE_ERROR_3 or the offerings to a FourPurchaseStarter built with
                // this activity.
                com.revenuecat.purchases.Purchases sharedInstance = Purchases.Companion.getSharedInstance();
                IgnoreErrorCallback myErrorListener = IgnoreErrorCallback.IGNORE_ERROR_3;
                FourPurchaseStarter myPurchaseListenerObject = new FourPurchaseStarter(activity);
                ListenerConversionsKt.getOfferingsWith(sharedInstance, myErrorListener, myPurchaseListenerObject);
                return;
            case 1:
                int i2 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // With hold mode off, tapping the fourth die runs the roll sequence. With it on,
                // the same tap only flips that die's hold state and no roll happens.
                if (!this.activity.isHoldSwitchOn()) {
                    this.activity.playRollSound();
                    // blurOn is an int flag, and only exactly 1 counts as on. EffectToggleListener
                    // keeps it at 0 or 1.
                    if (this.activity.blurOn == 1) {
                        ActivityFour activityFour = this.activity;
                        int randomViewId = ActivityFour.randomViewId();
                        View findViewById = activityFour.findViewById(randomViewId);
                        // Throws if the id from randomViewId has no view in this activity's
                        // layout.
                        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(getRandomDiceEffect())");
                        activityFour.showParticleEffect(findViewById);
                    }
                    // The steps run in this order: sound, optional particle burst, roll
                    // animations, empty dice, delayed refresh, and finally the caption zoom, but
                    // only when captions are shown.
                    this.activity.startRollAnimations();
                    this.activity.setEmptyDice();
                    this.activity.scheduleDelayedRefresh();
                    if (this.activity.captionsVisible) {
                        this.activity.animateTextZoom();
                        return;
                    }
                    return;
                }
                // The hold flag lives in prefs and is read back through isDice4Held, so this
                // flips the persisted value.
                AppPreferences prefs = this.activity.prefs;
                // Throws if prefs has not been set, so the activity must create its AppPreferences
                // before any hold control can be tapped.
                Intrinsics.checkNotNull(prefs);
                prefs.setHoldDice4(!this.activity.isDice4Held());
                // Runs after the write, so the redraw follows the flag just stored. Example: a
                // held die (true) is written as false, and then its mark is updated.
                this.activity.updateHoldMark4();
                return;
            case 2:
                int i3 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Rolls when at least one of the four dice is not held, and does nothing when all
                // four are held. Example: with dice 1 to 3 held and die 4 free, the condition is
                // true and a roll runs. Hold mode itself is not checked here.
                if (!this.activity.isDice1Held() || !this.activity.isDice2Held() || !this.activity.isDice3Held() || !this.activity.isDice4Held()) {
                    this.activity.playRollSound();
                    if (this.activity.blurOn == 1) {
                        ActivityFour activityFour2 = this.activity;
                        int randomViewId2 = ActivityFour.randomViewId();
                        View findViewById2 = activityFour2.findViewById(randomViewId2);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(getRandomDiceEffect())");
                        activityFour2.showParticleEffect(findViewById2);
                    }
                    this.activity.startRollAnimations();
                    this.activity.setEmptyDice();
                    this.activity.scheduleDelayedRefresh();
                    if (this.activity.captionsVisible) {
                        this.activity.animateTextZoom();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                int i4 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppPreferences prefs2 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs2);
                // This writes only the hold-mode flag. updateHoldSwitch then clears the per-die hold
                // flags when hold mode goes off, so a roll after that moves all four dice.
                prefs2.setHoldEnabled(!this.activity.isHoldSwitchOn());
                this.activity.updateHoldSwitch();
                return;
            case 4:
                int i5 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppPreferences prefs3 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs3);
                // Page 3 is stored before the switch, so the saved page already names the screen
                // being opened.
                prefs3.setPage(3);
                // openActivity receives a fresh ActivityThree object rather than an Intent.
                this.activity.openActivity(new ActivityThree());
                return;
            case 5:
                int i6 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppPreferences prefs4 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs4);
                // Same pattern as id 4, storing 5 and opening ActivityFive.
                prefs4.setPage(5);
                this.activity.openActivity(new ActivityFive());
                return;
            case 6:
                int i7 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!this.activity.isHoldSwitchOn()) {
                    this.activity.playRollSound();
                    if (this.activity.blurOn == 1) {
                        ActivityFour activityFour3 = this.activity;
                        int randomViewId3 = ActivityFour.randomViewId();
                        View findViewById3 = activityFour3.findViewById(randomViewId3);
                        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(getRandomDiceEffect())");
                        activityFour3.showParticleEffect(findViewById3);
                    }
                    this.activity.startRollAnimations();
                    this.activity.setEmptyDice();
                    this.activity.scheduleDelayedRefresh();
                    if (this.activity.captionsVisible) {
                        this.activity.animateTextZoom();
                        return;
                    }
                    return;
                }
                AppPreferences prefs5 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs5);
                // Same hold toggle as id 1, applied to the first die and its mark.
                prefs5.setHoldDice1(!this.activity.isDice1Held());
                this.activity.updateHoldMark1();
                return;
            case 7:
                int i8 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!this.activity.isHoldSwitchOn()) {
                    this.activity.playRollSound();
                    if (this.activity.blurOn == 1) {
                        ActivityFour activityFour4 = this.activity;
                        int randomViewId4 = ActivityFour.randomViewId();
                        View findViewById4 = activityFour4.findViewById(randomViewId4);
                        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(getRandomDiceEffect())");
                        activityFour4.showParticleEffect(findViewById4);
                    }
                    this.activity.startRollAnimations();
                    this.activity.setEmptyDice();
                    this.activity.scheduleDelayedRefresh();
                    if (this.activity.captionsVisible) {
                        this.activity.animateTextZoom();
                        return;
                    }
                    return;
                }
                AppPreferences prefs6 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs6);
                // Same hold toggle as id 1, applied to the second die.
                prefs6.setHoldDice2(!this.activity.isDice2Held());
                this.activity.updateHoldMark2();
                return;
            // Catches every id other than 0 to 7 and acts on the third die, with the same
            // roll-or-hold choice as ids 1, 6 and 7.
            default:
                int i9 = ActivityFour.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!this.activity.isHoldSwitchOn()) {
                    this.activity.playRollSound();
                    if (this.activity.blurOn == 1) {
                        ActivityFour activityFour5 = this.activity;
                        int randomViewId5 = ActivityFour.randomViewId();
                        View findViewById5 = activityFour5.findViewById(randomViewId5);
                        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(getRandomDiceEffect())");
                        activityFour5.showParticleEffect(findViewById5);
                    }
                    this.activity.startRollAnimations();
                    this.activity.setEmptyDice();
                    this.activity.scheduleDelayedRefresh();
                    if (this.activity.captionsVisible) {
                        this.activity.animateTextZoom();
                        return;
                    }
                    return;
                }
                AppPreferences prefs7 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs7);
                // Flips the third die's stored hold flag and then redraws its mark.
                prefs7.setHoldDice3(!this.activity.isDice3Held());
                this.activity.updateHoldMark3();
                return;
        }
    }
}
