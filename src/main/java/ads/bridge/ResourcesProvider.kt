package ads.bridge

typealias ResourcesProvider = () -> ResourcesWrapper

/**
 * Each call wraps the context's current resources in a new ResourcesWrapper.
 */
fun ResourcesProvider(host: AppServices): ResourcesProvider = {
    ResourcesWrapper(host.context.resources)
}
