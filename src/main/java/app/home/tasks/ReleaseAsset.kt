package app.home.tasks

/**
 * One downloadable file of an app release, as the update dialog lists it: the file's name, the URL
 * it downloads from and its size in bytes.
 */
data class ReleaseAsset(
    @JvmField val fileName: String,
    @JvmField val url: String,
    @JvmField val size: Long,
)
