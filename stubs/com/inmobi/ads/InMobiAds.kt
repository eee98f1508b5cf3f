// Stand-in for InMobi's AdMetaInfo (com.inmobi, not rebuilt): a type only.
package com.inmobi.ads

class AdMetaInfo
