/*
 * Serializable library folder entry; the last three fields may be null but must still appear.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class LibraryFolderConfig(
    var treeUri: String,
    var displayPath: String,
    var volumeId: String?,
    var systemId: String?,
    var exclusive: Boolean?,
)
