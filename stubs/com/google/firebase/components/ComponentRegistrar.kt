// Stand-in for Firebase's ComponentRegistrar (com.google.firebase:firebase-components, not rebuilt).
package com.google.firebase.components

interface ComponentRegistrar { fun getComponents(): List<*>? }
