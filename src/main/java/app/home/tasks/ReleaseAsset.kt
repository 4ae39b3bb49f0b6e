package app.home.tasks

/**
 * One downloadable file of an app release, as the update dialog lists it: the file's name, the URL
 * it downloads from ([downloadUrl], which the update job reads as [url]) and its size in bytes.
 */
data class ReleaseAsset(
    @JvmField val fileName: String,
    @JvmField val downloadUrl: String,
    @JvmField val size: Long,
) {
    val url: String get() = downloadUrl
}
