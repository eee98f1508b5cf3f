// Stand-in for the bundled ad SDK's checked error (renamed com.elvovia.ad, not rebuilt).
package com.elvovia.ad.internal.exception

import core.AdErrorCode

class AdException(@JvmField val code: AdErrorCode, message: String) : Exception(message)
