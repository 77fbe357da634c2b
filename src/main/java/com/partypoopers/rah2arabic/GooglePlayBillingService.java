/*
 * Holds the product details list that the billing details callback sets.
 */
package com.partypoopers.rah2arabic;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class GooglePlayBillingService {
    public List<SkuDetails> m_skuDetails;
}
