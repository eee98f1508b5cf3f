/*
 * Immutable pair of a hand-added server's location name and raw config, exposed through getter
 * functions.
 */
package app.server

/** A server added by hand: its location's name and its config (a JSON config or share links). */
class ServerInfo(private val locationName: String, private val config: String) {
    fun locationName() = locationName

    fun config() = config
}
