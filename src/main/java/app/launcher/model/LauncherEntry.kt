package app.launcher.model

/**
 * A canvas item together with what was resolved for it.
 */
sealed class LauncherEntry {
    abstract val raw: CanvasItem
    abstract val item: CanvasItem
}
