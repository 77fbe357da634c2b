// Stands in for the billing client: only its response codes.
package com.android.billingclient.api;

public final class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
    }
}
