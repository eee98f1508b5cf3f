// Stand-in for the bundled ad SDK's result type (renamed, not rebuilt): success, and the value or the error.
package net

class RequestResult(@JvmField val success: Boolean, @JvmField val value: Any?)
