/*
 * Describes one source folder: tree URI, display path, volume, grant flag, last scan and optional
 * system.
 */
package app.library2

data class SourceEntity(
    val id: Long = 0,
    val treeUri: String,
    val displayPath: String,
    val volumeId: String?,
    val hasPersistedGrant: Boolean,
    val lastScannedAt: Long = 0,
    val systemId: String? = null,
    val exclusive: Boolean = false
)
