package app.canvas

import app.launcher.model.CanvasLayout

/** Layout applied. */
data class Applied(val layout: CanvasLayout) : CanvasEvent
