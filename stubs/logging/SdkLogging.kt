// Stand-ins for the bridge ad SDK's log level and exception logger (not rebuilt); logException goes through AdLogger.
package logging

import ads.bridge.AdLogger

enum class LogLevel { INTEGRATION, ALL }

fun logException(msg: String, e: Exception, tag: String?) = AdLogger.logErrorWithException(tag, msg, e)
