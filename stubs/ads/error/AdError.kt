// Stand-in for the bridge ad SDK's AdError (not rebuilt): the codes the bridge reports.
package ads.error

class AdError(val code: Code) {
    enum class Code { WEB_VIEW_PAGE_LOAD_TIMEOUT }
}
