// Stand-ins for RevenueCat's CustomerInfo, EntitlementInfos and EntitlementInfo (billing is not
// rebuilt here). The stand-in Purchases only ever answers with no entitlement; a test may build
// CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true)))) itself.
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)
