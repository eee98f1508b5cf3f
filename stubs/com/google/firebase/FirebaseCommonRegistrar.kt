// Stand-in for Firebase's FirebaseCommonRegistrar (com.google.firebase:firebase-common, not rebuilt), whose version extractor is called here as a.
package com.google.firebase

import android.content.Context

class FirebaseCommonRegistrar { companion object { @JvmStatic fun a(context: Context?): String? = null } }
