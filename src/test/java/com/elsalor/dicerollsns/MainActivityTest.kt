/*
 * Robolectric tests that start MainActivity from the launcher intent and drive it as a user would,
 * through taps, simulated shakes, menu clicks and recreation. They then check the drawables shown,
 * view visibility, the intents started and the keys written to the settings file. Every helper
 * comes from ScreenSteps, built here with page 2, so faces are read from the two keys of the
 * two-dice screen. State carries between launches only through that settings file, which is how
 * the restart tests work. After a roll the main looper must be advanced 1100 ms before the faces
 * are final, and players() must be called before the rolls whose sound players it should collect.
 */
package com.elsalor.dicerollsns

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.clicklisteners.EntitlementRefresher
import app.store.AppSettings2
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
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

/** The jobs of App and MainActivity, each run from the launcher as a user starts them. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ScreenSteps<MainActivity>(2, MainActivity::class.java) {
    private fun MainActivity.view(id: Int): View = findViewById(id)

    /** Checks the faces shown, the sum and the saved faces after a roll, and returns the faces. */
    private fun MainActivity.checkFaces(): Pair<Int, Int> {
        // Page 2 makes faces() read last_num_dice21 and last_num_dice22, so the activity's two
        // fields must match both what it saved and what it shows. A face of 0 or 7 fails
        // assertShows.
        val f = listOf(firstDiceValue, secondDiceValue)
        assertShows(this, f)
        assertEquals(f, faces())
        return f[0] to f[1]
    }

    @Test
    fun startUpConfiguresBillingAndClearsTheHolds() {
        // The runner builds the Application named in the manifest, and startup must already have
        // configured the shared billing instance.
        assertTrue(app is App)
        assertNotNull(Purchases.sharedInstance)
        // The holds are written with commit so they are stored at once. App.onCreate is then run a
        // second time and the looper drained, so its posted startup work also runs.
        val edit = store.edit()
        for (i in 1..6) edit.putBoolean("pref_hold_d$i", true)
        edit.commit()
        app.onCreate()
        idle(0)
        // The default of true means a hold key that was removed instead of written false would
        // fail here. Startup must store false for all six keys, including pref_hold_d6, even
        // though this screen shows two dice.
        for (i in 1..6) assertFalse(store.getBoolean("pref_hold_d$i", true))
        assertFalse(store.getBoolean("SUBSCRIBE_KEY", false))
    }

    @Test
    fun launchReopensTheScreenUsedLast() {
        // Page 2 is left out because it is MainActivity's own screen, which is checked after the
        // loop.
        val screens = mapOf(1 to ActivityOne::class.java, 3 to ActivityThree::class.java,
            4 to ActivityFour::class.java, 5 to ActivityFive::class.java, 6 to ActivitySix::class.java)
        for ((page, screen) in screens) {
            store.edit().putInt("PAGE", page).commit()
            // With PAGE = 4, launching must start ActivityFour and finish MainActivity, so the
            // user lands straight on that screen.
            val main = launch().get()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
            assertTrue(main.isFinishing)
        }
        // PAGE 2 keeps MainActivity open and starts nothing.
        store.edit().putInt("PAGE", 2).commit()
        val main = launch().get()
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(main.isFinishing)
    }

    @Test
    fun rollButtonRollsBothDiceWithSound() {
        // Collecting starts before launch, so every player the activity makes is counted.
        val players = players()
        val main = launch().get()
        val seen = mutableSetOf<Int>()
        // 40 rolls give 80 faces, and each value 1 to 6 must come up at least once. If each face
        // is equally likely, the chance that some value never appears is about 6 × (5/6)^80, near
        // 3 in a million.
        repeat(40) {
            main.tap(R.id.click_me_btn_id)
            // Right after the tap the die shows the blank face. The faces only settle after the
            // looper is advanced.
            assertEquals(R.drawable.empty_dice, main.image(R.id.dice1_id))
            idle(1100)
            val (a, b) = main.checkFaces()
            seen += a
            seen += b
        }
        assertEquals((1..6).toSet(), seen)
        // Each roll makes one player, so 40 taps give 40 players.
        assertEquals(40, players.size)
        // Each player is released once its sound has played.
        assertTrue(players.all { it.state == released })
    }

    @Test
    fun tapOnDieAndShakeRoll() {
        val main = launch().get()
        // Tapping a die, not only the button, starts a roll.
        main.tap(R.id.dice2_id)
        assertEquals(R.drawable.empty_dice, main.image(R.id.dice2_id))
        idle(1100)
        main.checkFaces()

        // A reading of 40 along x rolls the dice; the last test checks the weaker readings that
        // must not.
        shake(40f)
        assertEquals(R.drawable.empty_dice, main.image(R.id.dice1_id))
        idle(1100)
        main.checkFaces()
    }

    @Test
    fun holdModeAndHoldingOneDie() {
        val main = launch().get()
        // Hold mode is stored as pref_hold and shown by the hold icon; only then can a die be
        // held.
        main.tap(R.id.ivHoldSwitchMain)
        assertTrue(store.getBoolean("pref_hold", false))
        assertEquals(R.drawable.hold, main.image(R.id.ivHoldSwitchMain))
        // In hold mode, tapping a die holds it instead of rolling it.
        main.tap(R.id.dice1_id)
        assertTrue(store.getBoolean("pref_hold_d1", false))
        assertEquals(View.VISIBLE, main.view(R.id.ivHoldDice1).visibility)
        val held = main.image(R.id.dice1_id)
        // The held die keeps its face over five rolls, while checkFaces still requires the saved
        // and shown faces to agree.
        repeat(5) {
            main.tap(R.id.click_me_btn_id)
            idle(1100)
            assertEquals(held, main.image(R.id.dice1_id))
            main.checkFaces()
        }
        main.tap(R.id.dice2_id)
        // With both dice held the button changes nothing. The faces are compared at once without
        // advancing the looper, so a roll that had started would show the blank face.
        val faces = main.image(R.id.dice1_id) to main.image(R.id.dice2_id)
        main.tap(R.id.click_me_btn_id)
        assertEquals(faces, main.image(R.id.dice1_id) to main.image(R.id.dice2_id))

        main.tap(R.id.ivHoldSwitchMain)
        assertEquals(R.drawable.hold_off, main.image(R.id.ivHoldSwitchMain))
        // Leaving hold mode clears both holds. Defaults of true make a missing key fail, so false
        // must actually be written.
        assertFalse(store.getBoolean("pref_hold_d1", true) || store.getBoolean("pref_hold_d2", true))
        assertEquals(View.INVISIBLE, main.view(R.id.ivHoldDice1).visibility)
        assertEquals(View.INVISIBLE, main.view(R.id.ivHoldDice2).visibility)
    }

    @Test
    fun soundEffectAndCaptionToggles() {
        // Collecting starts before launch, so the single roll's player is the only one made.
        val players = players()
        val main = launch().get()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        val views = content.childCount

        // Sound off is stored as false under sound and shown by the sound_off icon.
        main.tap(R.id.sound_id)
        assertFalse(store.getBoolean("sound", true))
        assertEquals(R.drawable.sound_off, main.image(R.id.sound_id))
        main.tap(R.id.effect_btn_id)
        assertTrue(store.getBoolean("effect", false))
        assertEquals(R.drawable.ic_blur_on, main.image(R.id.effect_btn_id))
        // The effect is on, but the sum row stays GONE because the caption is still off.
        assertEquals(View.GONE, main.view(R.id.summ_container).visibility)
        // Turning the caption on stores pref_sum and makes summ_container visible.
        main.tap(R.id.iv_caption)
        assertTrue(store.getBoolean("pref_sum", false))
        assertEquals(R.drawable.ic_outline_closed_caption_24, main.image(R.id.iv_caption))
        assertEquals(View.VISIBLE, main.view(R.id.summ_container).visibility)

        // With the effect on, a roll adds exactly one view to the content frame. With sound off,
        // its single player is already released without advancing the looper, and tv_sum has an
        // animation set.
        main.tap(R.id.click_me_btn_id)
        assertEquals(views + 1, content.childCount)
        assertNotNull(main.view(R.id.tv_sum).animation)
        assertEquals(released, players.single().state)
    }

    @Test
    fun themesFromTheMenuStayAfterARestart() {
        val main = launch().get()
        // The red menu item stores 5 under colorBgPr.
        shadowOf(main).clickMenuItem(R.id.bg_red_id)
        assertEquals(5, store.getInt("colorBgPr", 0))
        // A second launch reads colorBgPr again, so the theme holds after a restart.
        val again = launch().get()
        val bar = app.getColor(R.color.bg_red_bar)
        assertEquals(R.drawable.bg_red, shadowOf(again.binding.mainLayout.background).createdFromResId)
        assertEquals(app.getColor(R.color.color_gray_light), (again.view(R.id.tv_sum) as TextView).currentTextColor)
        // The bar colour must be a ColorDrawable on the app bar, the bottom navigation and the
        // three buttons. The cast fails if any of them has another kind of background.
        for (id in listOf(R.id.app_bar_id, R.id.bottom_nav, R.id.minus_btn_id, R.id.click_me_btn_id, R.id.plus_btn_id)) {
            assertEquals(bar, (again.view(id).background as ColorDrawable).color)
        }
    }

    @Test
    fun minusAndPlusOpenTheirScreensAfterTheInterstitial() {
        for ((id, page, screen) in listOf(Triple(R.id.minus_btn_id, 1, ActivityOne::class.java),
            Triple(R.id.plus_btn_id, 3, ActivityThree::class.java))) {
            // PAGE is reset to 2 each round because the previous tap saved 1 or 3, which would
            // make the next launch redirect at once.
            store.edit().putInt("PAGE", 2).commit()
            val main = launch().get()
            // An unpaid user has an interstitial set before the tap.
            assertNotNull(main.interstitialAd)
            // Minus stores page 1 and plus stores page 3; the tap then starts that screen and
            // finishes MainActivity.
            main.tap(id)
            assertEquals(page, store.getInt("PAGE", 0))
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
            assertTrue(main.isFinishing)
        }
    }

    @Test
    fun removeAdsPurchaseLeavesAnUnpaidUserWithAds() {
        val main = launch().get()
        // Opening the ads button's menu and choosing remove ads completes no purchase in the test,
        // so the flag stays false and both the banner and the ads button stay visible.
        main.tap(R.id.ads_btn)
        idle(0)
        shadowOf(main).clickMenuItem(R.id.remove_ads_id)
        idle(0)
        assertFalse(store.getBoolean("SUBSCRIBE_KEY", false))
        assertEquals(View.VISIBLE, main.view(R.id.adView).visibility)
        assertEquals(View.VISIBLE, main.view(R.id.ads_btn).visibility)
    }

    @Test
    fun onlyAnActiveProEntitlementStoresTheSubscribedFlag() {
        val controller = launch()
        val main = controller.get()
        // Builds a CustomerInfo holding one entitlement with the given id and active state.
        fun info(id: String, active: Boolean) = CustomerInfo(EntitlementInfos(mapOf(id to EntitlementInfo(id, active))))
        // Each of these must leave the flag false: an inactive pro, an active entitlement under
        // another id, and a refresher call with a null first argument and an inactive pro.
        AppSettings2(main, 7).invoke(info("pro", false))
        AppSettings2(main, 7).invoke(info("other", true))
        EntitlementRefresher(main, 5).invoke(null, info("pro", false))
        assertFalse(store.getBoolean("SUBSCRIBE_KEY", false))

        // Only an active pro entitlement stores SUBSCRIBE_KEY as true.
        AppSettings2(main, 7).invoke(info("pro", true))
        assertTrue(store.getBoolean("SUBSCRIBE_KEY", false))
        // Recreating reads the flag again, so the ads are hidden and no interstitial is made.
        val paid = controller.recreate().get()
        idle(0)
        assertNoAds(paid)
        assertNull(paid.interstitialAd)
        // Without an interstitial the minus button opens the one-die screen at once.
        paid.tap(R.id.minus_btn_id)
        assertEquals(ActivityOne::class.java.name, shadowOf(paid).nextStartedActivity.component!!.className)
        assertTrue(paid.isFinishing)
    }

    @Test
    fun ratingDialogStarsAndSubmit() {
        val main = launch().get()
        // Rate me shows an InfoDialog that cannot be cancelled.
        shadowOf(main).clickMenuItem(R.id.rate_me_id)
        val dialog = ShadowDialog.getLatestDialog() as InfoDialog
        assertTrue(dialog.isShowing)
        assertFalse(dialog.cancelable)
        fun star(id: Int) = dialog.findViewById<ImageView>(id)
        // Tapping the second star fills stars one and two gold and leaves the third outlined, as
        // for a two-star pick.
        star(R.id.imageView2).performClick()
        assertEquals(listOf(R.drawable.ic_star_rate_24px_gold, R.drawable.ic_star_rate_24px_gold, R.drawable.ic_star_rate_24px),
            listOf(R.id.imageView, R.id.imageView2, R.id.imageView3).map { shadowOf(star(it).drawable).createdFromResId })
        // Picking a star also reveals the comment box.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.et_comment).visibility)
        // Submit shows the thank-you text and hides the stars.
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_thankyou).visibility)
        assertEquals(View.GONE, star(R.id.imageView).visibility)
        // After 1000 ms the dialog has closed itself.
        idle(1000)
        assertFalse(dialog.isShowing)

        // A new dialog is opened. Tapping imageView5 opens the market page for this package and
        // closes the dialog.
        shadowOf(main).clickMenuItem(R.id.rate_me_id)
        val second = ShadowDialog.getLatestDialog()
        second.findViewById<View>(R.id.imageView5)!!.performClick()
        assertEquals("market://details?id=${app.packageName}", shadowOf(main).nextStartedActivity.dataString)
        assertFalse(second.isShowing)
    }

    @Test
    fun shareAndOtherAppsOpenTheirPages() {
        val main = launch().get()
        // Share opens a chooser that wraps an ACTION_SEND whose text holds this package's store
        // link. The one-argument getParcelableExtra is deprecated, hence the suppression.
        shadowOf(main).clickMenuItem(R.id.share_id)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${app.packageName}"))
        // Other apps opens the developer page on Google Play with ACTION_VIEW.
        shadowOf(main).clickMenuItem(R.id.other_apps_id)
        val other = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertTrue(other.dataString!!.startsWith("http://play.google.com/store/apps/dev?id="))
    }

    @Test
    fun unpaidUserGetsBannerAndInterstitial() {
        // Without a subscription the banner is visible and holds at least one child, the ads
        // button shows, and an interstitial is set.
        val main = launch().get()
        val banner = main.view(R.id.adView) as ViewGroup
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(banner.childCount > 0)
        assertEquals(View.VISIBLE, main.view(R.id.ads_btn).visibility)
        assertNotNull(main.interstitialAd)
    }

    @Test
    fun rotationKeepsFacesHoldModeAndBadges() {
        val controller = launch()
        val main = controller.get()
        // A roll is settled first, then hold mode is turned on and only die 2 is held before
        // recreating.
        main.tap(R.id.click_me_btn_id)
        idle(1100)
        val faces = main.checkFaces()
        main.tap(R.id.ivHoldSwitchMain)
        main.tap(R.id.dice2_id)
        val turned = controller.recreate().get()
        // Recreation keeps both face fields. diceFace maps each value to its drawable, for example
        // 3 to dice_3.
        assertEquals(faces, turned.firstDiceValue to turned.secondDiceValue)
        assertEquals(diceFace(faces.first), turned.image(R.id.dice1_id))
        assertEquals(R.drawable.hold, turned.image(R.id.ivHoldSwitchMain))
        // Only die 2's hold mark is visible, matching the single hold.
        assertEquals(View.INVISIBLE, turned.view(R.id.ivHoldDice1).visibility)
        assertEquals(View.VISIBLE, turned.view(R.id.ivHoldDice2).visibility)
    }

    @Test
    fun aNewLaunchShowsTheSavedFacesAndNoHolds() {
        val first = launch()
        val main = first.get()
        main.tap(R.id.click_me_btn_id)
        idle(1100)
        val faces = main.checkFaces()
        main.tap(R.id.ivHoldSwitchMain)
        main.tap(R.id.dice1_id)
        // The first activity is fully destroyed, so the next launch builds a new instance instead
        // of recreating the old one.
        first.pause().stop().destroy()
        val again = launch().get()
        // The saved faces come back from the settings file. Hold mode shows as off and die 1's
        // hold mark is hidden, even though die 1 was held.
        assertEquals(diceFace(faces.first), again.image(R.id.dice1_id))
        assertEquals(diceFace(faces.second), again.image(R.id.dice2_id))
        assertEquals(R.drawable.hold_off, again.image(R.id.ivHoldSwitchMain))
        assertEquals(View.INVISIBLE, again.view(R.id.ivHoldDice1).visibility)
    }

    @Test
    fun onlyAStrongShakeRollsAndNotWithBothDiceHeld() {
        val main = launch().get()
        val faces = main.image(R.id.dice1_id) to main.image(R.id.dice2_id)
        // Readings of 9.8 and then 25 along x must not roll either die.
        shake(9.8f)
        shake(25f)
        assertEquals(faces, main.image(R.id.dice1_id) to main.image(R.id.dice2_id))
        main.tap(R.id.ivHoldSwitchMain)
        main.tap(R.id.dice1_id)
        main.tap(R.id.dice2_id)
        // With both dice held, even a reading of 60 changes nothing.
        shake(60f)
        assertEquals(faces, main.image(R.id.dice1_id) to main.image(R.id.dice2_id))
        // After die 2 is released, a reading of 60 rolls die 2 only. It shows the blank face at
        // once while die 1 keeps its face.
        main.tap(R.id.dice2_id)
        shake(9.8f)
        shake(60f)
        assertEquals(faces.first, main.image(R.id.dice1_id))
        assertEquals(R.drawable.empty_dice, main.image(R.id.dice2_id))
    }
}
