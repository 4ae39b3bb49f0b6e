package app.launcher.model

/**
 * A widget item of a canvas page, ready for display.
 */
data class WidgetTargetItem(override val raw: WidgetItem) : LauncherEntry() {
    /**
     * Exposes raw as the shared base type.
     */
    override val item: CanvasItem get() = raw

    override fun toString(): String = "Widget(raw=$raw)"
}
