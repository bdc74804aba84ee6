/*
 * Handles the clicks on the three-dice screen, and mode picks one of seven actions: fetching
 * purchase offerings, rolling, switching hold mode, moving to another screen, or tapping one of
 * the three dice. Each action reads and writes state kept on the ActivityThree instance, such as
 * blurState, captionsOn and the stored settings in mSettings, and then asks that activity to
 * redraw. Every roll path runs the same steps in the same order: sound, optional particle effect,
 * roll animation, blank dice, delayed follow-up, then optional zoom. Modes 0 to 6 match exactly,
 * and any other value acts as a tap on the third die.
 */
package app.clicklisteners;

import android.view.View;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityThreeClickListener implements View.OnClickListener {
    public final ActivityThree activity;
    /**
     * Fixed at construction: 0 offerings, 1 roll button, 2 hold-mode switch, 3 and 4 navigation, 5
     * and 6 the first and second die, and any other value the third die.
     */
    public final int mode;

    public ActivityThreeClickListener(ActivityThree activityThree, int mode) {
        this.mode = mode;
        this.activity = activityThree;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        ActivityThree activityThree = this.activity;
        switch (mode) {
            case 0: {
                int noDice = ActivityThree.NO_DICE;
                // A null activity throws here, before any work is done. Every branch below begins
                // with the same check.
                Intrinsics.checkNotNullParameter(activityThree, "this$0");
                PurchaseThreeLambda purchaseThreeLambda = new PurchaseThreeLambda(activityThree);
                // Offerings come from the shared Purchases instance. PurchaseThreeLambda receives
                // them and IgnoreErrorCallback.IGNORE_OFFERINGS_ERROR receives any failure.
                ListenerConversionsKt.getOfferingsWith(Purchases.Companion.getSharedInstance(), IgnoreErrorCallback.IGNORE_OFFERINGS_ERROR, purchaseThreeLambda);
                // The offerings request completes later on its own callback, so onClick returns
                // without waiting for it.
                return;
            }
            case 1: {
                int noDice = ActivityThree.NO_DICE;
                Intrinsics.checkNotNullParameter(activityThree, "this$0");
                // Roll only while at least one die is not held.
                if (!activityThree.isDice1Held() || !activityThree.isDice2Held() || !activityThree.isDice3Held()) {
                    // Example: with dice 1 and 2 held and die 3 free, the condition is true and a
                    // roll starts. With all three held the click does nothing.
                    activityThree.playSound();
                    // blurState 1 means the effect toggle is on, and ToggleClickListener writes
                    // that value.
                    if (activityThree.blurState == 1) {
                        // If no view with the picked id exists in the layout, the null check below
                        // throws before the effect is shown.
                        View effectView = activityThree.findViewById(ActivityThree.pickRandomViewId());
                        Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(getRandomDiceEffect())");
                        activityThree.showParticleEffect(effectView);
                    }
                    // Animate, blank the dice images, then post the delayed action. This same
                    // sequence appears in modes 5, 6 and the default, and in ShakeSensorListener
                    // for this screen.
                    activityThree.animateRoll();
                    activityThree.showEmptyDice();
                    activityThree.postDelayedAction();
                    // On this path captionsOn decides the zoom, while a shake roll checks the
                    // stored sum setting instead.
                    if (activityThree.captionsOn) {
                        activityThree.playZoomInAnimation();
                    }
                }
                return;
            }
            case 2: {
                int noDice = ActivityThree.NO_DICE;
                Intrinsics.checkNotNullParameter(activityThree, "this$0");
                // Reads the stored hold mode and writes back its negation, so each click flips it.
                // Hold mode decides whether a die tap holds or rolls.
                AppPreferences settings = activityThree.mSettings;
                Intrinsics.checkNotNull(settings);
                AppPreferences currentSettings = activityThree.mSettings;
                Intrinsics.checkNotNull(currentSettings);
                settings.setHoldEnabled(!currentSettings.isHoldEnabled());
                // Redraws the hold button to match the value just written.
                activityThree.updateHoldButton();
                return;
            }
            case 3: {
                int noDice = ActivityThree.NO_DICE;
                Intrinsics.checkNotNullParameter(activityThree, "this$0");
                AppPreferences settings = activityThree.mSettings;
                Intrinsics.checkNotNull(settings);
                // Stores page 2 before leaving, so the saved page matches the screen being opened.
                settings.setPage(2);
                activityThree.navigateTo(new MainActivity());
                return;
            }
            case 4: {
                int noDice = ActivityThree.NO_DICE;
                Intrinsics.checkNotNullParameter(activityThree, "this$0");
                AppPreferences settings = activityThree.mSettings;
                Intrinsics.checkNotNull(settings);
                // Page 4 pairs with ActivityFour, just as page 2 pairs with MainActivity above.
                settings.setPage(4);
                activityThree.navigateTo(new ActivityFour());
                return;
            }
            case 5: {
                int noDice = ActivityThree.NO_DICE;
                Intrinsics.checkNotNullParameter(activityThree, "this$0");
                AppPreferences settings = activityThree.mSettings;
                Intrinsics.checkNotNull(settings);
                // In hold mode a tap flips the hold of die 1 only and returns without rolling.
                // Example: hold mode on and die 1 held, so a tap releases it.
                if (settings.isHoldEnabled()) {
                    AppPreferences holdSettings = activityThree.mSettings;
                    Intrinsics.checkNotNull(holdSettings);
                    holdSettings.setHoldDice1(!activityThree.isDice1Held());
                    // Redraws die 1's hold icon in its new state.
                    activityThree.updateHoldIcon1();
                    return;
                }
                // Outside hold mode the tap runs the same roll as mode 1, but without checking
                // which dice are held.
                activityThree.playSound();
                if (activityThree.blurState == 1) {
                    View effectView = activityThree.findViewById(ActivityThree.pickRandomViewId());
                    Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(getRandomDiceEffect())");
                    activityThree.showParticleEffect(effectView);
                }
                activityThree.animateRoll();
                activityThree.showEmptyDice();
                activityThree.postDelayedAction();
                if (activityThree.captionsOn) {
                    activityThree.playZoomInAnimation();
                    return;
                }
                return;
            }
            case 6: {
                int noDice = ActivityThree.NO_DICE;
                Intrinsics.checkNotNullParameter(activityThree, "this$0");
                AppPreferences settings = activityThree.mSettings;
                Intrinsics.checkNotNull(settings);
                // Same pattern as mode 5, applied to die 2.
                if (settings.isHoldEnabled()) {
                    AppPreferences holdSettings = activityThree.mSettings;
                    Intrinsics.checkNotNull(holdSettings);
                    holdSettings.setHoldDice2(!activityThree.isDice2Held());
                    activityThree.updateHoldIcon2();
                    return;
                }
                activityThree.playSound();
                if (activityThree.blurState == 1) {
                    View effectView = activityThree.findViewById(ActivityThree.pickRandomViewId());
                    Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(getRandomDiceEffect())");
                    activityThree.showParticleEffect(effectView);
                }
                activityThree.animateRoll();
                activityThree.showEmptyDice();
                activityThree.postDelayedAction();
                if (activityThree.captionsOn) {
                    activityThree.playZoomInAnimation();
                    return;
                }
                return;
            }
            default: {
                int noDice = ActivityThree.NO_DICE;
                Intrinsics.checkNotNullParameter(activityThree, "this$0");
                AppPreferences settings = activityThree.mSettings;
                Intrinsics.checkNotNull(settings);
                // Same pattern for die 3. Mode 7 and every value not listed above end up here.
                if (settings.isHoldEnabled()) {
                    AppPreferences holdSettings = activityThree.mSettings;
                    Intrinsics.checkNotNull(holdSettings);
                    holdSettings.setHoldDice3(!activityThree.isDice3Held());
                    activityThree.updateHoldIcon3();
                    return;
                }
                activityThree.playSound();
                if (activityThree.blurState == 1) {
                    View effectView = activityThree.findViewById(ActivityThree.pickRandomViewId());
                    Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(getRandomDiceEffect())");
                    activityThree.showParticleEffect(effectView);
                }
                activityThree.animateRoll();
                activityThree.showEmptyDice();
                activityThree.postDelayedAction();
                if (activityThree.captionsOn) {
                    activityThree.playZoomInAnimation();
                }
                return;
            }
        }
    }
}
