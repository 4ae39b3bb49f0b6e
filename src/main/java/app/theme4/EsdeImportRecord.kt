package app.theme4

import kotlinx.serialization.Serializable

/**
 * Record of an ES-DE theme import, stored as esde-import.json in the imported theme's folder.
 * [stamp] is the state of the ES-DE theme on disk at the time of the import.
 */
@Serializable
data class EsdeImportRecord(
    var sourceFolder: String,
    var variant: String?,
    var colorScheme: String?,
    var aspectRatio: String?,
    var stamp: EsdeThemeStamp,
    var importedAtMs: Long = 0L,
    /** A "don't restore this" opt-out for exactly the stamp it was recorded against. */
    var dismissedStamp: EsdeThemeStamp? = null,
)
