package event

import model.ServerInfo

/** A server picked from the server list; null when the auto button leaves the choice to the home screen. */
class ServerSelectedEvent(val server: ServerInfo?)
