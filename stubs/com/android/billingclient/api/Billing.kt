// Stand-ins for Play Billing types (com.android.billingclient:billing, a billing service, not rebuilt): types only.
package com.android.billingclient.api

class BillingResult
interface PurchasesUpdatedListener { fun onPurchasesUpdated(result: BillingResult?, purchases: List<*>?) }
