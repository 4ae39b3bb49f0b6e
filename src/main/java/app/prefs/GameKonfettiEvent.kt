/*
 * Pairs a game file name with the GameCommand that triggered the event, with equality and hashing
 * over both fields.
 */
package app.prefs

import app.glyph.GameCommand

class GameKonfettiEvent(
    val gameFilename: String,
    val trigger: GameCommand
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameKonfettiEvent) return false
        if (this.gameFilename != other.gameFilename) return false
        if (this.trigger != other.trigger) return false
        return true
    }

    /**
     * Combines the two field hashes with multiplier 31, matching equals, so equal events always
     * land in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = gameFilename.hashCode()
        result = 31 * result + trigger.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameKonfettiEvent(gameFilename=$gameFilename, trigger=$trigger)"
    }
}
