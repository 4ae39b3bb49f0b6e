/*
 * Mutable snapshot of canvas pages, home page index, recent strings and optional music state.
 */
package app.canvas

import app.canvas.CanvasMusicState as MusicData
import app.canvas.JarnCanvasPage as CanvasPage

data class JarnCanvasSnapshot(
    var pages: List<CanvasPage>,
    var homePage: Int,
    var recent: ArrayList<String>,
    var music: MusicData?,
)
