// Stand-in for an IronSource mediation listener internal (com.ironsource, not rebuilt), called here as p_2.c_2.
package com.ironsource.mediationsdk

class p_2 { interface c_2 { fun a(message: String?) } }
