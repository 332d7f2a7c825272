// Stand-in for com.nixi.subscription.billing.BillingProvider, which no registry serves: what the
// subscription screens expose of their billing, written from those screens.
package com.nixi.subscription.billing;

public interface BillingProvider {

    BillingManager getBillingManager();

    boolean isPremiumPurchased();

    boolean isGoldMonthlySubscribed();

    boolean isGoldYearlySubscribed();

    boolean isTankFull();
}
