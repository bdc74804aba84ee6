/*
 * Runs the one-die screen under Robolectric, reached either through ScreenSteps' open() with page
 * 1 or built directly by one(). Before each test, ShadowMediaPlayer is set so that every player
 * created reports a 5000 ms clip and is collected in players, which lets tests read the newest
 * sound player's state. assertRolled checks that a roll blanks the die and starts its animation at
 * once, then shows the settled face after 1100 ms. Other tests read the shared store under sound,
 * effect, pref_sum, colorBgPr, PAGE, SUBSCRIBE_KEY and last_num_dice11, and the recreated or newly
 * built screens must match what was stored.
 */
package com.elsalor.dicerollsns

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.clicklisteners.EntitlementRefresher
import app.store.AppSettings2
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** The jobs of the one-die screen, each from the app's start, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class ActivityOneTest : ScreenSteps<ActivityOne>(1, ActivityOne::class.java) {
    /**
     * Every MediaPlayer created during a test, in creation order, so players.last() is the newest
     * sound player.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun setUp() {
        // Each player reports a duration of 5000 ms and a preparation delay of 0, so the screen
        // can prepare and start it without a real file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    /**
     * Builds and sets up ActivityOne directly, without open(), for tests that do not need the
     * start path.
     */
    private fun one(): ActivityOne = Robolectric.buildActivity(ActivityOne::class.java).setup().get()

    /** The roll ends a second later with a face 1..6 shown, summed and saved. */
    private fun assertRolled(one: ActivityOne, roll: () -> Unit) {
        // Right after the trigger the die must be blank with its animation running. After 1100 ms,
        // which covers the one-second roll, the animation has stopped and assertShows checks the
        // face.
        val die = one.findViewById<ImageView>(R.id.dice1_id)
        roll()
        assertEquals(R.drawable.empty_dice, face(die))
        assertTrue(one.diceImageAnimation1.isRunning)
        idle(1100)
        assertFalse(one.diceImageAnimation1.isRunning)
        assertShows(one)
    }

    @Test
    fun rollsWithButtonDieAndShake() {
        val one = open().get()
        assertRolled(one) { one.tap(R.id.click_me_btn_id) }
        // The button roll also plays its sound, so the newest player must be in the STARTED state.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.last()).state)
        assertRolled(one) { one.tap(R.id.dice1_id) }
        // A reading of 40 starts a shake, and the reading at standard gravity brings the phone
        // back to rest.
        assertRolled(one) { shake(40f); shake(SENSOR_REST) }
    }

    @Test
    fun togglesSoundEffectAndCaption() {
        val one = one()
        val sound = one.findViewById<ImageView>(R.id.sound_id)
        val effect = one.findViewById<ImageView>(R.id.effect_btn_id)
        val caption = one.findViewById<ImageView>(R.id.iv_caption)
        // One tap on each toggle flips it from its default, which turns the sound off, the effect
        // on and the caption on.
        sound.performClick()
        effect.performClick()
        caption.performClick()
        assertEquals(R.drawable.sound_off, face(sound))
        assertEquals(R.drawable.ic_blur_on, face(effect))
        assertEquals(R.drawable.ic_outline_closed_caption_24, face(caption))
        assertFalse(store.getBoolean("sound", true))
        // The caption toggle is stored under pref_sum and shows the sum container.
        assertTrue(store.getBoolean("effect", false) && store.getBoolean("pref_sum", false))
        assertEquals(View.VISIBLE, one.findViewById<View>(R.id.summ_container).visibility)

        val content = one.findViewById<ViewGroup>(android.R.id.content)
        // With sound off, the roll's player ends at once. With the effect on, the content frame
        // holds two children, and the sum text starts an animation.
        one.tap(R.id.click_me_btn_id)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.last()).state)
        assertEquals(2, content.childCount)
        assertNotNull(one.findViewById<View>(R.id.tv_sum).animation)

        // A second tap on each toggle restores its default, and the stored sound flag returns to
        // true.
        sound.performClick()
        effect.performClick()
        caption.performClick()
        assertEquals(R.drawable.sound_on, face(sound))
        assertEquals(R.drawable.ic_blur_off, face(effect))
        assertEquals(View.GONE, one.findViewById<View>(R.id.summ_container).visibility)
        assertTrue(store.getBoolean("sound", false))
    }

    @Test
    fun sixThemesFromTheMenu() {
        val one = one()
        // bars[i] is the colour expected after the i-th menu item, and colorBgPr stores i + 1, so
        // white is 1 and purple is 6.
        val bars = listOf(R.color.toolbar_bg, R.color.bg_green_bar, R.color.bg_blue_light_bar,
            R.color.bg_blue_dark_bar, R.color.bg_red_bar, R.color.bg_purple_bar)
        listOf(R.id.bg_white_id, R.id.bg_green_id, R.id.bg_blue_light_id, R.id.bg_blue_dark_id,
            R.id.bg_red_id, R.id.bg_purple_id).forEachIndexed { i, item ->
            assertTrue(shadowOf(one).clickMenuItem(item))
            assertEquals(i + 1, store.getInt("colorBgPr", 0))
            val bar = ContextCompat.getColor(one, bars[i])
            // The bottom nav, the app bar and the plus button must all take the bar colour.
            for (id in listOf(R.id.bottom_nav, R.id.app_bar_id, R.id.plus_btn_id)) {
                assertEquals(bar, (one.findViewById<View>(id).background as ColorDrawable).color)
            }
        }
        // A newly built instance reads colorBgPr back, so purple, the last theme chosen, survives
        // a new start.
        val again = one()
        assertEquals(ContextCompat.getColor(again, R.color.bg_purple_bar),
            (again.findViewById<View>(R.id.bottom_nav).background as ColorDrawable).color)
    }

    @Test
    fun plusOpensTheTwoDiceScreenAfterTheInterstitial() {
        val one = open().get()
        // The one-die screen is first in the chain, so minus is hidden.
        assertEquals(View.INVISIBLE, one.findViewById<View>(R.id.minus_btn_id).visibility)
        // idle(100) gives the interstitial time to load before plus is tapped.
        idle(100)
        assertNotNull(one.interstitialAd)
        one.tap(R.id.plus_btn_id)
        // Plus stores page 2, starts MainActivity and finishes this screen.
        assertEquals(2, store.getInt("PAGE", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(one).nextStartedActivity.component!!.className)
        assertTrue(one.isFinishing)
    }

    @Test
    fun removeAdsGetsTheUnpaidAnswer() {
        // The controller is kept so that the instance after the purchase can be compared with the
        // first one.
        val controller = Robolectric.buildActivity(ActivityOne::class.java).setup()
        val one = controller.get()
        one.tap(R.id.ads_btn)
        idle(100)
        // The purchase flow from the menu gets the unpaid answer, so SUBSCRIBE_KEY stays false and
        // the banner stays visible.
        assertTrue(shadowOf(one).clickMenuItem(R.id.remove_ads_id))
        idle(100)
        assertFalse(store.getBoolean("SUBSCRIBE_KEY", false))
        assertEquals(View.VISIBLE, one.findViewById<View>(R.id.adView).visibility)

        // Only an active "pro" purchase stores the flag; the screen then comes back without ads.
        EntitlementRefresher(one, 2).invoke(null, pro)
        idle(100)
        assertTrue(store.getBoolean("SUBSCRIBE_KEY", false))
        // A different instance from controller.get() shows that the activity was rebuilt.
        val again = controller.get()
        assertTrue(again !== one)
        assertNoAds(again)
    }

    @Test
    fun rateShareAndOtherApps() {
        val one = one()
        assertTrue(shadowOf(one).clickMenuItem(R.id.rate_me_id))
        var dialog = ShadowDialog.getLatestDialog() as InfoDialog
        // These are the first three star views. A tap on the second turns the first two gold and
        // leaves the third plain.
        val stars = listOf(R.id.imageView, R.id.imageView2, R.id.imageView3).map { dialog.findViewById<ImageView>(it) }
        stars[1].performClick()
        assertEquals(listOf(R.drawable.ic_star_rate_24px_gold, R.drawable.ic_star_rate_24px_gold,
            R.drawable.ic_star_rate_24px), stars.map { face(it) })
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.et_comment).visibility)
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_thankyou).visibility)
        assertTrue(dialog.isShowing)
        // The thank-you shows while the dialog is still open, and the dialog closes once 1100 ms
        // have passed.
        idle(1100)
        assertFalse(dialog.isShowing)

        shadowOf(one).clickMenuItem(R.id.rate_me_id)
        dialog = ShadowDialog.getLatestDialog() as InfoDialog
        // In a new dialog, imageView5 opens the store page for this package and closes the dialog.
        dialog.findViewById<View>(R.id.imageView5).performClick()
        assertEquals("market://details?id=${one.packageName}", shadowOf(one).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)

        shadowOf(one).clickMenuItem(R.id.share_id)
        // Share starts a chooser whose EXTRA_INTENT holds the send intent, and that intent's text
        // must contain this package's store link.
        val send = shadowOf(one).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${one.packageName}"))
        shadowOf(one).clickMenuItem(R.id.other_apps_id)
        // Other apps opens a developer page on the store site.
        assertTrue(shadowOf(one).nextStartedActivity.dataString!!.startsWith("http://play.google.com/store/apps/dev?id="))
    }

    @Test
    fun adsForUnpaidUsersAndTheRefreshedFlag() {
        val controller = Robolectric.buildActivity(ActivityOne::class.java).setup()
        idle(100)
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.adView).visibility)
        assertNotNull(controller.get().interstitialAd)
        assertFalse(store.getBoolean("SUBSCRIBE_KEY", false))

        // AppSettings2 with pro stores the flag. The recreated screen then shows no banner and
        // loads no interstitial.
        AppSettings2(controller.get(), 3).invoke(pro)
        val one = controller.recreate().get()
        idle(100)
        assertEquals(View.GONE, one.findViewById<View>(R.id.adView).visibility)
        assertNull(one.interstitialAd)
        // With no ad loaded, plus goes straight to the two-dice screen.
        one.tap(R.id.plus_btn_id)
        assertEquals(MainActivity::class.java.name, shadowOf(one).nextStartedActivity.component!!.className)
        assertTrue(one.isFinishing)
    }

    @Test
    fun rotationKeepsTheFace() {
        val controller = Robolectric.buildActivity(ActivityOne::class.java).setup()
        assertRolled(controller.get()) { controller.get().tap(R.id.click_me_btn_id) }
        // last_num_dice11 holds the rolled value. The recreated screen must show that value as its
        // face and as firstDice.
        val value = store.getInt("last_num_dice11", 0)
        val one = controller.recreate().get()
        assertEquals(diceFace(value), face(one.findViewById(R.id.dice1_id)))
        assertEquals(value, one.firstDice)
    }

    @Test
    fun aWeakShakeDoesNotRoll() {
        val one = one()
        val die = one.findViewById<ImageView>(R.id.dice1_id)
        // A reading of 15 starts no roll, so the die keeps its start face dice_1. After a rest
        // reading, a reading of 40 blanks the die as a roll begins.
        shake(15f)
        assertEquals(R.drawable.dice_1, face(die))
        shake(SENSOR_REST)
        shake(40f)
        assertEquals(R.drawable.empty_dice, face(die))
    }

    private companion object {
        /**
         * Standard gravity in m/s², the length of the accelerometer reading when the phone is at
         * rest.
         */
        const val SENSOR_REST = 9.80665f
    }
}
