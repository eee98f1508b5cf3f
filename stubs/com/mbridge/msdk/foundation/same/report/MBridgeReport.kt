// Stand-in for a Mintegral SDK report internal (com.mbridge.msdk, not rebuilt): m_2 and its builder a_2.
package com.mbridge.msdk.foundation.same.report

class m_2 { class a_2(key: String?) { fun a() = m_2() } }
