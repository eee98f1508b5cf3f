// Stand-in for IronSource's IronSourceError (com.ironsource, not rebuilt): a type only.
package com.ironsource.mediationsdk.logger

class IronSourceError
