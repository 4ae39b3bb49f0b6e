/*
 * Immutable page record: index, kind, layout, and string-keyed maps whose entries may be null.
 */
package app.canvas

import app.launcher.model.CanvasLayout

data class JarnCanvasPage(
    @JvmField val index: Int,
    val kind: PageKind,
    val layout: CanvasLayout,
    val apps: Map<String, JarnCanvasApp?>,
    val folders: Map<String, CanvasFolder?>,
    val roms: Map<String, JarnCanvasRom?>,
)
