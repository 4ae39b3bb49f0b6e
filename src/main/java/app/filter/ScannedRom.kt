/*
 * One scanned rom: system, relative path, nullable absolute path or document URI, size, time.
 */
package app.filter

data class ScannedRom(
    val systemId: String,
    val relativePath: String,
    val absolutePath: String?,
    val documentUri: String?,
    val isDirectoryAsFile: Boolean = false,
    val fileSizeBytes: Long = 0,
    val lastModifiedEpochMillis: Long = 0,
)
