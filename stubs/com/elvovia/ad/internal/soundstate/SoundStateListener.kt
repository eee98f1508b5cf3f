// Stand-in for the bundled ad SDK's sound-state listener (renamed com.elvovia.ad, not rebuilt).
package com.elvovia.ad.internal.soundstate

import sound.SoundState

interface SoundStateListener {
    fun onSoundStateChanged(state: SoundState)
}
