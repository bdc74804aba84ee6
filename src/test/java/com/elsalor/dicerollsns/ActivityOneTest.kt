package com.elsalor.dicerollsns

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.clicklisteners.EntitlementRefresher
import app.store.AppSettings2
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import dialogs.InfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The jobs of the one-die screen (issue 9), each from the app's start, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class ActivityOneTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("kotlincodes", Context.MODE_PRIVATE)
    private val accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build()
    private val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    private val players = mutableListOf<MediaPlayer>()
    private val faces = listOf(R.drawable.dice_1, R.drawable.dice_2, R.drawable.dice_3,
        R.drawable.dice_4, R.drawable.dice_5, R.drawable.dice_6)
    private val pro = CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true))))

    @Before
    fun setUp() {
        sensors.addSensor(accelerometer)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    /** Launch as a user does: the launcher with PAGE=1 hands over to the one-die screen. */
    private fun launchOne(): ActivityController<ActivityOne> {
        prefs.edit().putInt("PAGE", 1).commit()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertTrue(main.isFinishing)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ActivityOne::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(ActivityOne::class.java, next).setup()
    }

    private fun one(): ActivityOne = Robolectric.buildActivity(ActivityOne::class.java).setup().get()
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun res(v: ImageView) = shadowOf(v.drawable).createdFromResId
    private fun shake(magnitude: Float) = sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(magnitude, 0f, 0f)).build())

    /** The roll ends a second later with a face 1..6 shown, summed and saved. */
    private fun assertRolled(one: ActivityOne, roll: () -> Unit) {
        val die = one.findViewById<ImageView>(R.id.dice1_id)
        roll()
        assertEquals(R.drawable.empty_dice, res(die))
        assertTrue(one.diceImageAnimation1.isRunning)
        idle(1100)
        assertFalse(one.diceImageAnimation1.isRunning)
        val face = prefs.getInt("last_num_dice11", 0)
        assertTrue(face in 1..6)
        assertEquals(faces[face - 1], res(die))
        assertEquals("$face", one.findViewById<TextView>(R.id.tv_sum).text.toString())
    }

    @Test
    fun rollsWithButtonDieAndShake() {
        val one = launchOne().get()
        assertRolled(one) { one.findViewById<View>(R.id.click_me_btn_id).performClick() }
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.last()).state)
        assertRolled(one) { one.findViewById<View>(R.id.dice1_id).performClick() }
        assertRolled(one) { shake(40f); shake(SENSOR_REST) }
    }

    @Test
    fun togglesSoundEffectAndCaption() {
        val one = one()
        val sound = one.findViewById<ImageView>(R.id.sound_id)
        val effect = one.findViewById<ImageView>(R.id.effect_btn_id)
        val caption = one.findViewById<ImageView>(R.id.iv_caption)
        sound.performClick()
        effect.performClick()
        caption.performClick()
        assertEquals(R.drawable.sound_off, res(sound))
        assertEquals(R.drawable.ic_blur_on, res(effect))
        assertEquals(R.drawable.ic_outline_closed_caption_24, res(caption))
        assertFalse(prefs.getBoolean("sound", true))
        assertTrue(prefs.getBoolean("effect", false) && prefs.getBoolean("pref_sum", false))
        assertEquals(View.VISIBLE, one.findViewById<View>(R.id.summ_container).visibility)

        val content = one.findViewById<ViewGroup>(android.R.id.content)
        one.findViewById<View>(R.id.click_me_btn_id).performClick()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.last()).state)
        assertEquals(2, content.childCount)
        assertNotNull(one.findViewById<View>(R.id.tv_sum).animation)

        sound.performClick()
        effect.performClick()
        caption.performClick()
        assertEquals(R.drawable.sound_on, res(sound))
        assertEquals(R.drawable.ic_blur_off, res(effect))
        assertEquals(View.GONE, one.findViewById<View>(R.id.summ_container).visibility)
        assertTrue(prefs.getBoolean("sound", false))
    }

    @Test
    fun sixThemesFromTheMenu() {
        val one = one()
        val bars = listOf(R.color.toolbar_bg, R.color.bg_green_bar, R.color.bg_blue_light_bar,
            R.color.bg_blue_dark_bar, R.color.bg_red_bar, R.color.bg_purple_bar)
        listOf(R.id.bg_white_id, R.id.bg_green_id, R.id.bg_blue_light_id, R.id.bg_blue_dark_id,
            R.id.bg_red_id, R.id.bg_purple_id).forEachIndexed { i, item ->
            assertTrue(shadowOf(one).clickMenuItem(item))
            assertEquals(i + 1, prefs.getInt("colorBgPr", 0))
            val bar = ContextCompat.getColor(one, bars[i])
            for (id in listOf(R.id.bottom_nav, R.id.app_bar_id, R.id.plus_btn_id)) {
                assertEquals(bar, (one.findViewById<View>(id).background as ColorDrawable).color)
            }
        }
        val again = one()
        assertEquals(ContextCompat.getColor(again, R.color.bg_purple_bar),
            (again.findViewById<View>(R.id.bottom_nav).background as ColorDrawable).color)
    }

    @Test
    fun plusOpensTheTwoDiceScreenAfterTheInterstitial() {
        val one = launchOne().get()
        assertEquals(View.INVISIBLE, one.findViewById<View>(R.id.minus_btn_id).visibility)
        idle(100)
        assertNotNull(one.interstitialAd)
        one.findViewById<View>(R.id.plus_btn_id).performClick()
        assertEquals(2, prefs.getInt("PAGE", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(one).nextStartedActivity.component!!.className)
        assertTrue(one.isFinishing)
    }

    @Test
    fun removeAdsGetsTheUnpaidAnswer() {
        val controller = Robolectric.buildActivity(ActivityOne::class.java).setup()
        val one = controller.get()
        one.findViewById<View>(R.id.ads_btn).performClick()
        idle(100)
        assertTrue(shadowOf(one).clickMenuItem(R.id.remove_ads_id))
        idle(100)
        assertFalse(prefs.getBoolean("SUBSCRIBE_KEY", false))
        assertEquals(View.VISIBLE, one.findViewById<View>(R.id.adView).visibility)

        // Only an active "pro" purchase stores the flag; the screen then comes back without ads.
        EntitlementRefresher(one, 2).invoke(null, pro)
        idle(100)
        assertTrue(prefs.getBoolean("SUBSCRIBE_KEY", false))
        val again = controller.get()
        assertTrue(again !== one)
        assertEquals(View.GONE, again.findViewById<View>(R.id.adView).visibility)
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.ads_btn).visibility)
    }

    @Test
    fun rateShareAndOtherApps() {
        val one = one()
        assertTrue(shadowOf(one).clickMenuItem(R.id.rate_me_id))
        var dialog = ShadowDialog.getLatestDialog() as InfoDialog
        val stars = listOf(R.id.imageView, R.id.imageView2, R.id.imageView3).map { dialog.findViewById<ImageView>(it) }
        stars[1].performClick()
        assertEquals(listOf(R.drawable.ic_star_rate_24px_gold, R.drawable.ic_star_rate_24px_gold,
            R.drawable.ic_star_rate_24px), stars.map { res(it) })
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.et_comment).visibility)
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_thankyou).visibility)
        assertTrue(dialog.isShowing)
        idle(1100)
        assertFalse(dialog.isShowing)

        shadowOf(one).clickMenuItem(R.id.rate_me_id)
        dialog = ShadowDialog.getLatestDialog() as InfoDialog
        dialog.findViewById<View>(R.id.imageView5).performClick()
        assertEquals("market://details?id=${one.packageName}", shadowOf(one).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)

        shadowOf(one).clickMenuItem(R.id.share_id)
        val send = shadowOf(one).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${one.packageName}"))
        shadowOf(one).clickMenuItem(R.id.other_apps_id)
        assertTrue(shadowOf(one).nextStartedActivity.dataString!!.startsWith("http://play.google.com/store/apps/dev?id="))
    }

    @Test
    fun adsForUnpaidUsersAndTheRefreshedFlag() {
        val controller = Robolectric.buildActivity(ActivityOne::class.java).setup()
        idle(100)
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.adView).visibility)
        assertNotNull(controller.get().interstitialAd)
        assertFalse(prefs.getBoolean("SUBSCRIBE_KEY", false))

        AppSettings2(controller.get(), 3).invoke(pro)
        val one = controller.recreate().get()
        idle(100)
        assertEquals(View.GONE, one.findViewById<View>(R.id.adView).visibility)
        assertNull(one.interstitialAd)
        // With no ad loaded, plus goes straight to the two-dice screen.
        one.findViewById<View>(R.id.plus_btn_id).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(one).nextStartedActivity.component!!.className)
        assertTrue(one.isFinishing)
    }

    @Test
    fun rotationKeepsTheFace() {
        val controller = Robolectric.buildActivity(ActivityOne::class.java).setup()
        assertRolled(controller.get()) { controller.get().findViewById<View>(R.id.click_me_btn_id).performClick() }
        val face = prefs.getInt("last_num_dice11", 0)
        val one = controller.recreate().get()
        assertEquals(faces[face - 1], res(one.findViewById(R.id.dice1_id)))
        assertEquals(face, one.firstDice)
    }

    @Test
    fun aWeakShakeDoesNotRoll() {
        val one = one()
        val die = one.findViewById<ImageView>(R.id.dice1_id)
        shake(15f)
        assertEquals(R.drawable.dice_1, res(die))
        shake(SENSOR_REST)
        shake(40f)
        assertEquals(R.drawable.empty_dice, res(die))
    }

    private companion object {
        const val SENSOR_REST = 9.80665f
    }
}
