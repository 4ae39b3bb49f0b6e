package util

import app.theme5.Drum
import app.theme5.Lanes
import app.theme5.ThemePrimary

/** The theme writer's schema helper (ThemeParser.toJson writes the highest code of a spec's views). */
object JarnUtils {
    /**
     * The theme schema a view's primary needs: 2 for the drum and the lanes, the two primaries the
     * library browser draws only through their own renderers and otherwise falls back from, 1 for
     * the grid, list and shelf, which every schema reads.
     */
    @JvmStatic
    fun getTypeCode(primary: ThemePrimary): Int = when (primary) {
        is Drum, is Lanes -> 2
        else -> 1
    }
}
