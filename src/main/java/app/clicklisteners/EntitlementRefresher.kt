/*
 * Runs after a successful purchase: if the "pro" entitlement is active, it stores the subscription
 * in the originating activity's preferences and recreates that activity, whose type is picked by
 * the kind code.
 */
package app.clicklisteners

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.elsalor.dicerollsns.ActivityFive
import com.elsalor.dicerollsns.ActivityFour
import com.elsalor.dicerollsns.ActivityOne
import com.elsalor.dicerollsns.ActivitySix
import com.elsalor.dicerollsns.ActivityThree
import com.elsalor.dicerollsns.MainActivity

/**
 * Kind codes are 0 ActivityFive, 1 ActivityFour, 2 ActivityOne, 3 ActivitySix, 4 ActivityThree,
 * and 5 or any other value MainActivity; target must be of the matching type or the cast throws.
 */
class EntitlementRefresher(private val target: Any, private val kind: Int) : Function2<StoreTransaction?, CustomerInfo, Unit> {
    // Marks the user as subscribed and reloads the activity that started the purchase
    // once the "pro" entitlement is active.
    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
        // A missing entitlement gives null, which fails the true check, so nothing happens.
        if (customerInfo.entitlements["pro"]?.isActive == true) {
            when (kind) {
                0 -> {
                    val five = target as ActivityFive
                    // If the preferences object is null the flag is not written, but the activity
                    // is still recreated.
                    five.settings?.setSubscribed(true)
                    five.recreate()
                }
                1 -> {
                    val four = target as ActivityFour
                    four.prefs?.setSubscribed(true)
                    four.recreate()
                }
                2 -> {
                    val one = target as ActivityOne
                    one.appPreferences?.setSubscribed(true)
                    one.recreate()
                }
                3 -> {
                    val six = target as ActivitySix
                    six.settings?.setSubscribed(true)
                    six.recreate()
                }
                4 -> {
                    val three = target as ActivityThree
                    three.mSettings?.setSubscribed(true)
                    three.recreate()
                }
                else -> {
                    val activity = target as MainActivity
                    activity.prefs?.setSubscribed(true)
                    activity.recreate()
                }
            }
        }
    }
}
