// Stand-in for Firebase's TransportRegistrar (com.google.firebase:firebase-datatransport, not rebuilt), whose component factory is called here as c.
package com.google.firebase.datatransport

import components.InstanceContainer

class TransportRegistrar { companion object { @JvmStatic fun c(container: InstanceContainer?): Any? = null } }
