// Stand-ins for media3-exoplayer source types (androidx.media3): MediaSource.MediaPeriodId and MediaSourceEventListener.
package androidx.media3.exoplayer.source

/**
 * MediaPeriodId has no fields here, whereas media3's holds the period uid and the ad indexes.
 */
class MediaSource { class MediaPeriodId }
interface MediaSourceEventListener
