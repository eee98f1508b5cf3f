// Stand-in for an IronSource SDK controller internal (com.ironsource, not rebuilt), called here as v_2.b.
package com.ironsource.sdk.controller

import com.ironsource.rb

class v_2 { companion object { fun b(target: v_2?, data: rb?) {} } }
