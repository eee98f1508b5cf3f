// Stand-in for an SDK load task (renamed, not rebuilt), whose deferred call is start.
package loaders

class LoadTask { companion object { fun start(task: LoadTask?) {} } }
