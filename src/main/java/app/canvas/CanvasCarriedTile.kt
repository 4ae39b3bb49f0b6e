/*
 * Bundles a canvas item with its page index, an EntryMatcher rect and two string-keyed maps.
 */
package app.canvas

import app.launcher.model.CanvasItem
import app.launcher.model.EntryMatcher

data class CanvasCarriedTile(
    val pageIndex: Int,
    val item: CanvasItem,
    val rect: EntryMatcher,
    val apps: kotlin.collections.Map<String, Any>,
    val roms: kotlin.collections.Map<String, Any>
)
