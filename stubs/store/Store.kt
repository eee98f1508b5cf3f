// Stand-ins for SDK internals (renamed, not rebuilt): datatransport's event store call (RecordStore) and a value source with its listener.
package store

class RecordStore { companion object { @JvmStatic fun processAll(store: RecordStore?, events: Iterable<*>?) {} } }

interface ValueSource {
    fun currentValue(): Any?
    interface Listener { fun onValue(value: Any?) }
}
