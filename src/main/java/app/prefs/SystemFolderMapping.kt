/*
 * Maps a system name to a storage tree URI and the path shown for it, serializable through
 * kotlinx. Equality and hashing cover all three fields, so two mappings that differ only in
 * displayPath count as distinct.
 */
package app.prefs

import kotlinx.serialization.Serializable

@Serializable
class SystemFolderMapping {
    var systemName: String
    var treeUri: String
    var displayPath: String

    constructor(
        systemName: String,
        treeUri: String,
        displayPath: String
    ) {
        this.systemName = systemName
        this.treeUri = treeUri
        this.displayPath = displayPath
    }

    /**
     * The no-argument constructor sets every field to an empty string, giving a blank mapping to
     * fill in later.
     */
    constructor() {
        this.systemName = ""
        this.treeUri = ""
        this.displayPath = ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemFolderMapping) return false

        if (systemName != other.systemName) return false
        if (treeUri != other.treeUri) return false
        if (displayPath != other.displayPath) return false

        return true
    }

    /**
     * With field hashes a, b and c this returns 31*(31*a+b)+c, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = systemName.hashCode()
        result = 31 * result + treeUri.hashCode()
        result = 31 * result + displayPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "SystemFolderMapping(systemName=$systemName, treeUri=$treeUri, displayPath=$displayPath)"
    }
}
