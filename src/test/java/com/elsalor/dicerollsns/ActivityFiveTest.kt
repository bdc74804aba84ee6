package com.elsalor.dicerollsns

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.clicklisteners.EntitlementRefresher
import app.store.AppSettings2
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Steps shared by ActivityFiveTest and ActivitySixTest. */
abstract class FiveSixSteps {
    fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("kotlincodes", 0)

    /** Starts the app as a user does, with PAGE set, and builds the screen the launcher opens. */
    fun <T : Activity> launchPage(page: Int, screen: Class<T>): ActivityController<T> {
        prefs().edit().putInt("PAGE", page).commit()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup()
    }

    fun pro() = CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true))))
    fun assertNoAds(a: Activity) {
        assertEquals(View.GONE, a.requireViewById<View>(R.id.adView).visibility)
        assertEquals(View.INVISIBLE, a.requireViewById<View>(R.id.ads_btn).visibility)
    }
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    fun face(v: ImageView) = shadowOf(v.drawable).createdFromResId
    fun icon(a: Activity, id: Int) = face(a.requireViewById(id))
    fun click(a: Activity, id: Int) = a.requireViewById<View>(id).performClick()
    fun sum(a: Activity) = a.requireViewById<TextView>(R.id.tv_sum).text.toString()
    fun diceFace(n: Int) = listOf(R.drawable.dice_1, R.drawable.dice_2, R.drawable.dice_3,
        R.drawable.dice_4, R.drawable.dice_5, R.drawable.dice_6)[n - 1]

    /** Shakes the phone: the accelerometer reports a jump from rest to a strong reading. */
    fun shake(a: Activity, strength: Float) {
        val sm = shadowOf(a.getSystemService(SensorManager::class.java))
        val sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build()
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, 0f, strength)).build())
    }

    /** Checks a finished roll: faces 1-6 saved under last_num_dice<key>N, shown, summed in tv_sum. */
    fun assertRolled(a: Activity, key: Int, dice: List<ImageView>) {
        val faces = dice.indices.map { prefs().getInt("last_num_dice$key${it + 1}", -1) }
        faces.forEachIndexed { i, f -> assertTrue(f in 1..6); assertEquals(diceFace(f), face(dice[i])) }
        assertEquals(faces.sum().toString(), sum(a))
    }
}

@RunWith(RobolectricTestRunner::class)
class ActivityFiveTest : FiveSixSteps() {
    private fun dice(a: ActivityFive) =
        listOf(a.firstDiceView, a.secondDiceView, a.thirdDiceView, a.fourthDiceView, a.fifthDiceView)

    @Test
    fun rollButtonBlanksTheDiceThenShowsNewFacesAndSum() {
        val a = launchPage(5, ActivityFive::class.java).get()
        ShadowChoreographer.setPaused(true) // animation frames follow the clock, as on a device
        click(a, R.id.click_me_btn_id)
        idle(500)
        assertTrue(dice(a).all { face(it) == R.drawable.empty_dice })
        idle(600)
        assertRolled(a, 5, dice(a))
    }

    @Test
    fun tappingADieAndShakingAlsoRoll() {
        val a = launchPage(5, ActivityFive::class.java).get()
        click(a, R.id.dice3_id)
        idle(1100)
        assertRolled(a, 5, dice(a))
        prefs().edit().clear().commit()
        shake(a, 40f)
        idle(1100)
        assertRolled(a, 5, dice(a))
    }

