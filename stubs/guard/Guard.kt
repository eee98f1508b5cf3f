// Stand-in for datatransport's SynchronizationGuard.CriticalSection (renamed, not rebuilt).
package guard

class Guard { interface Section { fun execute(): Any? } }
