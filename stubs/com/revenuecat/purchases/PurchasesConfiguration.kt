// Stand-in for RevenueCat's PurchasesConfiguration and its Builder (billing is not rebuilt here).
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration(builder: Builder) {
    val context: Context = builder.context
    val apiKey: String = builder.apiKey

    class Builder(val context: Context, val apiKey: String) {
        fun build(): PurchasesConfiguration = PurchasesConfiguration(this)
    }
}
