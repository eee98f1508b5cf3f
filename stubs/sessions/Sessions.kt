// Stand-ins for Firebase Sessions' SessionEvent and its encoder (renamed, not rebuilt).
package sessions

class SessionEvent

object SessionEvents {
    val SESSION_EVENT_ENCODER = Encoder()

    /**
     * Gives toString here, not the JSON that Firebase's encoder writes.
     */
    class Encoder { fun encode(event: SessionEvent?) = event.toString() }
}
