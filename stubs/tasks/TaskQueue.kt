// Stand-in for an SDK task queue entry (renamed, not rebuilt), whose deferred call is fail.
package tasks

class TaskQueue { class Entry { companion object { fun fail(entry: Entry?, error: Exception?) {} } } }
