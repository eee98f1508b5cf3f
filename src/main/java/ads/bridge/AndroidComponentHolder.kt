package ads.bridge

/**
 * The `AndroidComponentHolder` class provides access to the [CommandHandler] for Android components.
 *
 * @property androidComponent The [ServiceProvider] to be used for accessing the [CommandHandler].
 */
class AndroidComponentHolder(private val androidComponent: ServiceProvider) {
    /**
     * The [CommandHandler] for Android components, lazily initialized.
     */
    val lazyCommands: Lazy<CommandHandler> =
        lazy {
            // Runs once per holder, on first access to value; later reads return the same
            // CommandHandler.
            CommandHandler(androidComponent.uiHandler())
        }
}
