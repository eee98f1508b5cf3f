// Stand-in for the Chartboost SDK (com.chartboost:chartboost-sdk): a data-use consent.
package com.chartboost.sdk.privacy.model;

public abstract class DataUseConsent {
}
