/*
 * Shared base for Robolectric screen tests, built with page, the number of dice on the screen
 * under test. page fixes which settings keys hold the saved faces and which dice views are
 * compared, so every face helper and assertion follows from it. Activities are built from the
 * launcher intent by launch, or by open, which saves the page and follows MainActivity's
 * hand-over. Helpers then tap, shake the test accelerometer, advance the main looper and read
 * drawables by resource id. The assert routines run whole user flows against whichever activity
 * they are given.
 */
package com.elsalor.dicerollsns

import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.clicklisteners.AppPreferences
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.SensorEventBuilder
import java.time.Duration

/** Steps shared by the screen tests. Page N is [screen], which shows N dice. */
abstract class ScreenSteps<T : Activity>(private val page: Int, private val screen: Class<T>) {
    val app = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is private mode. Tests read raw keys such as pref_hold_d1 and PAGE straight from this
     * file.
     */
    val store = app.getSharedPreferences("kotlincodes", 0)
    val prefs = AppPreferences(app)
    val pro = CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true))))
    /**
     * Page 3 gives last_num_dice31, last_num_dice32 and last_num_dice33.
     */
    val keys = (1..page).map { "last_num_dice$page$it" }
    /**
     * Page 1 keeps only dice1_id. The order matches keys, so index i pairs a view with its saved
     * face.
     */
    val diceIds = listOf(R.id.dice1_id, R.id.dice2_id, R.id.dice3_id, R.id.dice4_id, R.id.dice5_id, R.id.dice6_id).take(page)
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    /**
     * The accelerometer is registered when the test object is built, before any activity in the
     * test is launched.
     */
    private val accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build().also { sensors.addSensor(it) }

    /** Starts the app from the launcher, as a user does. */
    fun launch(): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup takes the activity through create, start, resume and visible, and idle(0) then
        // runs the tasks it posted.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle(0) }
    }

    /** Starts the app with PAGE saved: the launcher hands over to [screen] and finishes (not page 2). */
    fun open(): ActivityController<T> {
        // Saving the page makes MainActivity finish and start the screen. That intent is taken,
        // MainActivity is destroyed, and the screen is built from the same intent so it receives
        // what the launcher passed on.
        prefs.setPage(page)
        val main = launch()
        assertTrue(main.get().isFinishing)
        val next = shadowOf(main.get()).nextStartedActivity
        main.destroy()
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup().also { idle(0) }
    }

    /** Collects the sound players made from now on; each sound plays for 200 ms. */
    fun players() = mutableListOf<ShadowMediaPlayer>().also { made ->
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        // The create listener is static, so each call replaces the previous one and earlier lists
        // stop growing.
        ShadowMediaPlayer.setCreateListener { _, shadow -> made.add(shadow) }
    }
    /**
     * END is the state a MediaPlayer enters after release().
     */
    val released = ShadowMediaPlayer.State.END

    /**
     * Advances the paused main looper's clock by ms and runs the tasks that fall due. With 0, only
     * tasks already due run.
     */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    fun Activity.tap(id: Int) = requireViewById<View>(id).performClick()
    fun Activity.image(id: Int) = face(requireViewById(id))
    fun Activity.sum() = requireViewById<TextView>(R.id.tv_sum).text.toString()
    /**
     * Faces are compared by the resource id the drawable was made from.
     */
    fun face(v: ImageView) = shadowOf(v.drawable).createdFromResId
    /**
     * A value of 4 gives dice_4; a blank 0 gives index -1 and throws.
     */
    fun diceFace(n: Int) = listOf(R.drawable.dice_1, R.drawable.dice_2, R.drawable.dice_3,
        R.drawable.dice_4, R.drawable.dice_5, R.drawable.dice_6)[n - 1]
    /**
     * An unsaved key reads as 0, which assertShows rejects.
     */
    fun faces() = keys.map { store.getInt(it, 0) }
    /**
     * The zeros make rolled report only the faces that the roll itself saved.
     */
    fun blank() = keys.forEach { store.edit().putInt(it, 0).apply() }

    /** The accelerometer reports (x, y, z) to every registered listener. */
    fun shake(x: Float, y: Float = 0f, z: Float = 0f) = sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, z)).build())

    /** Blanks the saved faces, runs [action], lets the roll end and returns the faces it saved. */
    fun rolled(action: () -> Unit): List<Int> { blank(); action(); idle(1100); return faces() }

    fun assertFaces(a: Activity, f: List<Int>) =
        diceIds.forEachIndexed { i, id -> assertEquals(diceFace(f[i]), a.image(id)) }

    /** Checks a finished roll: faces 1-6, shown on the dice and summed in tv_sum. */
    fun assertShows(a: Activity, f: List<Int> = faces()) {
        assertTrue(f.all { it in 1..6 })
        // For example, faces 3 and 5 must show a sum of 8 in tv_sum.
        assertEquals(f.sum().toString(), a.sum())
        assertFaces(a, f)
    }

    /**
     * A roll plays the sound and then frees its player. Sound off, effect on and caption on are
     * stored and shown; the next roll adds the effect's view, frees its silent player at once and
     * shows its sum.
     */
    fun assertSoundEffectAndCaption(a: Activity) {
        val players = players()
        a.tap(R.id.click_me_btn_id)
        // The player is started right after the tap and released once the 200 ms sound and the
        // roll time have passed.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
        idle(1100)
        assertEquals(released, players.last().state)
        a.tap(R.id.sound_id)
        assertFalse(prefs.isSoundOn())
        assertEquals(R.drawable.sound_off, a.image(R.id.sound_id))
        a.tap(R.id.effect_btn_id)
        assertTrue(prefs.isEffectEnabled())
        assertEquals(R.drawable.ic_blur_on, a.image(R.id.effect_btn_id))
        val caption = a.requireViewById<View>(R.id.summ_container)
        assertEquals(View.GONE, caption.visibility)
        a.tap(R.id.iv_caption)
        assertTrue(prefs.isSumEnabled())
        assertEquals(View.VISIBLE, caption.visibility)
        assertEquals(R.drawable.ic_outline_closed_caption_24, a.image(R.id.iv_caption))
        val content = a.requireViewById<ViewGroup>(android.R.id.content)
        val views = content.childCount
        a.tap(R.id.click_me_btn_id)
        assertEquals(views + 1, content.childCount)
        // With sound off, the new player is released without advancing the looper.
        assertEquals(released, players.last().state)
        idle(1100)
        assertShows(a)
    }

    /** Share sends the store link in a chooser; other apps opens the maker's store page. */
    fun assertShareAndOtherApps(a: Activity) {
        shadowOf(a).clickMenuItem(R.id.share_id)
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${a.packageName}"))
        shadowOf(a).clickMenuItem(R.id.other_apps_id)
        assertTrue(shadowOf(a).nextStartedActivity.dataString!!.contains("/store/apps/dev?id="))
    }

    fun assertNoAds(a: Activity) {
        assertEquals(View.GONE, a.requireViewById<View>(R.id.adView).visibility)
        // The ads button is INVISIBLE rather than GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, a.requireViewById<View>(R.id.ads_btn).visibility)
    }
}
