// Stand-in for AppLovin MAX's MaxAdapterResponseParameters (com.applovin:applovin-sdk, not rebuilt): a type only.
package com.applovin.mediation.adapter.parameters

interface MaxAdapterResponseParameters
