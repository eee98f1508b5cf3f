// Stand-in for Firebase's FirebaseSessionsRegistrar (com.google.firebase:firebase-sessions, not rebuilt), whose component factory is called here as e.
package com.google.firebase.sessions

import components.InstanceContainer

class FirebaseSessionsRegistrar { companion object { @JvmStatic fun e(container: InstanceContainer?): Any? = null } }
