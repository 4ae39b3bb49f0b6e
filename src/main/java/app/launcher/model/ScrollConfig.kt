package app.launcher.model

/**
 * A last-played item of a canvas page, ready for display.
 */
data class ScrollConfig(override val raw: LastPlayedItem) : LauncherEntry() {
    /**
     * Exposes raw as the shared base type.
     */
    override val item: CanvasItem get() = raw

    override fun toString(): String = "LastPlayed(raw=$raw)"
}
