/*
 * Wraps one private SharedPreferences file named kotlincodes and exposes typed getters and setters
 * for the app's settings. Every key string is fixed in the constructor, and every getter reads its
 * key with a default. As a result, a fresh install reads false for each flag except sound, which
 * defaults to true, and 0 for the background color. Setters open a new editor per call and apply
 * it. Instances made from any Context of the same app open the same named file, so screens that
 * each create their own instance see one shared set of values.
 */
package app.clicklisteners;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    public final String soundKey;
    public final String effectKey;
    public final String sumKey;
    public final String voiceKey;
    public final String shakeKey;
    public final String holdKey;
    public final String holdDice1Key;
    public final String holdDice2Key;
    public final String holdDice3Key;
    public final String holdDice4Key;
    public final String holdDice5Key;
    public final String holdDice6Key;
    /**
     * The 21 last_num_dice keys follow one digit pattern: the second digit runs from 1 up to the
     * first, from 11 through 66.
     */
    public final String lastNumDice11Key;
    public final String lastNumDice21Key;
    public final String lastNumDice22Key;
    public final String lastNumDice31Key;
    public final String lastNumDice32Key;
    public final String lastNumDice33Key;
    public final String lastNumDice41Key;
    public final String lastNumDice42Key;
    public final String lastNumDice43Key;
    public final String lastNumDice44Key;
    public final String lastNumDice51Key;
    public final String lastNumDice52Key;
    public final String lastNumDice53Key;
    public final String lastNumDice54Key;
    public final String lastNumDice55Key;
    public final String lastNumDice61Key;
    public final String lastNumDice62Key;
    public final String lastNumDice63Key;
    public final String lastNumDice64Key;
    public final String lastNumDice65Key;
    public final String lastNumDice66Key;
    public final String pageKey;
    public final String subscribeKey;
    public final String bgColorKey;
    /**
     * Set once in the constructor, and every getter and setter goes through this one object.
     */
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // Throws if context is null, before any key is set or the file is opened.
        Intrinsics.checkNotNullParameter(context, "context");
        this.soundKey = "sound";
        this.effectKey = "effect";
        this.sumKey = "pref_sum";
        this.voiceKey = "pref_voice";
        this.shakeKey = "pref_shake";
        this.holdKey = "pref_hold";
        this.holdDice1Key = "pref_hold_d1";
        this.holdDice2Key = "pref_hold_d2";
        this.holdDice3Key = "pref_hold_d3";
        this.holdDice4Key = "pref_hold_d4";
        this.holdDice5Key = "pref_hold_d5";
        this.holdDice6Key = "pref_hold_d6";
        this.lastNumDice11Key = "last_num_dice11";
        this.lastNumDice21Key = "last_num_dice21";
        this.lastNumDice22Key = "last_num_dice22";
        this.lastNumDice31Key = "last_num_dice31";
        this.lastNumDice32Key = "last_num_dice32";
        this.lastNumDice33Key = "last_num_dice33";
        this.lastNumDice41Key = "last_num_dice41";
        this.lastNumDice42Key = "last_num_dice42";
        this.lastNumDice43Key = "last_num_dice43";
        this.lastNumDice44Key = "last_num_dice44";
        this.lastNumDice51Key = "last_num_dice51";
        this.lastNumDice52Key = "last_num_dice52";
        this.lastNumDice53Key = "last_num_dice53";
        this.lastNumDice54Key = "last_num_dice54";
        this.lastNumDice55Key = "last_num_dice55";
        this.lastNumDice61Key = "last_num_dice61";
        this.lastNumDice62Key = "last_num_dice62";
        this.lastNumDice63Key = "last_num_dice63";
        this.lastNumDice64Key = "last_num_dice64";
        this.lastNumDice65Key = "last_num_dice65";
        this.lastNumDice66Key = "last_num_dice66";
        this.pageKey = "PAGE";
        this.subscribeKey = "SUBSCRIBE_KEY";
        this.bgColorKey = "colorBgPr";
        // MODE_PRIVATE keeps the file private to this app. The same name always yields the same
        // preferences, so a write through one instance is visible through every other.
        SharedPreferences sharedPreferences = context.getSharedPreferences("kotlincodes", Context.MODE_PRIVATE);
        // Throws if the platform returns null instead of a preferences object.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final int getBgColor() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.bgColorKey;
        // Returns 0 when no color has been saved yet.
        return sharedPreferences.getInt(str, 0);
    }

    public final boolean isEffectEnabled() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.effectKey;
        return sharedPreferences.getBoolean(str, false);
    }

    /**
     * Per-die hold flags default to false, so no die counts as held until a setter stores true.
     */
    public final boolean isHoldDice1() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.holdDice1Key;
        return sharedPreferences.getBoolean(str, false);
    }

    public final boolean isHoldDice2() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.holdDice2Key;
        return sharedPreferences.getBoolean(str, false);
    }

    public final boolean isHoldDice3() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.holdDice3Key;
        return sharedPreferences.getBoolean(str, false);
    }

    public final boolean isHoldDice4() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.holdDice4Key;
        return sharedPreferences.getBoolean(str, false);
    }

    public final boolean isHoldDice5() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.holdDice5Key;
        return sharedPreferences.getBoolean(str, false);
    }

    public final boolean isHoldDice6() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.holdDice6Key;
        return sharedPreferences.getBoolean(str, false);
    }

    public final boolean isHoldEnabled() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.holdKey;
        return sharedPreferences.getBoolean(str, false);
    }

    // ActivityFour reads the hold flags as Kotlin properties holdEnabled and holdDice1..6.
    public final boolean getHoldEnabled() { return isHoldEnabled(); }
    public final boolean getHoldDice1() { return isHoldDice1(); }
    public final boolean getHoldDice2() { return isHoldDice2(); }
    public final boolean getHoldDice3() { return isHoldDice3(); }
    public final boolean getHoldDice4() { return isHoldDice4(); }
    public final boolean getHoldDice5() { return isHoldDice5(); }
    public final boolean getHoldDice6() { return isHoldDice6(); }

    public final void readShake() {
        prefs.getBoolean(shakeKey, false);
    }

    public final boolean isSoundOn() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.soundKey;
        // Sound is the only flag here that defaults to true, so a fresh install starts with sound
        // on.
        return sharedPreferences.getBoolean(str, true);
    }

    public final boolean isSubscribed() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.subscribeKey;
        // Reads false until setSubscribed(true) has been called.
        return sharedPreferences.getBoolean(str, false);
    }

    public final boolean isSumEnabled() {
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.sumKey;
        return sharedPreferences.getBoolean(str, false);
    }

    public final void readVoice() {
        prefs.getBoolean(voiceKey, false);
    }

    public final void setBgColor(int i) {
        // Each setter opens its own editor and calls apply, which updates the in-memory value at
        // once and writes to disk in the background. Two quick calls to different setters keep
        // both values, because each touches only its own key.
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = bgColorKey;
        // Any int is stored, including 0, and getBgColor cannot tell a stored 0 from a missing
        // value.
        edit.putInt(str, i).apply();
    }

    public final void setEffectEnabled(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = effectKey;
        edit.putBoolean(str, z).apply();
    }

    public final void setHoldDice1(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = holdDice1Key;
        edit.putBoolean(str, z).apply();
    }

    public final void setHoldDice2(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = holdDice2Key;
        edit.putBoolean(str, z).apply();
    }

    public final void setHoldDice3(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = holdDice3Key;
        edit.putBoolean(str, z).apply();
    }

    public final void setHoldDice4(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = holdDice4Key;
        edit.putBoolean(str, z).apply();
    }

    public final void setHoldDice5(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = holdDice5Key;
        edit.putBoolean(str, z).apply();
    }

    public final void setHoldDice6(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = holdDice6Key;
        edit.putBoolean(str, z).apply();
    }

    public final void setHoldEnabled(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = holdKey;
        edit.putBoolean(str, z).apply();
    }

    /**
     * The screens store 1 for ActivityOne, 2 for MainActivity, 3 for ActivityThree, 4 for
     * ActivityFour, 5 for ActivityFive and 6 for ActivitySix. No range check is made on the value.
     */
    public final void setPage(int i) {
        // Stored as an int under the PAGE key and replaced on every call.
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = pageKey;
        edit.putInt(str, i).apply();
    }

    public final void setSoundEnabled(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = soundKey;
        edit.putBoolean(str, z).apply();
    }

    public final void setSubscribed(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = subscribeKey;
        edit.putBoolean(str, z).apply();
    }

    public final void setSumEnabled(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = sumKey;
        edit.putBoolean(str, z).apply();
    }
}
