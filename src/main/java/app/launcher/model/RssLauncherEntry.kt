package app.launcher.model

/**
 * A rss-launcher item of a canvas page, ready for display.
 */
data class RssLauncherEntry(override val raw: RssLauncherItem) : LauncherEntry() {
    /**
     * Exposes raw as the shared base type.
     */
    override val item: CanvasItem get() = raw

    override fun toString(): String = "RssLauncher(raw=$raw)"
}
