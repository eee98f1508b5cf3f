// Stand-in for a player statistics update (renamed SDK internal, not rebuilt): a type only.
package stats

class StatsUpdate
