package logging

/** The graph's app module: ApplicationComponentBuilder builds it once, with 0. */
class ErrorLogger(val flags: Int)
