/*
 * Identifies a game by system name and file name, with equality and hashing over just those two
 * fields.
 */
package app.prefs

class Game : CanvasFolderSheets {
    /**
     * Both lateinit fields must be set before equals, hashCode or toString run, because reading an
     * unset one throws.
     */
    lateinit var systemName: String
    lateinit var gameFilename: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Game) return false
        if (systemName != other.systemName) return false
        if (gameFilename != other.gameFilename) return false
        return true
    }

    override fun hashCode(): Int {
        var result = systemName.hashCode()
        result = 31 * result + gameFilename.hashCode()
        return result
    }

    override fun toString(): String {
        return "Game(systemName=$systemName, gameFilename=$gameFilename)"
    }
}
