/*
 * Receives fetched offerings for MainActivity and buys the first package, sending errors to the
 * shared handler and success to EntitlementRefresher.
 */
package app.clicklisteners

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.elsalor.dicerollsns.MainActivity

class MainPurchaseStarter(private val activity: MainActivity) : Function1<Offerings, Unit> {
    // Buys the first package of the current offering, if there is one.
    override fun invoke(offerings: Offerings) {
        // With no current offering or no packages, nothing starts; kind 5 falls into
        // EntitlementRefresher's MainActivity else branch.
        offerings.current?.availablePackages?.firstOrNull()?.let { pkg ->
            Purchases.sharedInstance.purchaseWith(PurchaseParams.Builder(activity, pkg).build(), PurchaseErrorHandler.MAIN_ERROR_HANDLER, EntitlementRefresher(activity, 5))
        }
    }
}
