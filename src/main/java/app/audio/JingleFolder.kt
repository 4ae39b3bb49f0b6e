package app.audio

/**
 * A folder of jingles: its path, the name shown for it, and how many files it holds (null when
 * unknown).
 */
data class JingleFolder(
    @JvmField var path: String = "",
    @JvmField var name: String = "",
    @JvmField var count: Int? = null,
)
