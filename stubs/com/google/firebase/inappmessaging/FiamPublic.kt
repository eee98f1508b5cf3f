// Stand-ins for Firebase In-App Messaging types (com.google.firebase:firebase-inappmessaging, not rebuilt): types only.
package com.google.firebase.inappmessaging

class ExperimentPayloadProto { class ExperimentPayload }
class l_2 { class a_2 }
