/*
 * Drives the four-dice screen through Robolectric, one user job per test: rolling by button, die
 * tap and shake, holding dice, the sound, effect and caption toggles, menu themes, the neighbour
 * screens, the pro purchase, the rate dialog, and state after rotation or a fresh start.
 * ScreenSteps is given page 4 and this activity class, and every test begins from its open().
 * Rolls are read through rolled, which yields one number per die, or through faces after
 * idle(1100) lets the roll settle. Some tests write to store before acting, so that zeros left in
 * it show which dice a step did not touch.
 */
package com.elsalor.dicerollsns

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import app.clicklisteners.EntitlementRefresher
import dialogs.InfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivityFourTest : ScreenSteps<ActivityFour>(4, ActivityFour::class.java) {
    @Test
    fun rollButtonDieTapAndShakeRollAllDice() {
        val a = open().get()
        assertShows(a, rolled { a.tap(R.id.click_me_btn_id) })
        assertShows(a, rolled { a.tap(R.id.dice4_id) })
        // A reading of 30 on each axis has a length near 52 (√(3 × 900)), far above the value at
        // rest.
        assertShows(a, rolled { shake(30f, 30f, 30f) })
        // The phone coming to rest after the shake does not roll again.
        assertEquals(listOf(0, 0, 0, 0), rolled { shake(5.66f, 5.66f, 5.66f) })
    }

    @Test
    fun holdModeKeepsHeldFacesAndItsSwitchReleasesThem() {
        val a = open().get()
        // idle(1100) lets the roll end, so faces() holds settled values.
        a.tap(R.id.click_me_btn_id); idle(1100)
        val first = faces()[0]
        a.tap(R.id.ivHoldSwitchMain)
        assertEquals(R.drawable.hold, a.image(R.id.ivHoldSwitchMain))
        // With hold mode on, a tap on a die holds it instead of rolling.
        store.edit().putInt(keys[1], 0).putInt(keys[2], 0).putInt(keys[3], 0).apply()
        a.tap(R.id.dice1_id); idle(1100)
        assertEquals(listOf(first, 0, 0, 0), faces())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ivHoldDice1).visibility)
        // A button roll must keep the held die's face and show a full fresh result for the other
        // three.
        a.tap(R.id.click_me_btn_id); idle(1100)
        val f = faces()
        assertEquals(first, f[0])
        assertShows(a, f)
        // Turning hold mode off must clear die one's stored hold and hide its badge.
        a.tap(R.id.ivHoldSwitchMain)
        assertFalse(prefs.isHoldDice1())
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.ivHoldDice1).visibility)
    }

    @Test
    fun allHeldNothingRolls() {
        val a = open().get()
        // With hold mode on, a tap on each of the four dice holds every die, so neither the button
        // nor a shake has anything left to roll.
        a.tap(R.id.ivHoldSwitchMain)
        diceIds.forEach { a.tap(it) }
        assertEquals(listOf(0, 0, 0, 0), rolled { a.tap(R.id.click_me_btn_id) })
        assertEquals(listOf(0, 0, 0, 0), rolled { shake(30f, 30f, 30f) })
    }

    @Test
    fun soundEffectAndCaptionToggle() {
        assertSoundEffectAndCaption(open().get())
    }

    @Test
    fun menuThemesRecolourTheScreen() {
        val a = open().get()
        // Each menu item is paired with the bar colour expected after it. The list order follows
        // the stored colour index.
        val themes = listOf(R.id.bg_white_id to R.color.toolbar_bg, R.id.bg_green_id to R.color.bg_green_bar,
            R.id.bg_blue_light_id to R.color.bg_blue_light_bar, R.id.bg_blue_dark_id to R.color.bg_blue_dark_bar,
            R.id.bg_red_id to R.color.bg_red_bar, R.id.bg_purple_id to R.color.bg_purple_bar)
        themes.forEachIndexed { i, (item, bar) ->
            assertTrue(shadowOf(a).clickMenuItem(item))
            // The index is i + 1, so white stores 1 and purple stores 6.
            assertEquals(i + 1, prefs.getBgColor())
            assertEquals(a.getColor(bar), (a.binding.bottomBar.background as ColorDrawable).color)
        }
        // Purple is the last theme chosen, so the main layout's background must come from its
        // drawable.
        assertEquals(R.drawable.bg_purple, shadowOf(a.binding.mainLayout.background).createdFromResId)
    }

    @Test
    fun minusAndPlusOpenTheNeighbourScreensAfterTheAd() {
        // Each pass opens a new screen, because the previous one is finishing after its tap. Plus
        // leads to page 5 and minus to page 3.
        for ((button, page, target) in listOf(Triple(R.id.plus_btn_id, 5, ActivityFive::class.java),
                Triple(R.id.minus_btn_id, 3, ActivityThree::class.java))) {
            val a = open().get()
            // The interstitial must already be loaded before the tap.
            assertNotNull(a.mInterstitialAd)
            a.tap(button)
            assertEquals(page, store.getInt("PAGE", 0))
            assertEquals(target.name, shadowOf(a).nextStartedActivity.component!!.className)
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun freeUsersGetAdsAndRemoveAdsStaysUnpaidUntilProIsActive() {
        // c.get() is read again at every step because the controller is what outlasts the rebuild.
        val c = open()
        assertEquals(View.VISIBLE, c.get().findViewById<View>(R.id.adView).visibility)
        assertEquals(View.VISIBLE, c.get().findViewById<View>(R.id.ads_btn).visibility)
        // The ads button and then the remove-ads menu item start the purchase. idle(0) runs the
        // posted work, and without a purchase the subscribed flag must stay false.
        c.get().tap(R.id.ads_btn)
        shadowOf(c.get()).clickMenuItem(R.id.remove_ads_id)
        idle(0)
        assertFalse(prefs.isSubscribed())
        // The purchase's success callback with "pro" active stores it and rebuilds the screen.
        EntitlementRefresher(c.get(), 1).invoke(null, pro)
        idle(0)
        assertTrue(prefs.isSubscribed())
        assertNoAds(c.get())
        // Without an ad, plus switches screens at once.
        assertNull(c.get().mInterstitialAd)
        c.get().tap(R.id.plus_btn_id)
        assertEquals(ActivityFive::class.java.name, shadowOf(c.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun rateDialogShareAndOtherApps() {
        val a = open().get()
        shadowOf(a).clickMenuItem(R.id.rate_me_id)
        // The rate dialog is the latest dialog shown. It is cast to InfoDialog to reach its views.
        val d = ShadowDialog.getLatestDialog() as InfoDialog
        // A tap on the second star turns it gold, leaves the third star plain and shows the
        // comment box.
        d.findViewById<View>(R.id.imageView2).performClick()
        assertEquals(R.drawable.ic_star_rate_24px_gold, shadowOf(d.findViewById<ImageView>(R.id.imageView2).drawable).createdFromResId)
        assertEquals(R.drawable.ic_star_rate_24px, shadowOf(d.findViewById<ImageView>(R.id.imageView3).drawable).createdFromResId)
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.et_comment).visibility)
        d.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.tv_thankyou).visibility)
        // After submit the thank-you text shows, and within 1000 ms the dialog closes.
        idle(1000)
        assertFalse(d.isShowing)
        // In a second dialog, a tap on imageView5 closes it and opens the store page for this
        // package.
        shadowOf(a).clickMenuItem(R.id.rate_me_id)
        (ShadowDialog.getLatestDialog() as InfoDialog).findViewById<View>(R.id.imageView5).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("market://details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)
        assertShareAndOtherApps(a)
    }

    @Test
    fun rotationKeepsFacesHoldModeAndBadges() {
        val c = open()
        c.get().tap(R.id.click_me_btn_id); idle(1100)
        val f = faces()
        c.get().tap(R.id.ivHoldSwitchMain)
        c.get().tap(R.id.dice2_id)
        // recreate keeps the controller. Faces, hold mode and die two's badge must come back,
        // while die one stays unheld.
        c.recreate()
        val a = c.get()
        assertFaces(a, f)
        assertEquals(R.drawable.hold, a.image(R.id.ivHoldSwitchMain))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ivHoldDice2).visibility)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.ivHoldDice1).visibility)
    }

    @Test
    fun freshStartShowsTheLastRollWithNoHolds() {
        val c = open()
        c.get().tap(R.id.click_me_btn_id); idle(1100)
        val f = faces()
        c.get().tap(R.id.ivHoldSwitchMain)
        c.get().tap(R.id.dice1_id)
        // Pausing, stopping and destroying end this instance. A new open() must show the last
        // faces, but with die one's hold cleared and the hold switch off.
        c.pause().stop().destroy()
        val a = open().get()
        assertFaces(a, f)
        assertFalse(prefs.isHoldDice1())
        assertEquals(R.drawable.hold_off, a.image(R.id.ivHoldSwitchMain))
    }
}
