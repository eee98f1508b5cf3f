// Stand-in for myTarget's MyTargetContentProvider (com.my.target, not rebuilt), whose deferred call is a.
package com.my.target.common

class MyTargetContentProvider { companion object { @JvmStatic fun a(provider: MyTargetContentProvider?) {} } }
