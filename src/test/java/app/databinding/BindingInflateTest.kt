/*
 * Inflates the three-dice layout under the tablet qualifier through ThreeDiceBinding.inflate. It
 * then checks the concrete class that comes back, which view is the root, where the binding is
 * tagged, and that each public field holds the view with the expected id.
 */
package app.databinding

import android.view.LayoutInflater
import com.elsalor.dicerollsns.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tablet three-dice layout, whose binding the app's mapper builds by hand, slot by slot. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletThreeDiceBindingHoldsEachViewUnderItsName() {
        val b = ThreeDiceBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertTrue(b is ThreeDiceInflatedBindingImpl)
        assertSame(b.root, b.rootLayout)
        // The root's plain tag must be null, while the binding itself sits under the
        // R.id.dataBinding key.
        assertNull(b.root.tag)
        assertSame(b, b.root.getTag(R.id.dataBinding))
        // Many fields are ImageView and cannot be told apart by type, so the view id is what shows
        // that each slot got the right view. Names and ids differ here, for example resultText is
        // tv_sum and toolbarBottom is bottom_nav.
        val ids = mapOf(
            b.appBarId.toolbar to R.id.app_bar_id, b.appBarId.adsBtn to R.id.ads_btn,
            b.appBarId.ivCaption to R.id.iv_caption, b.appBarId.effectBtnId to R.id.effect_btn_id,
            b.dice1Id to R.id.dice1_id, b.dice2Id to R.id.dice2_id, b.dice3Id to R.id.dice3_id,
            b.hold1Icon to R.id.ivHoldDice1, b.hold2Icon to R.id.ivHoldDice2, b.hold3Icon to R.id.ivHoldDice3,
            b.holdButton to R.id.ivHoldSwitchMain, b.toolbarBottom to R.id.bottom_nav,
            b.minusBtnId to R.id.minus_btn_id, b.clickMeBtnId to R.id.click_me_btn_id,
            b.plusBtnId to R.id.plus_btn_id, b.summContainer to R.id.summ_container,
            b.resultText to R.id.tv_sum, b.adView to R.id.adView)
        ids.forEach { (view, id) -> assertEquals(id, view.id) }
    }
}
