/*
 * Runs the six-dice screen, the last in the chain, under Robolectric through ScreenSteps with page
 * 6. dice lists the six die views in order, so tests can check faces, rotation and slide offsets
 * as a group. Rolls come from the button, a die tap or a shake and are read after 1100 ms with
 * assertShows. Holds, themes, the minus path to screen five, purchase and ad refresh, the rate
 * dialog and rotation are checked against the views and the stored preferences.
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivitySixTest : ScreenSteps<ActivitySix>(6, ActivitySix::class.java) {
    private fun dice(a: ActivitySix) =
        listOf(a.diceView1, a.diceView2, a.diceView3, a.diceView4, a.diceView5, a.diceView6)

    @Test
    fun rollButtonSlidesAndSpinsTheDiceThenShowsNewFacesAndSum() {
        val a = open().get()
        ShadowChoreographer.setPaused(true) // animation frames follow the clock, as on a device
        a.tap(R.id.click_me_btn_id)
        // At 500 ms, mid-roll, every die is blank and turned. Each has slid along its own axis:
        // die 1 left, 2 up, 3 down, 4 right, 5 down and 6 up, because negative X is left and
        // negative Y is up.
        idle(500)
        val d = dice(a)
        assertTrue(d.all { face(it) == R.drawable.empty_dice && it.rotation != 0f })
        assertTrue(d[0].translationX < 0 && d[1].translationY < 0 && d[2].translationY > 0)
        assertTrue(d[3].translationX > 0 && d[4].translationY > 0 && d[5].translationY < 0)
        // By 1100 ms in all, every slide is back to zero, and the new faces and sum are shown.
        idle(600)
        assertTrue(d.all { it.translationX == 0f && it.translationY == 0f })
        assertShows(a)
    }

    @Test
    fun tappingADieAndShakingAlsoRoll() {
        val a = open().get()
        a.tap(R.id.dice6_id)
        idle(1100)
        assertShows(a)
        // commit clears the store at once, so the shake's roll is checked starting from an empty
        // store.
        store.edit().clear().commit()
        shake(40f)
        idle(1100)
        assertShows(a)
    }

    @Test
    fun holdModeHoldsSingleDiceAndSwitchingItOffReleasesThem() {
        val a = open().get()
        a.tap(R.id.ivHoldSwitchMain)
        assertEquals(R.drawable.hold, a.image(R.id.ivHoldSwitchMain))
        // In hold mode, a tap holds die 5 instead of rolling it. The button roll then leaves it on
        // its start face, 5.
        a.tap(R.id.dice5_id)
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.ivHoldDice5).visibility)
        a.tap(R.id.click_me_btn_id)
        idle(1100)
        assertEquals(R.drawable.dice_5, face(a.diceView5))
        assertEquals(5, a.diceValue5)
        // Hold off hides the badge and writes false under pref_hold_d5. Reading with a default of
        // true makes the check fail if nothing was written.
        a.tap(R.id.ivHoldSwitchMain)
        assertEquals(R.drawable.hold_off, a.image(R.id.ivHoldSwitchMain))
        assertEquals(View.INVISIBLE, a.requireViewById<View>(R.id.ivHoldDice5).visibility)
        assertFalse(store.getBoolean("pref_hold_d5", true))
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
        // The i-th item stores i + 1 in colorBgPr and paints both the app bar and the roll button
        // with bars[i].
        items.forEachIndexed { i, item ->
            shadowOf(a).clickMenuItem(item)
            assertEquals(i + 1, store.getInt("colorBgPr", 0))
            for (bar in listOf(R.id.app_bar_id, R.id.click_me_btn_id))
                assertEquals(a.getColor(bars[i]), (a.requireViewById<View>(bar).background as ColorDrawable).color)
        }
    }

    @Test
    fun minusOpensFiveAfterTheInterstitialAndPlusIsHidden() {
        val a = open().get()
        // As the last screen, six hides plus, and only minus navigates, to page 5.
        assertEquals(View.INVISIBLE, a.requireViewById<View>(R.id.plus_btn_id).visibility)
        assertNotNull(a.interstitialAd)
        a.tap(R.id.minus_btn_id)
        assertEquals(ActivityFive::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        assertEquals(5, store.getInt("PAGE", 0))
    }

    @Test
    fun buyingProMeetsTheUnpaidAnswerUntilProIsActive() {
        val c = open()
        c.get().tap(R.id.ads_btn)
        shadowOf(c.get()).clickMenuItem(R.id.remove_ads_id)
        idle(100)
        assertFalse(store.getBoolean("SUBSCRIBE_KEY", false))
        // EntitlementRefresher with pro, the purchase's success path, removes the ads and leaves
        // no interstitial.
        EntitlementRefresher(c.get(), 3).invoke(null, pro)
        idle(10)
        assertNoAds(c.get())
        assertNull(c.get().interstitialAd)
    }

    @Test
    fun adsShowForUnpaidUsersUntilARefreshFindsPro() {
        val c = open()
        assertEquals(View.VISIBLE, c.get().requireViewById<View>(R.id.adView).visibility)
        // A pause and resume with no pro purchase leaves the flag unset. Only AppSettings2 with
        // pro stores it, after which the recreated screen shows no ads.
        c.pause().resume()
        idle(10)
        assertFalse(store.getBoolean("SUBSCRIBE_KEY", false))
        AppSettings2(c.get(), 4).invoke(pro)
        assertNoAds(c.recreate().get())
    }

    @Test
    fun rateDialogShareAndOtherApps() {
        val a = open().get()
        shadowOf(a).clickMenuItem(R.id.rate_me_id)
        val d = ShadowDialog.getLatestDialog()
        // A tap on the third star turns the first star gold too and shows the submit button.
        d.requireViewById<View>(R.id.imageView3).performClick()
        assertEquals(R.drawable.ic_star_rate_24px_gold, face(d.requireViewById(R.id.imageView)))
        assertEquals(View.VISIBLE, d.requireViewById<View>(R.id.btn_submit).visibility)
        d.requireViewById<View>(R.id.btn_submit).performClick()
        assertEquals(View.VISIBLE, d.requireViewById<View>(R.id.tv_thankyou).visibility)
        idle(1100)
        assertFalse(d.isShowing)
        shadowOf(a).clickMenuItem(R.id.rate_me_id)
        // In a new dialog, a tap on imageView4 closes the dialog and opens the store page.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.imageView4).performClick()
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
        c.get().tap(R.id.dice6_id)
        // Recreation keeps the faces, hold mode, die six's badge and its isDice6Held flag.
        val a = c.recreate().get()
        assertEquals(faces, dice(a).map { face(it) })
        assertEquals(R.drawable.hold, a.image(R.id.ivHoldSwitchMain))
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.ivHoldDice6).visibility)
        assertTrue(a.isDice6Held)
    }

    @Test
    fun allDiceHeldNothingRollsByButtonOrShake() {
        val a = open().get()
        a.tap(R.id.ivHoldSwitchMain)
        // With every die held, neither the button nor the shake changes the start faces 1 to 6,
        // and the sum stays an empty string.
        diceIds.forEach { a.tap(it) }
        a.tap(R.id.click_me_btn_id)
        shake(40f)
        idle(1100)
        assertEquals((1..6).map { diceFace(it) }, dice(a).map { face(it) })
        assertEquals("", a.sum())
    }
}
