/*
 * Drives ActivityFive under Robolectric from end to end. It covers rolling by button, die tap and
 * shake, hold mode, bar themes, moving to the four- and six-dice screens, the paid and unpaid ad
 * paths, the rate dialog, and state kept across recreation. Opening, idling, tapping and the face
 * and sum checks come from ScreenSteps. store is read with SharedPreferences calls, so each test
 * checks stored keys such as PAGE, colorBgPr and SUBSCRIBE_KEY directly.
 */
package com.elsalor.dicerollsns

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.clicklisteners.EntitlementRefresher
import app.store.AppSettings2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivityFiveTest : ScreenSteps<ActivityFive>(5, ActivityFive::class.java) {
    /**
     * The die views in their numbered order, so list index i is die i + 1 and lines up with
     * diceFace(i + 1).
     */
    private fun dice(a: ActivityFive) =
        listOf(a.firstDiceView, a.secondDiceView, a.thirdDiceView, a.fourthDiceView, a.fifthDiceView)

    @Test
    fun rollButtonBlanksTheDiceThenShowsNewFacesAndSum() {
        val a = open().get()
        ShadowChoreographer.setPaused(true) // animation frames follow the clock, as on a device
        a.tap(R.id.click_me_btn_id)
        // Half a second into the roll, every die still shows the blank face.
        idle(500)
        assertTrue(dice(a).all { face(it) == R.drawable.empty_dice })
        // After 500 + 600 = 1100 the roll is over, and the final faces and sum are checked.
        idle(600)
        assertShows(a)
    }

    @Test
    fun tappingADieAndShakingAlsoRoll() {
        val a = open().get()
        // With hold mode off, a tap on a die starts a roll just as the button does.
        a.tap(R.id.dice3_id)
        idle(1100)
        assertShows(a)
        // commit writes the clear synchronously, so the store is empty before the shake is sent.
        store.edit().clear().commit()
        // 40 counts as a shake, while aGentleMovementIsNoShake shows that 12 does not, so the
        // threshold lies between them.
        shake(40f)
        idle(1100)
        assertShows(a)
    }

    @Test
    fun holdModeHoldsSingleDiceAndSwitchingItOffReleasesThem() {
        val a = open().get()
        a.tap(R.id.ivHoldSwitchMain)
        assertEquals(R.drawable.hold, a.image(R.id.ivHoldSwitchMain))
        a.tap(R.id.dice2_id)
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.ivHoldDice2).visibility)
        // A screen that has not rolled yet shows face n on die n, so die 2 shows dice_2 before any
        // roll.
        assertEquals(R.drawable.dice_2, face(a.secondDiceView))
        a.tap(R.id.click_me_btn_id)
        // The held die keeps its face right after the tap and after the roll has ended, and its
        // value stays 2.
        assertEquals(R.drawable.dice_2, face(a.secondDiceView))
        idle(1100)
        assertEquals(R.drawable.dice_2, face(a.secondDiceView))
        assertEquals(2, a.secondValue)
        a.tap(R.id.ivHoldSwitchMain)
        assertEquals(R.drawable.hold_off, a.image(R.id.ivHoldSwitchMain))
        assertEquals(View.INVISIBLE, a.requireViewById<View>(R.id.ivHoldDice2).visibility)
        // getBoolean's default is true, so this check passes only if switching hold mode off
        // actually wrote false for die 2.
        assertFalse(store.getBoolean("pref_hold_d2", true))
    }

    @Test
    fun soundEffectAndCaptionToggleAndAreStored() {
        assertSoundEffectAndCaption(open().get())
    }

    @Test
    fun menuThemesColourTheBarsAndAreStored() {
        val a = open().get()
        val items = listOf(R.id.bg_white_id, R.id.bg_green_id, R.id.bg_blue_light_id,
            R.id.bg_blue_dark_id, R.id.bg_red_id, R.id.bg_purple_id)
        val bars = listOf(R.color.toolbar_bg, R.color.bg_green_bar, R.color.bg_blue_light_bar,
            R.color.bg_blue_dark_bar, R.color.bg_red_bar, R.color.bg_purple_bar)
        // Item i stores colorBgPr as i + 1, so white is 1 and purple 6, and both the app bar and
        // the roll button take the matching bar colour.
        items.forEachIndexed { i, item ->
            shadowOf(a).clickMenuItem(item)
            assertEquals(i + 1, store.getInt("colorBgPr", 0))
            for (bar in listOf(R.id.app_bar_id, R.id.click_me_btn_id))
                assertEquals(a.getColor(bars[i]), (a.requireViewById<View>(bar).background as ColorDrawable).color)
        }
    }

    @Test
    fun minusOpensFourAfterTheInterstitialAndPlusOpensSix() {
        val c = open()
        // An unpaid screen has an interstitial loaded, yet right after the tap ActivityFour is
        // already started, this screen is finishing and PAGE is 4.
        assertNotNull(c.get().interstitialAd)
        c.get().tap(R.id.minus_btn_id)
        assertEquals(ActivityFour::class.java.name, shadowOf(c.get()).nextStartedActivity.component!!.className)
        assertTrue(c.get().isFinishing)
        assertEquals(4, store.getInt("PAGE", 0))
        // A separately built screen tests plus, apart from the finishing one; plus stores PAGE 6.
        val b = Robolectric.buildActivity(ActivityFive::class.java).setup().get()
        b.tap(R.id.plus_btn_id)
        assertEquals(ActivitySix::class.java.name, shadowOf(b).nextStartedActivity.component!!.className)
        assertEquals(6, store.getInt("PAGE", 0))
    }

    @Test
    fun buyingProMeetsTheUnpaidAnswerUntilProIsActive() {
        val c = open()
        c.get().tap(R.id.ads_btn)
        shadowOf(c.get()).clickMenuItem(R.id.remove_ads_id)
        idle(100)
        // The purchase started from the ads menu gets an unpaid answer, so the subscribed flag
        // stays false.
        assertFalse(store.getBoolean("SUBSCRIBE_KEY", false))
        // Only when a refresh delivers pro is the banner removed and the interstitial cleared.
        EntitlementRefresher(c.get(), 0).invoke(null, pro)
        idle(10)
        assertNoAds(c.get())
        assertNull(c.get().interstitialAd)
    }

    @Test
    fun adsShowForUnpaidUsersUntilARefreshFindsPro() {
        val c = open()
        assertEquals(View.VISIBLE, c.get().requireViewById<View>(R.id.adView).visibility)
        assertEquals(View.VISIBLE, c.get().requireViewById<View>(R.id.ads_btn).visibility)
        c.pause().resume()
        idle(10)
        // Pausing and resuming while unpaid leaves the subscribed flag unset.
        assertFalse(store.getBoolean("SUBSCRIBE_KEY", false))
        // Kind 1 makes AppSettings2 cast its target to ActivityFive and store the flag; the screen
        // is recreated because it reads the flag on create.
        AppSettings2(c.get(), 1).invoke(pro)
        assertNoAds(c.recreate().get())
    }

    @Test
    fun rateDialogShareAndOtherApps() {
        val a = open().get()
        shadowOf(a).clickMenuItem(R.id.rate_me_id)
        val d = ShadowDialog.getLatestDialog()
        // A tap on imageView2 reveals the comment field instead of closing the dialog.
        d.requireViewById<View>(R.id.imageView2).performClick()
        assertEquals(View.VISIBLE, d.requireViewById<View>(R.id.et_comment).visibility)
        d.requireViewById<View>(R.id.btn_submit).performClick()
        assertEquals(View.VISIBLE, d.requireViewById<View>(R.id.tv_thankyou).visibility)
        // After submit shows the thank-you text, the dialog closes on its own within 1100.
        idle(1100)
        assertFalse(d.isShowing)
        shadowOf(a).clickMenuItem(R.id.rate_me_id)
        // imageView5 closes the dialog at once and opens this package's store listing through a
        // market URI.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.imageView5).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("market://details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)
        assertShareAndOtherApps(a)
    }

    @Test
    fun rotationKeepsFacesHoldModeAndBadges() {
        val c = open()
        c.get().tap(R.id.click_me_btn_id)
        idle(1100)
        val faces = dice(c.get()).map { face(it) }
        c.get().tap(R.id.ivHoldSwitchMain)
        c.get().tap(R.id.dice4_id)
        // recreate runs the same teardown and rebuild as a rotation, and the faces, hold mode and
        // die 4's hold must survive it.
        val a = c.recreate().get()
        assertEquals(faces, dice(a).map { face(it) })
        assertEquals(R.drawable.hold, a.image(R.id.ivHoldSwitchMain))
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.ivHoldDice4).visibility)
        assertTrue(a.isFourthHeld)
    }

    @Test
    fun allDiceHeldNothingRollsByButtonOrShake() {
        val a = open().get()
        a.tap(R.id.ivHoldSwitchMain)
        // In hold mode, tapping each of the five dice holds all of them.
        diceIds.forEach { a.tap(it) }
        a.tap(R.id.click_me_btn_id)
        shake(40f)
        idle(1100)
        // With every die held, neither the button nor a shake of 40 changes a face: each die still
        // shows its starting face n and the sum stays empty.
        assertEquals((1..5).map { diceFace(it) }, dice(a).map { face(it) })
        assertEquals("", a.sum())
    }

    @Test
    fun aGentleMovementIsNoShake() {
        val a = open().get()
        // 12 is below the shake threshold, so nothing rolls and the sum stays empty.
        shake(12f)
        idle(1100)
        assertEquals("", a.sum())
    }
}
