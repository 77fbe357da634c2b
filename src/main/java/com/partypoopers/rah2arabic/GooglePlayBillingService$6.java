package com.partypoopers.rah2arabic;

// The acknowledgement in flight for one purchase token.
public final class GooglePlayBillingService$6 {
    public final String val$purchaseToken;

    public GooglePlayBillingService$6(String purchaseToken) {
        val$purchaseToken = purchaseToken;
    }
}
