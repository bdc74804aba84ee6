// Stand-ins for RevenueCat's Offerings, Offering and Package (billing is not rebuilt here).
package com.revenuecat.purchases

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String)
