/*
 * Stores the subscribed flag once the subscription service reports an active entitlement. It
 * reaches the preferences object through whichever screen, or the App, started the refresh.
 * Because the class is itself a function of CustomerInfo, an instance can be passed wherever a
 * callback lambda is expected.
 */
package app.store

import com.elsalor.dicerollsns.ActivityFive
import com.elsalor.dicerollsns.ActivityOne
import com.elsalor.dicerollsns.ActivitySix
import com.elsalor.dicerollsns.ActivityThree
import com.elsalor.dicerollsns.App
import com.elsalor.dicerollsns.MainActivity
import com.revenuecat.purchases.CustomerInfo

/**
 * Customer-info callback of the subscription refresh. kind chooses the cast of target: 6 App,
 * 7 MainActivity, 3 ActivityOne, 5 ActivityThree, 1 ActivityFive, 4 ActivitySix. Only an active
 * "pro" entitlement stores the subscribed flag; the screens read it on their next create.
 */
class AppSettings2(private val target: Any, private val kind: Int) : (CustomerInfo) -> Unit {
    override fun invoke(customerInfo: CustomerInfo) {
        // A missing "pro" entry gives null, and null != true, so an absent entitlement returns
        // just as an inactive one does; this code only ever writes true and never clears the flag.
        if (customerInfo.entitlements["pro"]?.isActive != true) return
        // target must be the type that kind names, or the cast throws ClassCastException. A kind
        // that is not listed, such as 2, writes nothing, and a null preferences field skips the
        // call through ?.; ActivityFiveTest passes kind 1 with an ActivityFive.
        when (kind) {
            6 -> (target as App).preferences?.setSubscribed(true)
            7 -> (target as MainActivity).prefs?.setSubscribed(true)
            3 -> (target as ActivityOne).appPreferences?.setSubscribed(true)
            5 -> (target as ActivityThree).mSettings?.setSubscribed(true)
            1 -> (target as ActivityFive).settings?.setSubscribed(true)
            4 -> (target as ActivitySix).settings?.setSubscribed(true)
        }
    }
}
