package ads.bridge

import kotlin.jvm.functions.Function0

/**
 * The `ContainerAccessor` class is responsible for accessing the [ServiceContainer].
 *
 * @property container The [ServiceContainer] to be accessed.
 */
class ContainerAccessor(private val container: ServiceContainer) : Function0<Any?> {
    /**
     * Invokes the container access.
     *
     * @return The result of the container access.
     */
    override fun invoke(): Any? {
        // Reads mediationInfo() afresh on every call, so the result is never cached here.
        return container.mediationInfo()
    }
}
