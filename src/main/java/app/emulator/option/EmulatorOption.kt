package app.emulator.option

/**
 * An emulator option with its package name, display name and an optional command.
 */
data class EmulatorOption(val packageName: String, val displayName: String, val command: String?)
