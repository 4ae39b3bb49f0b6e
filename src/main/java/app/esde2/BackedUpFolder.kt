/*
 * Holds one saved library folder: its location, display path, volume, and optional system
 * settings.
 */
package app.esde2

data class BackedUpFolder(
    val treeUri: String,
    val displayPath: String,
    val volumeId: String?,
    val systemId: String?,
    val exclusive: Boolean?,
)
