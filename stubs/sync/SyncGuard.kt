// Stand-in for datatransport's SynchronizationGuard.CriticalSection (renamed, not rebuilt).
package sync

class SyncGuard { interface CriticalSection { fun execute(): Any? } }
