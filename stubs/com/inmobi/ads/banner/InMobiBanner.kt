// Stand-in for an InMobi banner internal (com.inmobi.ads.banner, not rebuilt): a type only.
package com.inmobi.ads.banner

class a_2
