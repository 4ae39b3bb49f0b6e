package app.esde2

import app.systems.SystemDef

/** The system ids a folder matches, and the single matching system, if any. */
data class FolderMatch(
    val systemIds: Set<String> = emptySet(),
    val singleSystem: SystemDef? = null,
)
