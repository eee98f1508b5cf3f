// Stand-ins for media3-exoplayer source types (androidx.media3): MediaSource.MediaPeriodId (o.b_2) and MediaSourceEventListener (p_2).
package androidx.media3.exoplayer.source

class o { class b_2 }
interface p_2
