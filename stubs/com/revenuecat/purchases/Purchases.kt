// Stand-in for RevenueCat's Purchases (billing is not rebuilt here). It answers unpaid: no
// entitlement is active, the offerings hold one current offering with one package, and every
// purchase ends in the error callback. Callbacks arrive later on the main looper.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        // Always empty entitlements, whatever was bought.
        mainHandler.post { callback.onReceived(CustomerInfo(EntitlementInfos(emptyMap()))) }
    }

    fun getOfferings(listener: ReceiveOfferingsCallback) {
        val current = Offering("default", listOf(Package("\$rc_lifetime")))
        mainHandler.post { listener.onReceived(Offerings(current, mapOf(current.identifier to current))) }
    }

    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        mainHandler.post {
            // Never reaches a store; every purchase fails with this error, where the real call
            // opens the store's purchase flow.
            callback.onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "no store in this build"), false)
        }
    }

    companion object {
        private var instance: Purchases? = null

        @get:JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.",
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
