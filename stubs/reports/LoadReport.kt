// Stand-in for Five ad SDK's load report (renamed, not rebuilt): built with the values the load task passes.
package reports

class LoadReport(
    creative: Any?, context: Any?, kind: Int, time: Long, info: Any?, enabled: Boolean, duration: Long, loadedAt: Long, rate: Double,
)
