package app.clicklisteners

import com.revenuecat.purchases.PurchasesError

/**
 * A no-op purchase error callback. Code only tells instances apart and is never read by invoke.
 */
internal class IgnoreErrorCallback(
    val code: Int,
) : Function1<PurchasesError, Unit> {
    // Purchase errors are deliberately ignored.
    override fun invoke(error: PurchasesError) {}

    /**
     * Fifteen shared instances with codes 0 to 14, exposed as static fields. Invoke keeps no
     * state, so any number of callers can reuse one instance.
     */
    companion object {
        @JvmField
        val IGNORE_ERROR_0: IgnoreErrorCallback = IgnoreErrorCallback(0)

        @JvmField
        val IGNORE_ERROR_1: IgnoreErrorCallback = IgnoreErrorCallback(1)

        @JvmField
        val IGNORE_ERROR_2: IgnoreErrorCallback = IgnoreErrorCallback(2)

        @JvmField
        val IGNORE_ERROR_3: IgnoreErrorCallback = IgnoreErrorCallback(3)

        @JvmField
        val IGNORE_ERROR_4: IgnoreErrorCallback = IgnoreErrorCallback(4)

        @JvmField
        val IGNORE_ERROR_5: IgnoreErrorCallback = IgnoreErrorCallback(5)

        @JvmField
        val IGNORE_ERROR_6: IgnoreErrorCallback = IgnoreErrorCallback(6)

        @JvmField
        val IGNORE_ERROR_7: IgnoreErrorCallback = IgnoreErrorCallback(7)

        @JvmField
        val IGNORE_ERROR_8: IgnoreErrorCallback = IgnoreErrorCallback(8)

        @JvmField
        val IGNORE_ERROR_9: IgnoreErrorCallback = IgnoreErrorCallback(9)

        @JvmField
        val IGNORE_ERROR_10: IgnoreErrorCallback = IgnoreErrorCallback(10)

        @JvmField
        val IGNORE_ERROR_11: IgnoreErrorCallback = IgnoreErrorCallback(11)

        @JvmField
        val IGNORE_ERROR_12: IgnoreErrorCallback = IgnoreErrorCallback(12)

        // Shared by the customer-info refreshes.
        @JvmField
        val INSTANCE: IgnoreErrorCallback = IgnoreErrorCallback(13)

        // Shared by the offerings requests of the remove-ads menu items.
        @JvmField
        val IGNORE_OFFERINGS_ERROR: IgnoreErrorCallback = IgnoreErrorCallback(14)
    }
}
