// Stand-in for RxJava 2's Action as an SDK uses it (renamed, not rebuilt).
package actions

interface Action { fun run() }
