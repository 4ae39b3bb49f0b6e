package app.theme4

import kotlinx.serialization.Serializable

/** State of an ES-DE theme folder on disk, compared to tell whether it changed since an import. */
@Serializable
data class EsdeThemeStamp(
    val directoryModifiedMs: Long,
    val capabilitiesXmlModifiedMs: Long?,
    val themeXmlModifiedMs: Long?,
    val gitCommit: String?,
    val capabilitiesXmlSha256: String?,
)
