package app.log

/** The log facade under its first name, as the Kotlin screens import it. */
typealias Logger2 = Logger
