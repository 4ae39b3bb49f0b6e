package grid2

import app.launcher.model.PageRect

/**
 * A laid-out canvas page: the grid [spec] it was tiled on and the box of every item, keyed by
 * item id.
 */
data class Baseline(val spec: GridConfig, val placements: Map<String, PageRect>)
