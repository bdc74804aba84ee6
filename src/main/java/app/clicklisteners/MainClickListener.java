/*
 * Sends clicks on the two-dice main screen to nine actions chosen by actionId: subscription
 * offers, the hold-mode toggle, the caption toggle, the blur toggle, moves to ActivityOne or
 * ActivityThree, taps on die 1 or die 2, and a roll button. Hold mode is read from AppPreferences
 * on each click. Captions and blur are also mirrored in MainActivity fields and in the view
 * binding, and each toggle updates the field, the stored preference and the icon together. The
 * roll sequence is repeated in three branches.
 */
package app.clicklisteners;

import android.view.View;

import app.databinding.ActivityBinding2;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;
import com.elsalor.dicerollsns.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements android.view.View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int actionId;
    public final MainActivity activity;

    /**
     * identifier is not range-checked, so ids outside 0 to 7 fall to the default branch, the roll
     * button.
     */
    public MainClickListener(MainActivity mainActivity, int identifier) {
        this.actionId = identifier;
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        boolean z = false;
        // Ids 6 and 7 are dice 1 and 2: they roll when hold mode is off and otherwise flip that
        // die's hold flag.
        switch (this.actionId) {
            case 0:
                int i = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // RevenueCat's shared Purchases instance requires configure to have run earlier.
                // Offerings arrive asynchronously: errors go to IGNORE_ERROR_12 and the result
                // goes to MainPurchaseStarter.
                com.revenuecat.purchases.Purchases sharedInstance = Purchases.Companion.getSharedInstance();
                IgnoreErrorCallback myErrorListener = IgnoreErrorCallback.IGNORE_ERROR_12;
                MainPurchaseStarter myPurchaseListenerObject = new MainPurchaseStarter(activity);
                ListenerConversionsKt.getOfferingsWith(sharedInstance, myErrorListener, myPurchaseListenerObject);
                return;
            case 1:
                int i2 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppPreferences prefs = this.activity.prefs;
                Intrinsics.checkNotNull(prefs);
                AppPreferences prefs2 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs2);
                // Both locals hold the same prefs field, so the value written is the negation of
                // the value just read. Example: hold mode stored as true leaves z false and turns
                // it off.
                if (!prefs2.isHoldEnabled()) {
                    z = true;
                }
                prefs.setHoldEnabled(z);
                // Runs after the write, so the button redraw follows the new stored value.
                this.activity.updateHoldButton();
                return;
            case 2:
                int i3 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Caption state is kept twice, in captionsEnabled and in the sum preference, and
                // each branch below changes both together.
                if (this.activity.captionsEnabled) {
                    AppPreferences prefs3 = this.activity.prefs;
                    Intrinsics.checkNotNull(prefs3);
                    prefs3.setSumEnabled(false);
                    this.activity.captionsEnabled = false;
                    ActivityBinding2 activityBinding2 = this.activity.binding;
                    // If binding was never assigned, this throws
                    // UninitializedPropertyAccessException naming binding, rather than a plain
                    // NullPointerException.
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.appBarId.ivCaption.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
                    ActivityBinding2 activityBinding22 = this.activity.binding;
                    if (activityBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // GONE, so the caption takes no layout space.
                    activityBinding22.captionLayout.setVisibility(View.GONE);
                    return;
                }
                AppPreferences prefs4 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs4);
                prefs4.setSumEnabled(true);
                this.activity.captionsEnabled = true;
                ActivityBinding2 activityBinding23 = this.activity.binding;
                if (activityBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding23.appBarId.ivCaption.setImageResource(R.drawable.ic_outline_closed_caption_24);
                ActivityBinding2 activityBinding24 = this.activity.binding;
                if (activityBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // VISIBLE puts the caption back into the layout.
                activityBinding24.captionLayout.setVisibility(View.VISIBLE);
                return;
            case 3:
                int i4 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // blurState must be exactly 1 to count as on. Any other value is switched on and
                // set to 1.
                if (this.activity.blurState == 1) {
                    ActivityBinding2 activityBinding25 = this.activity.binding;
                    if (activityBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding25.appBarId.effectBtnId.setImageResource(R.drawable.ic_blur_off);
                    this.activity.blurState = 0;
                    AppPreferences prefs5 = this.activity.prefs;
                    Intrinsics.checkNotNull(prefs5);
                    prefs5.setEffectEnabled(false);
                    return;
                }
                ActivityBinding2 activityBinding26 = this.activity.binding;
                if (activityBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding26.appBarId.effectBtnId.setImageResource(R.drawable.ic_blur_on);
                this.activity.blurState = 1;
                AppPreferences prefs6 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs6);
                prefs6.setEffectEnabled(true);
                return;
            case 4:
                int i5 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppPreferences prefs7 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs7);
                // Stores page 1 before opening ActivityOne, the same pattern as id 5 uses with
                // page 3 and ActivityThree.
                prefs7.setPage(1);
                this.activity.openActivity(new ActivityOne());
                return;
            case 5:
                int i6 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppPreferences prefs8 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs8);
                prefs8.setPage(3);
                this.activity.openActivity(new ActivityThree());
                return;
            case 6:
                int i7 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppPreferences prefs9 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs9);
                // Hold mode is read from prefs on each tap, so a change made through id 1 applies
                // to the very next die tap.
                if (!prefs9.isHoldEnabled()) {
                    this.activity.playSound();
                    if (this.activity.blurState == 1) {
                        MainActivity mainActivity = this.activity;
                        int pickRandomViewId = MainActivity.pickRandomViewId();
                        View findViewById = mainActivity.findViewById(pickRandomViewId);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(getRandomDiceEffect())");
                        mainActivity.showParticleEffect(findViewById);
                    }
                    // In this sequence the roll animation comes before the empty dice, and the
                    // order is the same in all three copies in this switch.
                    this.activity.animateRoll();
                    this.activity.showEmptyDice();
                    this.activity.scheduleDelayedAction();
                    if (this.activity.captionsEnabled) {
                        this.activity.playZoomAnimation();
                        return;
                    }
                    return;
                }
                AppPreferences prefs10 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs10);
                // Example: die 1 not held (false) is stored as true, and then updateHold1Indicator
                // redraws it.
                prefs10.setHoldDice1(!this.activity.isDice1Held());
                this.activity.updateHold1Indicator();
                return;
            case 7:
                int i8 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppPreferences prefs11 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs11);
                if (!prefs11.isHoldEnabled()) {
                    this.activity.playSound();
                    if (this.activity.blurState == 1) {
                        MainActivity mainActivity2 = this.activity;
                        int pickRandomViewId2 = MainActivity.pickRandomViewId();
                        View findViewById2 = mainActivity2.findViewById(pickRandomViewId2);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(getRandomDiceEffect())");
                        mainActivity2.showParticleEffect(findViewById2);
                    }
                    this.activity.animateRoll();
                    this.activity.showEmptyDice();
                    this.activity.scheduleDelayedAction();
                    if (this.activity.captionsEnabled) {
                        this.activity.playZoomAnimation();
                        return;
                    }
                    return;
                }
                AppPreferences prefs12 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs12);
                prefs12.setHoldDice2(!this.activity.isDice2Held());
                this.activity.updateHold2Indicator();
                return;
            default:
                int i9 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Rolls unless both dice are held, and does nothing when both are. Hold mode is
                // not consulted here, so the result depends only on the per-die held values the
                // activity reports.
                if (!this.activity.isDice1Held() || !this.activity.isDice2Held()) {
                    this.activity.playSound();
                    if (this.activity.blurState == 1) {
                        MainActivity mainActivity3 = this.activity;
                        int pickRandomViewId3 = MainActivity.pickRandomViewId();
                        View findViewById3 = mainActivity3.findViewById(pickRandomViewId3);
                        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(getRandomDiceEffect())");
                        mainActivity3.showParticleEffect(findViewById3);
                    }
                    this.activity.animateRoll();
                    this.activity.showEmptyDice();
                    this.activity.scheduleDelayedAction();
                    if (this.activity.captionsEnabled) {
                        this.activity.playZoomAnimation();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
