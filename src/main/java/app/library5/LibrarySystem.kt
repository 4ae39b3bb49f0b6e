package app.library5

data class LibrarySystem(
    val id: String,
    val title: String,
    val gameCount: Int,
    val artPath: String? = null,
    val lastPlayedAtMs: Long? = null,
    val logoPath: String? = null,
    val favoriteCount: Int = 0,
    val playtimeMinutes: Long = 0L,
    val nowBackgroundPath: String? = null,
) {
    /** The entry index is the game count, as for a collection entry; the key is the system id. */
    @JvmField val index: Int = gameCount
    @JvmField val key: String = id

    /**
     * Written by hand so the printed name reads JarnLibrarySystem; every field is listed, so new
     * fields must be added here too.
     */
    override fun toString(): String {
        return "JarnLibrarySystem(id=$id, title=$title, gameCount=$gameCount, artPath=$artPath, " +
            "lastPlayedAtMs=$lastPlayedAtMs, logoPath=$logoPath, favoriteCount=$favoriteCount, " +
            "playtimeMinutes=$playtimeMinutes, nowBackgroundPath=$nowBackgroundPath)"
    }
}
