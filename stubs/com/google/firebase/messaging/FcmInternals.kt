// Stand-ins for Firebase Messaging internals (com.google.firebase:firebase-messaging, not rebuilt), as called under short names.
package com.google.firebase.messaging

import payload.MessagePayload

class k_2 { companion object { @JvmField var e = 0 } }
class x_2 { companion object { @JvmStatic fun a(payload: MessagePayload?): Any? = null } }
