package app.launcher.model

import app.launcher.model2.AppInfo

/**
 * info is nullable; the entry is kept even without a resolved AppInfo.
 */
data class AppEntry(override val raw: AppItem, val info: AppInfo?) : LauncherEntry() {
    /**
     * Exposes raw as the shared base type.
     */
    override val item: CanvasItem get() = raw
    // The canvas tab (UnifiedCanvasTab) reads the resolved app as app.
    val app: AppInfo? get() = info

    override fun toString(): String = "App(raw=$raw, info=$info)"
}
