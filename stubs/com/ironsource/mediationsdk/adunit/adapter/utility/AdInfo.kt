// Stand-in for IronSource's AdInfo (com.ironsource, not rebuilt): a type only.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
