package app.systems

import kotlinx.serialization.Serializable

/**
 * Per-system metadata.
 */
@Serializable
data class SystemDef(
    /** System identifier. */
    val id: String,
    /** Human-readable system name. */
    val displayName: String,
    /** Folder names that resolve to this system. */
    val folderAliases: List<String>,
    /** File extensions recognised for this system. */
    val extensions: Set<String>,
    /** ScreenScraper system id, or null when there is none. */
    val screenScraperSystemId: Int?,
    /** RetroArch system id, or null when there is none. */
    val retroArchSystemId: String?,
    /**
     * File names whose presence marks the folder that holds them as a game folder
     * on this system.
     */
    val folderGameMarkers: List<String> = emptyList(),
    /**
     * Name patterns that are skipped while scanning folders for this system.
     */
    val skipNamePatterns: List<String> = emptyList(),
)