    @Test
    fun holdModeHoldsSingleDiceAndSwitchingItOffReleasesThem() {
        val a = launchPage(5, ActivityFive::class.java).get()
        click(a, R.id.ivHoldSwitchMain)
        assertEquals(R.drawable.hold, icon(a, R.id.ivHoldSwitchMain))
        click(a, R.id.dice2_id)
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.ivHoldDice2).visibility)
        assertEquals(R.drawable.dice_2, face(a.secondDiceView))
        click(a, R.id.click_me_btn_id)
        assertEquals(R.drawable.dice_2, face(a.secondDiceView))
        idle(1100)
        assertEquals(R.drawable.dice_2, face(a.secondDiceView))
        assertEquals(2, a.secondValue)
        click(a, R.id.ivHoldSwitchMain)
        assertEquals(R.drawable.hold_off, icon(a, R.id.ivHoldSwitchMain))
        assertEquals(View.INVISIBLE, a.requireViewById<View>(R.id.ivHoldDice2).visibility)
        assertFalse(prefs().getBoolean("pref_hold_d2", true))
    }

    @Test
    fun soundEffectAndCaptionToggleAndAreStored() {
        val a = launchPage(5, ActivityFive::class.java).get()
        click(a, R.id.sound_id)
        assertEquals(R.drawable.sound_off, icon(a, R.id.sound_id))
        assertFalse(prefs().getBoolean("sound", true))
        click(a, R.id.effect_btn_id)
        assertEquals(R.drawable.ic_blur_on, icon(a, R.id.effect_btn_id))
        assertTrue(prefs().getBoolean("effect", false))
        assertEquals(View.GONE, a.requireViewById<View>(R.id.summ_container).visibility)
        click(a, R.id.iv_caption)
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.summ_container).visibility)
        assertTrue(prefs().getBoolean("pref_sum", false))
        click(a, R.id.click_me_btn_id)
        idle(1100)
        assertRolled(a, 5, dice(a))
    }

    @Test
    fun menuThemesColourTheBarsAndAreStored() {
        val a = launchPage(5, ActivityFive::class.java).get()
        val items = listOf(R.id.bg_white_id, R.id.bg_green_id, R.id.bg_blue_light_id,
            R.id.bg_blue_dark_id, R.id.bg_red_id, R.id.bg_purple_id)
        val bars = listOf(R.color.toolbar_bg, R.color.bg_green_bar, R.color.bg_blue_light_bar,
            R.color.bg_blue_dark_bar, R.color.bg_red_bar, R.color.bg_purple_bar)
        items.forEachIndexed { i, item ->
            shadowOf(a).clickMenuItem(item)
            assertEquals(i + 1, prefs().getInt("colorBgPr", 0))
            for (bar in listOf(R.id.app_bar_id, R.id.click_me_btn_id))
                assertEquals(a.getColor(bars[i]), (a.requireViewById<View>(bar).background as ColorDrawable).color)
        }
    }

    @Test
    fun minusOpensFourAfterTheInterstitialAndPlusOpensSix() {
        val c = launchPage(5, ActivityFive::class.java)
        assertNotNull(c.get().interstitialAd)
        click(c.get(), R.id.minus_btn_id)
        assertEquals(ActivityFour::class.java.name, shadowOf(c.get()).nextStartedActivity.component!!.className)
        assertTrue(c.get().isFinishing)
        assertEquals(4, prefs().getInt("PAGE", 0))
        val b = Robolectric.buildActivity(ActivityFive::class.java).setup().get()
        click(b, R.id.plus_btn_id)
        assertEquals(ActivitySix::class.java.name, shadowOf(b).nextStartedActivity.component!!.className)
        assertEquals(6, prefs().getInt("PAGE", 0))
    }

    @Test
    fun buyingProMeetsTheUnpaidAnswerUntilProIsActive() {
        val c = launchPage(5, ActivityFive::class.java)
        click(c.get(), R.id.ads_btn)
        shadowOf(c.get()).clickMenuItem(R.id.remove_ads_id)
        idle(100)
        assertFalse(prefs().getBoolean("SUBSCRIBE_KEY", false))
        EntitlementRefresher(c.get(), 0).invoke(null, pro())
        idle(10)
        assertNoAds(c.get())
        assertNull(c.get().interstitialAd)
    }

    @Test
    fun adsShowForUnpaidUsersUntilARefreshFindsPro() {
        val c = launchPage(5, ActivityFive::class.java)
        assertEquals(View.VISIBLE, c.get().requireViewById<View>(R.id.adView).visibility)
        assertEquals(View.VISIBLE, c.get().requireViewById<View>(R.id.ads_btn).visibility)
        c.pause().resume()
        idle(10)
        assertFalse(prefs().getBoolean("SUBSCRIBE_KEY", false))
        AppSettings2(c.get(), 1).invoke(pro())
        assertNoAds(c.recreate().get())
    }

    @Test
    fun rateDialogShareAndOtherApps() {
        val a = launchPage(5, ActivityFive::class.java).get()
        shadowOf(a).clickMenuItem(R.id.rate_me_id)
        val d = ShadowDialog.getLatestDialog()
        d.requireViewById<View>(R.id.imageView2).performClick()
        assertEquals(View.VISIBLE, d.requireViewById<View>(R.id.et_comment).visibility)
        d.requireViewById<View>(R.id.btn_submit).performClick()
        assertEquals(View.VISIBLE, d.requireViewById<View>(R.id.tv_thankyou).visibility)
        idle(1100)
        assertFalse(d.isShowing)
        shadowOf(a).clickMenuItem(R.id.rate_me_id)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.imageView5).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("market://details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)
        shadowOf(a).clickMenuItem(R.id.share_id)
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${a.packageName}"))
        shadowOf(a).clickMenuItem(R.id.other_apps_id)
        assertTrue(shadowOf(a).nextStartedActivity.dataString!!.contains("/store/apps/dev?id="))
    }

    @Test
    fun rotationKeepsFacesHoldModeAndBadges() {
        val c = launchPage(5, ActivityFive::class.java)
        click(c.get(), R.id.click_me_btn_id)
        idle(1100)
        val faces = dice(c.get()).map { face(it) }
        click(c.get(), R.id.ivHoldSwitchMain)
        click(c.get(), R.id.dice4_id)
        val a = c.recreate().get()
        assertEquals(faces, dice(a).map { face(it) })
        assertEquals(R.drawable.hold, icon(a, R.id.ivHoldSwitchMain))
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.ivHoldDice4).visibility)
        assertTrue(a.isFourthHeld)
    }

    @Test
    fun allDiceHeldNothingRollsByButtonOrShake() {
        val a = launchPage(5, ActivityFive::class.java).get()
        click(a, R.id.ivHoldSwitchMain)
        for (id in listOf(R.id.dice1_id, R.id.dice2_id, R.id.dice3_id, R.id.dice4_id, R.id.dice5_id)) click(a, id)
        click(a, R.id.click_me_btn_id)
        shake(a, 40f)
        idle(1100)
        assertEquals((1..5).map { diceFace(it) }, dice(a).map { face(it) })
        assertEquals("", sum(a))
    }

    @Test
    fun aGentleMovementIsNoShake() {
        val a = launchPage(5, ActivityFive::class.java).get()
        shake(a, 12f)
        idle(1100)
        assertEquals("", sum(a))
    }
}
