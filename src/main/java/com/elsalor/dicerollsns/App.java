/*
 * Configures the RevenueCat Purchases singleton when the process starts and asks it for customer
 * info, handing the result to an AppSettings2 and dropping errors through IgnoreErrorCallback. It
 * then creates the shared preferences and clears every hold-dice flag.
 */
package com.elsalor.dicerollsns;

import android.app.Application;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import app.clicklisteners.AppPreferences;
import app.clicklisteners.IgnoreErrorCallback;
import app.store.AppSettings2;

public final class App extends Application {
    public AppPreferences preferences;
    @Override
    public final void onCreate() {
        super.onCreate();

        // Configuration has to come first, because the next call fetches the shared instance and
        // needs it already configured.
        Purchases.Companion.configure(new PurchasesConfiguration.Builder(this, "goog_REVENUECAT_PUBLIC_API_KEY").build());
        ListenerConversionsKt.getCustomerInfoWith(Purchases.Companion.getSharedInstance(), IgnoreErrorCallback.INSTANCE,
                new AppSettings2(this, 6));

        preferences = new AppPreferences(this);
        // Each launch starts with no die held, whatever the previous session saved for dice one to
        // six.
        preferences.setHoldDice1(false);
        preferences.setHoldDice2(false);
        preferences.setHoldDice3(false);
        preferences.setHoldDice4(false);
        preferences.setHoldDice5(false);
        preferences.setHoldDice6(false);
    }
}
