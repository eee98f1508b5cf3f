/*
 * Returns a factory that assembles a new ModuleContainer on each call. It draws on the
 * controller's dependency container, its modules and its listener, and uses the given settings as
 * the network config.
 */
package ads.bridge

/**
 * The container and modules are read when the returned function runs, not when it is created, so
 * each call sees the controller's current dependency container.
 */
fun ModuleContainerFactory(controller: BridgeController, config: AdSettings): () -> ModuleContainer =
    {
        val container = controller.dependencyContainer
        val modules = container.modules
        ModuleContainer(
            appRepository = container.appRepository(),
            adUnitConverter = container.adUnitModule(),
            networkConfig = config,
            viewState = modules.viewState.value,
            impressionHandler = modules.impressionHandler.value,
            bridgeListener = controller.listener,
            backgroundExecutor = modules.backgroundExecutor.value,
            session = modules.session.value,
        )
    }
