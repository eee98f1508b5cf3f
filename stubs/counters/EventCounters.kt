// Stand-in for a player event counter (renamed SDK internal, not rebuilt): a type only.
package counters

class EventCounters
