/*
 * Immutable ROM entry; its art, emulator package and launch command are optional.
 */
package app.canvas

data class JarnCanvasRom(
    val key: String,
    val title: String,
    val systemName: String,
    val path: String,
    val artPath: String?,
    val emulatorPackage: String?,
    val launchCommand: String?,
)
