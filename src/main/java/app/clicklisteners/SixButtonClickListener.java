package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;
import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivitySix;

/**
 * Single click listener for the six-dice screen. The action code fixed at construction picks the
 * handler, so one class serves every button on that screen.
 */
public final class SixButtonClickListener implements View.OnClickListener {
    /**
     * Action codes: 0 loads offerings, 1 is die 5, 2 is die 6, 3 is roll, 4 is the hold switch, 5
     * is the next page, 6 is die 1, 7 is die 2, 8 is die 3. Any other value is die 4.
     */
    public final int action;
    public final ActivitySix activity;

    public SixButtonClickListener(ActivitySix activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        ActivitySix activity = this.activity;
        // Every code outside 0–8, including negative ones, falls to default and acts as the fourth
        // die. A wrong code therefore does not fail; it taps die 4.
        switch (this.action) {
            case 0:
                this.loadOfferings(activity);
                break;
            case 1:
                this.onDice5Click(activity);
                break;
            case 2:
                this.onDice6Click(activity);
                break;
            case 3:
                this.onRollClick(activity);
                break;
            case 4:
                this.onHoldSwitchClick(activity);
                break;
            case 5:
                this.openPreviousPage(activity);
                break;
            case 6:
                this.onDice1Click(activity);
                break;
            case 7:
                this.onDice2Click(activity);
                break;
            case 8:
                this.onDice3Click(activity);
                break;
            default:
                this.onDice4Click(activity);
                break;
        }
    }

    /**
     * Rolls the dice, or toggles the hold on the sixth die while hold mode is on.
     */
    private final void onDice6Click(ActivitySix activity) {
        int i = ActivitySix.zeroValue;

        // In hold mode the click only flips this die's stored hold flag and redraws its mark. The
        // early return keeps a roll from starting.
        if (activity.isHoldSwitchOn()) { // Is hold/switch mode enabled?
            AppPreferences settings = activity.settings;
            // The new value is the inverse of what isDice6Held reports now, so two clicks in hold
            // mode restore the original hold state.
            settings.setHoldDice6(!activity.isDice6Held());
            activity.updateHoldMark6();
            return;
        }

        // Play dice sound
        activity.playDiceSound();

        // Apply the dust effect if the blur state is enabled
        if (activity.blurState == 1) {
            // The dust target is chosen afresh on each roll through randomViewId. showParticleEffect receives
            // whatever findViewById returns, and that is null when the id is not in the current
            // layout.
            View v = activity.findViewById(ActivitySix.randomViewId());
            activity.showParticleEffect(v);
        }

        // Trigger dice animation and reset images
        activity.animateDiceIn();
        activity.setEmptyDiceImages();
        activity.scheduleDelayedAction();

        // Play zoom-in animation if captions are enabled
        if (activity.captionsOn) {
            activity.playZoomInAnimation();
        }
    }

    /**
     * Retrieves the offerings.
     */
    private final void loadOfferings(ActivitySix activity) {
        // Purchases.getSharedInstance requires Purchases to be configured before the first click.
        // The offerings arrive later in PurchaseSixLambda, which holds the activity, and this
        // method does not wait for them.
        int i = ActivitySix.zeroValue;
        ListenerConversionsKt.getOfferingsWith(Purchases.Companion.getSharedInstance(),
                IgnoreErrorCallback.IGNORE_OFFERINGS_ERROR, new PurchaseSixLambda(activity));
    }

    /**
     * Rolls the dice, or toggles the hold on the second die while hold mode is on.
     */
    private final void onDice2Click(ActivitySix activity) {
        int i = ActivitySix.zeroValue;

        // Same hold rule as die 6: in hold mode the click flips this die's flag and returns
        // without rolling.
        if (activity.isHoldSwitchOn()) { // Is hold/switch mode enabled?
            AppPreferences settings = activity.settings;
            settings.setHoldDice2(!activity.isDice2Held());
            activity.updateHoldMark2();
            return;
        }
        activity.playDiceSound();
        if (activity.blurState == 1) {
            View v = activity.findViewById(ActivitySix.randomViewId());
            activity.showParticleEffect(v);
        }

        activity.animateDiceIn();

        activity.setEmptyDiceImages();

        activity.scheduleDelayedAction();

        if (activity.captionsOn) {
            activity.playZoomInAnimation();
        }
    }

    /**
     * Toggles hold mode.
     */
    private final void onHoldSwitchClick(ActivitySix activity) {
        int i = ActivitySix.zeroValue;

        AppPreferences settings = activity.settings;
        // isHoldSwitchOn is read before the write, and that makes this a toggle. updateHoldState
        // then refreshes the screen from the stored value.
        settings.setHoldEnabled(!activity.isHoldSwitchOn());
        activity.updateHoldState();
    }

