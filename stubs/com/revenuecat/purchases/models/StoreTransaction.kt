// Stand-in for RevenueCat's StoreTransaction (billing is not rebuilt here); the stand-in never
// completes a purchase, so none is made.
package com.revenuecat.purchases.models

class StoreTransaction(val orderId: String?)
