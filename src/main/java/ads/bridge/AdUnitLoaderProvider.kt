/*
 * Returns a function that fetches the ad unit loader from the controller's container at each call.
 */
package ads.bridge

typealias AdUnitLoaderProvider = () -> Any

fun AdUnitLoaderProvider(controller: BridgeController): AdUnitLoaderProvider =
    {
        controller.dependencyContainer.adUnitModule().loader()
    }