    /**
     * Rolls the dice, or toggles the hold on the first die while hold mode is on.
     */
    private final void onDice1Click(ActivitySix activity) {
        int i = ActivitySix.zeroValue;

        // Check if hold/switch mode is enabled
        if (activity.isHoldSwitchOn()) {
            AppPreferences settings = activity.settings;
            settings.setHoldDice1(!activity.isDice1Held());
            activity.updateHoldMark1();
            return;
        }
        // Play dice sound
        activity.playDiceSound();


        if (activity.blurState == 1) {
            View v = activity.findViewById(ActivitySix.randomViewId());
            activity.showParticleEffect(v);
        }

        activity.animateDiceIn();

        activity.setEmptyDiceImages();

        activity.scheduleDelayedAction();

        if (activity.captionsOn) {
            activity.playZoomInAnimation();
        }
    }


    private final void openPreviousPage(ActivitySix activity) {
        int i = ActivitySix.zeroValue;
        // Navigate to ActivityFive
        AppPreferences settings = activity.settings;
        // The page is saved as 5 before either branch runs, so the stored page is ActivityFive
        // even if the navigation below never finishes.
        settings.setPage(5);

        ActivityFive nextActivity = new ActivityFive();
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = activity.interstitialAd;
        // When interstitialAd is set, this method neither starts ActivityFive nor finishes the
        // current activity. That is left to the callback set before show, which receives the activity, a
        // new ActivityFive instance and 4.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new ScreenChangeAdCallback(activity, nextActivity, 4));

            // The field is read again instead of reusing interstitialAd, so show(activity) is skipped
            // if the field became null while the callback was set.
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd2 = activity.interstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.show(activity);
            }

        } else {
            // Without interstitialAd, this branch navigates directly and finishes the current
            // activity so it is not left on the back stack.
            activity.startActivity(new Intent(activity, ActivityFive.class));
            activity.finish();
        }
    }


    /**
     * Rolls the dice, or toggles the hold on the third die while hold mode is on.
     */
    private final void onDice3Click(ActivitySix activity) {
        int i = ActivitySix.zeroValue;

        // Check if hold/switch mode is enabled
        if (activity.isHoldSwitchOn()) {
            AppPreferences settings = activity.settings;
            settings.setHoldDice3(!activity.isDice3Held());
            activity.updateHoldMark3();
            return;
        }
        // Play dice sound
        activity.playDiceSound();


        if (activity.blurState == 1) {
            View v = activity.findViewById(ActivitySix.randomViewId());
            activity.showParticleEffect(v);
        }

        activity.animateDiceIn();

        activity.setEmptyDiceImages();

        activity.scheduleDelayedAction();

        if (activity.captionsOn) {
            activity.playZoomInAnimation();
        }
    }

    /**
     * Rolls the dice, or toggles the hold on the fourth die while hold mode is on.
     */
    private final void onDice4Click(ActivitySix activity) {
        int i = ActivitySix.zeroValue;

        // Check if hold/switch mode is enabled
        if (activity.isHoldSwitchOn()) {
            AppPreferences settings = activity.settings;
            settings.setHoldDice4(!activity.isDice4Held());
            activity.updateHoldMark4();
            return;
        }
        // Play dice sound
        activity.playDiceSound();


        if (activity.blurState == 1) {
            View v = activity.findViewById(ActivitySix.randomViewId());
            activity.showParticleEffect(v);
        }

        activity.animateDiceIn();

        activity.setEmptyDiceImages();

        activity.scheduleDelayedAction();

        if (activity.captionsOn) {
            activity.playZoomInAnimation();
        }
    }

    /**
     * Rolls the dice, or toggles the hold on the fifth die while hold mode is on.
     */
    private final void onDice5Click(ActivitySix activity) {
        int i = ActivitySix.zeroValue;

        // Check if hold/switch mode is enabled
        if (activity.isHoldSwitchOn()) {
            AppPreferences settings = activity.settings;
            settings.setHoldDice5(!activity.isDice5Held());
            activity.updateHoldMark5();
            return;
        }
        // Play dice sound
        activity.playDiceSound();


        if (activity.blurState == 1) {
            View v = activity.findViewById(ActivitySix.randomViewId());
            activity.showParticleEffect(v);
        }


        activity.animateDiceIn();

        activity.setEmptyDiceImages();

        activity.scheduleDelayedAction();

        if (activity.captionsOn) {
            activity.playZoomInAnimation();
        }
    }

    /**
     * Rolls the dice unless all six dice are held.
     */
    private final void onRollClick(ActivitySix activity) {
        int i = ActivitySix.zeroValue;

        // With all six dice held, the click does nothing: no sound, no animation, no scheduled
        // action. Unlike the die buttons, roll does not check hold mode.
        if (activity.isDice1Held() &&
                activity.isDice2Held() &&
                activity.isDice3Held() &&
                activity.isDice4Held() &&
                activity.isDice5Held() &&
                activity.isDice6Held()) {
            return;
        }

        // Play dice sound
        activity.playDiceSound();

        // Apply blur effect if active
        if (activity.blurState == 1) {
            View v = activity.findViewById(ActivitySix.randomViewId());
            activity.showParticleEffect(v);
        }

        // Start dice roll animation
        activity.animateDiceIn();

        // Clear previous dice images
        activity.setEmptyDiceImages();

        // Schedule delayed action for after roll
        activity.scheduleDelayedAction();

        // Play zoom-in animation if captions are enabled
        if (activity.captionsOn) {
            activity.playZoomInAnimation();
        }
    }
}
