/*
 * Carries three string-to-string maps together as one immutable value.
 */
package app.emulator

data class GameEmulatorMaps(
    val emulators: Map<String, String>,
    val commands: Map<String, String>,
    val cores: Map<String, String>,
)
