/*
 * Supplies one shared purchase error callback per activity, which the purchase starters pass to
 * purchaseWith.
 */
package app.clicklisteners

import com.revenuecat.purchases.PurchasesError

/**
 * The target codes 0 to 5 follow the same activity order as EntitlementRefresher's kind; invoke
 * does not read them.
 */
class PurchaseErrorHandler(private val target: Int) : Function2<PurchasesError, Boolean, Unit> {
    // Purchase errors and cancellations are ignored.
    override fun invoke(error: PurchasesError, cancelled: Boolean) {
    }

    companion object {
        /**
         * JvmField exposes each instance as a plain static field for Java callers.
         */
        @JvmField
        val FIVE_ERROR_HANDLER = PurchaseErrorHandler(0)

        @JvmField
        val FOUR_ERROR_HANDLER = PurchaseErrorHandler(1)

        @JvmField
        val ONE_ERROR_HANDLER = PurchaseErrorHandler(2)

        @JvmField
        val SIX_ERROR_HANDLER = PurchaseErrorHandler(3)

        @JvmField
        val THREE_ERROR_HANDLER = PurchaseErrorHandler(4)

        @JvmField
        val MAIN_ERROR_HANDLER = PurchaseErrorHandler(5)
    }
}
