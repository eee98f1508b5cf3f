// Stand-in for a Firebase In-App Messaging internal (com.google.firebase:firebase-inappmessaging, not rebuilt), called here as f_2.
package com.google.firebase.inappmessaging.internal

class f_2 {
    companion object {
        @JvmStatic fun e(target: f_2?) {}
    }
}
