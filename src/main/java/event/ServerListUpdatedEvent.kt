package event

/** The server list is done with: the list screen closes. */
class ServerListUpdatedEvent
