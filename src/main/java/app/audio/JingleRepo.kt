package app.audio

/**
 * A jingle repository row; name and entryCount may be unknown.
 */
internal data class JingleRepo(
    var slug: String,
    var name: String?,
    var entryCount: Int?,
    var downloaded: Boolean,
) {
    /**
     * Prints every field, labelled JarnJingleRepo instead of the class name.
     */
    override fun toString(): String =
        "JarnJingleRepo(slug=$slug, name=$name, entryCount=$entryCount, downloaded=$downloaded)"
}
