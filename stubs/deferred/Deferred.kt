// Stand-ins for Firebase's Deferred.DeferredHandler and Provider (renamed, not rebuilt).
package deferred

class Deferred { interface Handler { fun handle(provider: Provider?) } }
interface Provider
