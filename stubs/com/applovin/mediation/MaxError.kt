// Stand-in for AppLovin MAX's MaxError (com.applovin:applovin-sdk, not rebuilt): a type only.
package com.applovin.mediation

interface MaxError
