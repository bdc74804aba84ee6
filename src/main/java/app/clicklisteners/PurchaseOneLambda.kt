/*
 * Starts a purchase from ActivityOne once offerings arrive. It buys the first package of the
 * current offering, sends errors to ONE_ERROR_HANDLER, and gives the result to an
 * EntitlementRefresher tagged with request code 2.
 */
package app.clicklisteners

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.elsalor.dicerollsns.ActivityOne

internal class PurchaseOneLambda(
    private val activity: ActivityOne,
) : Function1<Offerings, Unit> {
    override fun invoke(offerings: Offerings) {
        val offering = offerings.current ?: return
        val packages = offering.availablePackages
        // A missing current offering or an empty package list ends the call quietly, and no
        // purchase starts.
        val pkg = packages.takeIf { it.isNotEmpty() }?.let { it.get(0) }
            ?: return
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activity, pkg).build(),
            PurchaseErrorHandler.ONE_ERROR_HANDLER,
            EntitlementRefresher(activity, REQUEST_PURCHASE),
        )
    }

    private companion object {
        /**
         * Passed to EntitlementRefresher so it can tell this purchase flow apart; the Six and
         * Three lambdas use 3 and 4.
         */
        const val REQUEST_PURCHASE = 2
    }
}
