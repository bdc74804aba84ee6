/*
 * Turns sensor readings into dice rolls for six dice screens, with mode picking the screen: 0
 * ActivityFive, 1 ActivityFour, 2 ActivityOne, 3 ActivitySix, 4 ActivityThree, and anything else
 * MainActivity. The owner is cast to that type on every event, so a mismatched pair throws
 * ClassCastException. For each reading the listener writes three values onto the owner: the
 * previous magnitude, the current magnitude and a decaying sum of changes. These fields carry the
 * state from one event to the next. When the sum goes above 27, and on most screens at least one
 * die is free, the screen's roll sequence runs.
 */
package app.clicklisteners;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeSensorListener implements SensorEventListener {
    public final AppCompatActivity owner;
    /**
     * Uses the same owner numbering as CallbackSetter and ClearCallbackListener.
     */
    public final int mode;

    public ShakeSensorListener(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * An accuracy change only gets a null check on the sensor, and no owner state changes in any
     * mode.
     */
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(sensor, "sensor");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(sensor, "sensor");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(sensor, "sensor");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(sensor, "sensor");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(sensor, "sensor");
                return;
            default:
                Intrinsics.checkNotNullParameter(sensor, "sensor");
                return;
        }
    }

    // Smooths the change in acceleration magnitude; a strong enough shake rolls the dice.
    public final void onSensorChanged(SensorEvent sensorEvent) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(sensorEvent, "event");
                // Reads indexes 0 to 2, so an event with fewer than three values throws
                // ArrayIndexOutOfBoundsException.
                float[] values = sensorEvent.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];
                ActivityFive activityFive = (ActivityFive) this.owner;
                // The previous magnitude is saved before the new one is computed. Swapping these
                // two lines would make delta always zero.
                activityFive.gravityReference = activityFive.gravity;
                // The magnitude is sqrt(x²+y²+z²), narrowed to float. Example: (0, 0, 9.8) gives
                // 9.8.
                activityFive.gravity = (float) Math.sqrt((x * x) + (y * y) + (z * z));
                float delta = activityFive.gravity - activityFive.gravityReference;
                // The old sum decays by 10% and the change is added, so shakeThreshold holds the
                // running value compared with 27. Example: with sum 0, previous 9.8 and new 40,
                // delta is 30.2 and the sum is 30.2, so a roll fires. A second reading of 40 gives
                // delta 0 and sum 27.18, still above 27, so it fires again. A third gives 24.46
                // and stops.
                activityFive.shakeThreshold = (activityFive.shakeThreshold * 0.9f) + delta;
                float shake = activityFive.shakeThreshold;
                // Rolls only when the sum is above 27 and at least one of the five dice is not
                // held. With all five held, the event only updates the sum.
                if (shake > 27.0f && (!activityFive.isFirstHeld() || !activityFive.isSecondHeld() || !activityFive.isThirdHeld() || !activityFive.isFourthHeld() || !activityFive.isFifthHeld())) {
                    activityFive.playSound();
                    AppPreferences settings = activityFive.settings;
                    Intrinsics.checkNotNull(settings);
                    // In every mode the particle effect depends on the stored effect setting, and
                    // the final zoom depends on the stored sum setting.
                    if (settings.isEffectEnabled()) {
                        View effectView = activityFive.findViewById(ActivityFive.getRandomDiceEffect());
                        Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(getRandomDiceEffect())");
                        activityFive.showParticleEffect(effectView);
                    }
                    // Same step order as a tap roll: animate, blank the dice, then schedule the
                    // delayed update.
                    activityFive.animateRoll();
                    activityFive.showEmptyDice();
                    activityFive.runDelayedUpdate();
                    AppPreferences sumSettings = activityFive.settings;
                    Intrinsics.checkNotNull(sumSettings);
                    if (sumSettings.isSumEnabled()) {
                        activityFive.animateTitle();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(sensorEvent, "event");
                float[] values = sensorEvent.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];
                ActivityFour activityFour = (ActivityFour) this.owner;
                // ActivityFour keeps the same three values in accelerationLast,
                // accelerationCurrent and acceleration.
                activityFour.accelerationLast = activityFour.accelerationCurrent;
                activityFour.accelerationCurrent = (float) Math.sqrt((x * x) + (y * y) + (z * z));
                float delta = activityFour.accelerationCurrent - activityFour.accelerationLast;
                activityFour.acceleration = (activityFour.acceleration * 0.9f) + delta;
                float shake = activityFour.acceleration;
                // Four dice: the roll runs unless all four are held.
                if (shake > 27.0f && (!activityFour.isDice1Held() || !activityFour.isDice2Held() || !activityFour.isDice3Held() || !activityFour.isDice4Held())) {
                    activityFour.playRollSound();
                    // ActivityFour keeps these settings in a field named prefs.
                    AppPreferences settings = activityFour.prefs;
                    Intrinsics.checkNotNull(settings);
                    if (settings.isEffectEnabled()) {
                        View effectView = activityFour.findViewById(ActivityFour.randomViewId());
                        Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(getRandomDiceEffect())");
                        activityFour.showParticleEffect(effectView);
                    }
                    // Animate, blank, then schedule, in the same order as the other screens except
                    // ActivityOne.
                    activityFour.startRollAnimations();
                    activityFour.setEmptyDice();
                    activityFour.scheduleDelayedRefresh();
                    AppPreferences sumSettings = activityFour.prefs;
                    Intrinsics.checkNotNull(sumSettings);
                    if (sumSettings.isSumEnabled()) {
                        activityFour.animateTextZoom();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(sensorEvent, "event");
                float[] values = sensorEvent.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];
                ActivityOne activityOne = (ActivityOne) this.owner;
                // ActivityOne uses the same gravityReference, gravity and shakeThreshold names as
                // ActivityFive.
                activityOne.gravityReference = activityOne.gravity;
                activityOne.gravity = (float) Math.sqrt((x * x) + (y * y) + (z * z));
                float delta = activityOne.gravity - activityOne.gravityReference;
                activityOne.shakeThreshold = (activityOne.shakeThreshold * 0.9f) + delta;
                float shake = activityOne.shakeThreshold;
                // ActivityOne rolls on any strong shake with no held check, and in a different
                // order: the die is blanked first and the roll's end is scheduled, then the
                // animation and sound play. Its sum setting gates the zoom of the total.
                if (shake > 27.0f) {
                    activityOne.showEmptyDice();
                    AppPreferences settings = activityOne.appPreferences;
                    Intrinsics.checkNotNull(settings);
                    if (settings.isEffectEnabled()) {
                        View effectView = activityOne.findViewById(ActivityOne.randomViewId());
                        Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(getRandomDiceEffect())");
                        activityOne.showParticleEffect(effectView);
                    }
                    // The delayed action is scheduled before the animation and the sound start.
                    activityOne.scheduleDelayedAction();
                    activityOne.animateRoll();
                    activityOne.playSound();
                    AppPreferences sumSettings = activityOne.appPreferences;
                    Intrinsics.checkNotNull(sumSettings);
                    if (sumSettings.isSumEnabled()) {
                        activityOne.playZoomAnimation();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(sensorEvent, "event");
                float[] values = sensorEvent.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];
                ActivitySix activitySix = (ActivitySix) this.owner;
                // Same smoothing for ActivitySix, using its own copies of the three fields.
                activitySix.gravityReference = activitySix.gravity;
                activitySix.gravity = (float) Math.sqrt((x * x) + (y * y) + (z * z));
                float delta = activitySix.gravity - activitySix.gravityReference;
                activitySix.shakeThreshold = (activitySix.shakeThreshold * 0.9f) + delta;
                float shake = activitySix.shakeThreshold;
                // Six dice: any single free die allows the roll.
                if (shake > 27.0f && (!activitySix.isDice1Held() || !activitySix.isDice2Held() || !activitySix.isDice3Held() || !activitySix.isDice4Held() || !activitySix.isDice5Held() || !activitySix.isDice6Held())) {
                    activitySix.playDiceSound();
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    if (settings.isEffectEnabled()) {
                        View effectView = activitySix.findViewById(ActivitySix.randomViewId());
                        Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(getRandomDiceEffect())");
                        activitySix.showParticleEffect(effectView);
                    }
                    // ActivitySix names its steps animateDiceIn, setEmptyDiceImages and
                    // scheduleDelayedAction, in the usual order.
                    activitySix.animateDiceIn();
                    activitySix.setEmptyDiceImages();
                    activitySix.scheduleDelayedAction();
                    AppPreferences sumSettings = activitySix.settings;
                    Intrinsics.checkNotNull(sumSettings);
                    if (sumSettings.isSumEnabled()) {
                        activitySix.playZoomInAnimation();
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(sensorEvent, "event");
                float[] values = sensorEvent.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];
                ActivityThree activityThree = (ActivityThree) this.owner;
                // ActivityThree's copies are mAccelLast, mAccelCurrent and mAccel.
                activityThree.mAccelLast = activityThree.mAccelCurrent;
                activityThree.mAccelCurrent = (float) Math.sqrt((x * x) + (y * y) + (z * z));
                float delta = activityThree.mAccelCurrent - activityThree.mAccelLast;
                activityThree.mAccel = (activityThree.mAccel * 0.9f) + delta;
                float shake = activityThree.mAccel;
                // Same held condition as the roll button in ActivityThreeClickListener. Here,
                // though, the effect and zoom follow mSettings rather than blurState and
                // captionsOn.
                if (shake > 27.0f && (!activityThree.isDice1Held() || !activityThree.isDice2Held() || !activityThree.isDice3Held())) {
                    activityThree.playSound();
                    AppPreferences settings = activityThree.mSettings;
                    Intrinsics.checkNotNull(settings);
                    if (settings.isEffectEnabled()) {
                        View effectView = activityThree.findViewById(ActivityThree.pickRandomViewId());
                        Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(getRandomDiceEffect())");
                        activityThree.showParticleEffect(effectView);
                    }
                    activityThree.animateRoll();
                    activityThree.showEmptyDice();
                    activityThree.postDelayedAction();
                    AppPreferences sumSettings = activityThree.mSettings;
                    Intrinsics.checkNotNull(sumSettings);
                    if (sumSettings.isSumEnabled()) {
                        activityThree.playZoomInAnimation();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(sensorEvent, "event");
                float[] values = sensorEvent.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];
                MainActivity mainActivity = (MainActivity) this.owner;
                // MainActivity names the previous magnitude gravityStandard.
                mainActivity.gravityStandard = mainActivity.gravity;
                mainActivity.gravity = (float) Math.sqrt((x * x) + (y * y) + (z * z));
                float delta = mainActivity.gravity - mainActivity.gravityStandard;
                mainActivity.shakeThreshold = (mainActivity.shakeThreshold * 0.9f) + delta;
                float shake = mainActivity.shakeThreshold;
                // Two dice: the roll runs unless both are held.
                if (shake > 27.0f && (!mainActivity.isDice1Held() || !mainActivity.isDice2Held())) {
                    mainActivity.playSound();
                    AppPreferences settings = mainActivity.prefs;
                    Intrinsics.checkNotNull(settings);
                    if (settings.isEffectEnabled()) {
                        View effectView = mainActivity.findViewById(MainActivity.pickRandomViewId());
                        Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(getRandomDiceEffect())");
                        mainActivity.showParticleEffect(effectView);
                    }
                    mainActivity.animateRoll();
                    mainActivity.showEmptyDice();
                    // MainActivity schedules its follow-up through scheduleDelayedAction, after
                    // blanking the dice.
                    mainActivity.scheduleDelayedAction();
                    AppPreferences sumSettings = mainActivity.prefs;
                    Intrinsics.checkNotNull(sumSettings);
                    if (sumSettings.isSumEnabled()) {
                        mainActivity.playZoomAnimation();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
