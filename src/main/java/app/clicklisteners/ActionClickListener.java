/*
 * Handles taps on a screen with five dice, using one listener class whose constructor index picks
 * what onClick does. A die tap does one of two things, depending on the hold switch. With the
 * switch on, it flips that die's held flag in the shared AppPreferences. With it off, it starts a
 * roll: sound, an optional particle effect, the roll animation, empty dice, a delayed update and,
 * with captions on, a title animation. The other indexes fetch RevenueCat offerings, roll unless
 * all five dice are held, flip the hold switch, or store a page number and open a neighbouring
 * screen through openWithInterstitial.
 */
package app.clicklisteners;

import android.view.View;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;
import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivitySix;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the action: 0 offerings, 1 fourth die, 2 fifth die, 3 roll button, 4 hold switch, 5
     * open ActivityFour, 6 open ActivitySix, 7 first die, 8 second die. Any other value, negatives
     * included, acts on the third die.
     */
    public final int index;
    /**
     * Every branch reads and writes this activity. Each branch checks it for null before use and
     * throws if it is null.
     */
    public final ActivityFive activity;

    public ActionClickListener(ActivityFive activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Arrow-form cases do not fall through, so exactly one branch runs per tap. The five die
     * branches and case 3 repeat the same roll sequence, so a change to it must be made in all six
     * places.
     */
    @Override
    public final void onClick(View view) {
        switch(index) {
            case 0 -> {
                final int zero = ActivityFive.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Failures go to IGNORE_OFFERINGS_ERROR. Results go to a FivePurchaseStarter bound
                // to this activity.
                com.revenuecat.purchases.ListenerConversionsKt.getOfferingsWith(Purchases.Companion.getSharedInstance(), IgnoreErrorCallback.IGNORE_OFFERINGS_ERROR, new FivePurchaseStarter(activity));
            }

            case 1 -> {
                final int zero = ActivityFive.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                        // In hold mode the tap only flips this die's held flag and refreshes its
                        // indicator; no sound, effect or roll happens.
                        if (activity.isHoldSwitchOn()) {
                            AppPreferences settings = activity.settings;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                            // Writes the negation of the current held state, so two taps return
                            // the die to where it started. settings must already be non-null, or
                            // checkNotNull throws before anything changes.
                            settings.setHoldDice4(!activity.isFourthHeld());
                            activity.updateHold4Visibility();

                        } else {
                            activity.playSound();

                            // The particle effect plays only when blurState is exactly 1; any
                            // other value goes straight to the roll animation.
                            if (activity.blurState == 1) {
                                // The view id comes from getRandomDiceEffect, so the effect view
                                // can differ between taps. If that id is not in this activity's
                                // layout, findViewById returns null and the check on the next line
                                // throws.
                                View ef = activity.findViewById(ActivityFive.getRandomDiceEffect());
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ef, "findViewById(getRandomDiceEffect())");
                                activity.showParticleEffect(ef);
                            }

                            // Roll sequence: animateRoll, showEmptyDice, then runDelayedUpdate, in
                            // the same order in every rolling branch.
                            activity.animateRoll();
                            activity.showEmptyDice();
                            activity.runDelayedUpdate();

                            // captionsEnabled is the same flag that CaptionToggleClickListener
                            // flips for ActivityFive, so turning captions off there also stops
                            // this title animation.
                            if (activity.captionsEnabled) {
                                activity.animateTitle();
                            }
                        }
            }

            case 2 -> {
                final int zero = ActivityFive.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                        // Same hold-or-roll choice as case 1, applied to the fifth die and its
                        // indicator.
                        if (activity.isHoldSwitchOn()) {
                            AppPreferences settings = activity.settings;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                            settings.setHoldDice5(!activity.isFifthHeld());
                            activity.updateHold5Visibility();

                        } else {
                            activity.playSound();

                            if (activity.blurState == 1) {
                                View ef = activity.findViewById(ActivityFive.getRandomDiceEffect());
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ef, "findViewById(getRandomDiceEffect())");
                                activity.showParticleEffect(ef);
                            }

                            activity.animateRoll();
                            activity.showEmptyDice();
                            activity.runDelayedUpdate();

                            if (activity.captionsEnabled) {
                                activity.animateTitle();
                            }
                        }
            }

            // Roll button: unlike the die branches it ignores the hold switch. When all five dice
            // are held the tap does nothing at all, not even the sound.
            case 3 -> {
                final int zero = ActivityFive.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                        // Roll unless every die is held
                        if (!(activity.isFirstHeld() && activity.isSecondHeld() && activity.isThirdHeld() && activity.isFourthHeld() && activity.isFifthHeld())) {
                            activity.playSound();

                            if (activity.blurState == 1) {
                                View ef = activity.findViewById(ActivityFive.getRandomDiceEffect());
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ef, "findViewById(getRandomDiceEffect())");
                                activity.showParticleEffect(ef);
                            }

                            activity.animateRoll();
                            activity.showEmptyDice();
                            activity.runDelayedUpdate();

                            if (activity.captionsEnabled) {
                                activity.animateTitle();
                            }
                        }
            }

            case 4 -> {
                final int zero = ActivityFive.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                AppPreferences settings = activity.settings;
                kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                // Stores the opposite of the current hold switch, then calls refreshHoldState so
                // the activity can react. The die branches read the same switch on their next tap.
                settings.setHoldEnabled(!activity.isHoldSwitchOn());
                activity.refreshHoldState();
            }

            case 5 -> {
                final int zero = ActivityFive.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                AppPreferences settings = activity.settings;
                kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                // The page number is stored before navigation starts: case 5 stores 4 alongside
                // ActivityFour, case 6 stores 6 alongside ActivitySix.
                settings.setPage(4);
                activity.openWithInterstitial(new ActivityFour());
            }

            case 6 -> {
                final int zero = ActivityFive.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                AppPreferences settings = activity.settings;
                kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                settings.setPage(6);
                activity.openWithInterstitial(new ActivitySix());
            }

            case 7 -> {
                final int zero = ActivityFive.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                        // Index 7 maps to the first die and 8 to the second, so the indexes do not
                        // follow die order.
                        if (activity.isHoldSwitchOn()) {
                            AppPreferences settings = activity.settings;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                            settings.setHoldDice1(!activity.isFirstHeld());
                            activity.updateHold1Visibility();

                        } else {
                            activity.playSound();

                            if (activity.blurState == 1) {
                                View ef = activity.findViewById(ActivityFive.getRandomDiceEffect());
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ef, "findViewById(getRandomDiceEffect())");
                                activity.showParticleEffect(ef);
                            }

                            activity.animateRoll();
                            activity.showEmptyDice();
                            activity.runDelayedUpdate();

                            if (activity.captionsEnabled) {
                                activity.animateTitle();
                            }
                        }
            }

            case 8 -> {
                final int zero = ActivityFive.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                        if (activity.isHoldSwitchOn()) {
                            AppPreferences settings = activity.settings;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                            settings.setHoldDice2(!activity.isSecondHeld());
                            activity.updateHold2Visibility();

                        } else {
                            activity.playSound();

                            if (activity.blurState == 1) {
                                View ef = activity.findViewById(ActivityFive.getRandomDiceEffect());
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ef, "findViewById(getRandomDiceEffect())");
                                activity.showParticleEffect(ef);
                            }

                            activity.animateRoll();
                            activity.showEmptyDice();
                            activity.runDelayedUpdate();

                            if (activity.captionsEnabled) {
                                activity.animateTitle();
                            }
                        }
            }

            // Covers the third die and any index not listed above, so an unexpected index acts on
            // the third die instead of throwing.
            default -> {
                final int zero = ActivityFive.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                        if (activity.isHoldSwitchOn()) {
                            AppPreferences settings = activity.settings;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(settings);
                            settings.setHoldDice3(!activity.isThirdHeld());
                            activity.updateHold3Visibility();

                        } else {
                            activity.playSound();

                            if (activity.blurState == 1) {
                                View ef = activity.findViewById(ActivityFive.getRandomDiceEffect());
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ef, "findViewById(getRandomDiceEffect())");
                                activity.showParticleEffect(ef);
                            }

                            activity.animateRoll();
                            activity.showEmptyDice();
                            activity.runDelayedUpdate();

                            if (activity.captionsEnabled) {
                                activity.animateTitle();
                            }
                        }
            }
        }
    }
}
