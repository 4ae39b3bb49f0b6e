package app.home.tasks

/**
 * A release newer than the installed version, as the update dialog offers it: its [version], its
 * [notes], its release page ([url], which the dialog opens when no file can be downloaded) and the
 * files it can download ([assets], the first of them offered first).
 */
class UpdateInfo(
    @JvmField val version: String,
    @JvmField val notes: String,
    @JvmField val url: String,
    @JvmField val assets: List<ReleaseAsset>,
)
