/*
 * Holds the current game's resolved art paths and a loaded flag, with hashCode and toString
 * written out by hand.
 */
package app.library5

/** The resolved art paths for the current game, and whether they have been loaded. */
data class NowGameArt(
    val marqueePath: String?,
    val coverPath: String?,
    val mediaPath: String?,
    val videoPath: String?,
    val isLoaded: Boolean,
) {
    /**
     * Uses the multiply-by-31 scheme with null as 0, taking isLoaded before videoPath.
     */
    override fun hashCode(): Int {
        var result = marqueePath?.hashCode() ?: 0
        result = 31 * result + (coverPath?.hashCode() ?: 0)
        result = 31 * result + (mediaPath?.hashCode() ?: 0)
        result = 31 * result + isLoaded.hashCode()
        return 31 * result + (videoPath?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "NowGameArt(marqueePath=$marqueePath, coverPath=$coverPath, mediaPath=$mediaPath, isLoaded=$isLoaded, videoPath=$videoPath)"
}
