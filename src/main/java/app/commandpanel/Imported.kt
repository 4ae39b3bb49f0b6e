/*
 * Identifies an imported Font2 by its import id together with its SHA-256 hash, so both must be
 * set before it is compared or printed.
 */
package app.commandpanel

class Imported : Font2 {
    lateinit var importId: String
    lateinit var sha256Hash: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Imported) return false
        // Both values must match, so a re-import under the same id with different content is
        // unequal.
        return importId == other.importId && sha256Hash == other.sha256Hash
    }

    override fun hashCode(): Int {
        var result = importId.hashCode()
        result = 31 * result + sha256Hash.hashCode()
        return result
    }

    override fun toString(): String {
        return "Imported(id=$importId, sha256=$sha256Hash)"
    }
}
