// Stand-in for the bundled ad SDK's clock (renamed, not rebuilt).
package timing

open class TimeProvider {
    open fun now(): Long = System.currentTimeMillis()
}
