package app.dispatch;

/**
 * The audio attributes that AudioEventListener.onAudioAttributesChanged reports.
 */
public final class AudioSetup {
}
