// Stand-ins for RevenueCat's PurchasesError and PurchasesErrorCode (billing is not rebuilt here).
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String = code.description
}

enum class PurchasesErrorCode(val description: String) {
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
}
