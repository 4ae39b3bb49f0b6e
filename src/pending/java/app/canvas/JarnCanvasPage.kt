package app.canvas

import app.launcher.model.CanvasLayout

/**
 * One canvas page; values in each map may be null.
 */
data class JarnCanvasPage(
    val index: Int,
    val kind: PageKind,
    val layout: CanvasLayout,
    val apps: Map<String, JarnAppInfo?>,
    val folders: Map<String, JarnCanvasState?>,
    val roms: Map<String, JarnCanvasRom?>,
)
