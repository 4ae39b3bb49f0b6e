package app.ui.search

/** File extensions that name a video (the wallpaper types count these as video). */
object StringPrepareUtils {
    @JvmField
    val videoExtensions: Set<String> = setOf("mp4", "webm", "mkv", "avi", "mov", "m4v")
}
