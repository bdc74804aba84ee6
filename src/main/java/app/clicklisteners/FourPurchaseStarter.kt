/*
 * Receives fetched offerings for ActivityFour and buys the first package, sending errors to the
 * shared handler and success to EntitlementRefresher.
 */
package app.clicklisteners

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.elsalor.dicerollsns.ActivityFour

class FourPurchaseStarter(private val activity: ActivityFour) : Function1<Offerings, Unit> {
    // Buys the first package of the current offering, if there is one.
    override fun invoke(offerings: Offerings) {
        // With no current offering or no packages, nothing starts; kind 1 is
        // EntitlementRefresher's ActivityFour branch.
        offerings.current?.availablePackages?.firstOrNull()?.let { pkg ->
            Purchases.sharedInstance.purchaseWith(PurchaseParams.Builder(activity, pkg).build(), PurchaseErrorHandler.FOUR_ERROR_HANDLER, EntitlementRefresher(activity, 1))
        }
    }
}
