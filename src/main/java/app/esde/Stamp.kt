package app.esde

import kotlinx.serialization.Serializable

/**
 * Serialized change-detection stamp for one indexed source. A field missing from
 * the encoded form decodes to its default here.
 */
@Serializable
data class Stamp(
    var systemDirLastModified: Long = 0,
    var entryCount: Int = 0,
    var gamelistLastModified: Long = -1,
    var decorationEnabled: Boolean = false,
    var romsRootUsed: String = "",
    var mappingTreeUris: List<String> = emptyList(),
    var resolvedExtensions: List<String> = emptyList(),
)
