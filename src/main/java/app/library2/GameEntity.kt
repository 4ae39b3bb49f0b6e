/*
 * Holds one game's full record: where its file lives, descriptive metadata, play statistics,
 * checksums and how to launch it.
 */
package app.library2

/**
 * Only sourceId, systemId, relativePath, absolutePath and displayName have no defaults; id starts
 * at 0L and absolutePath may be null.
 */
data class GameEntity(
    val id: Long = 0L,

    val sourceId: Long,
    val systemId: String,

    val relativePath: String,

    val absolutePath: String?,

    val displayName: String,
    val description: String? = null,
    val rating: Float? = null,
    val releaseDate: String? = null,
    val developer: String? = null,
    val publisher: String? = null,
    val genre: String? = null,
    val players: String? = null,

    val isFavorite: Boolean = false,
    val isHidden: Boolean = false,
    val playCount: Int = 0,
    val playTimeMinutes: Int = 0,
    val lastPlayed: Long? = null,

    val crc32: String? = null,
    val md5: String? = null,
    val fileSizeBytes: Long? = null,

    val emulatorPackage: String? = null,
    val launchCommand: String? = null,
    val emulatorCore: String? = null
)
