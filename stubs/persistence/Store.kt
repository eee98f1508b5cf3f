// Stand-in for datatransport's event store (renamed, not rebuilt), whose deferred call is query.
package persistence

class Store { fun query(): Any? = null }
