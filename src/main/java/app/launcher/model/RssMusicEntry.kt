package app.launcher.model

/**
 * A rss-music item of a canvas page, ready for display.
 */
data class RssMusicEntry(override val raw: RssMusicItem) : LauncherEntry() {
    /**
     * Exposes raw as the shared base type.
     */
    override val item: CanvasItem get() = raw

    override fun toString(): String = "RssMusic(raw=$raw)"
}
