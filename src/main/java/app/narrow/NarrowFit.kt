@file:JvmName("NarrowFit")

package app.narrow

import app.theme5.Drum
import app.theme5.Grid
import app.theme5.Lanes
import app.theme5.Shelf
import app.theme5.ThemeList
import app.theme5.ThemePrimary
import app.theme5.ThemePrimaryPatch
import app.theme5.ViewSpec

/**
 * [spec] fitted to a frame of [width] by [height]: a frame no wider than tall is narrow, and there
 * the view's narrow patch applies (its set fields over the primary's, the layers it hides left out).
 * A wide frame, or a view without a patch, keeps the spec as it is.
 */
fun fitNarrow(spec: ViewSpec, width: Int, height: Int): ViewSpec {
    val patch = spec.narrow ?: return spec
    if (width > height) return spec
    val primary = patch.primary?.let { patched(spec.primary, it) } ?: spec.primary
    return spec.copy(primary = primary, layers = spec.layers.filter { it.id !in patch.hide })
}

/** [primary] with each field that [patch] sets and its kind has taken from the patch. */
private fun patched(primary: ThemePrimary, patch: ThemePrimaryPatch): ThemePrimary = when (primary) {
    is Shelf -> primary.copy(
        box = patch.box ?: primary.box,
        itemsBefore = patch.itemsBefore ?: primary.itemsBefore,
        itemsAfter = patch.itemsAfter ?: primary.itemsAfter,
        focusedScale = patch.focusedScale ?: primary.focusedScale,
        showTitle = patch.showTitle ?: primary.showTitle,
        focusX = patch.focusX ?: primary.focusX,
        focusY = patch.focusY ?: primary.focusY,
        maxItemCount = patch.maxItemCount ?: primary.maxItemCount,
    )
    is Grid -> primary.copy(
        box = patch.box ?: primary.box,
        columns = patch.columns ?: primary.columns,
        itemAspect = patch.itemAspect ?: primary.itemAspect,
        spacing = patch.spacing ?: primary.spacing,
        showTitle = patch.showTitle ?: primary.showTitle,
    )
    is Lanes -> primary.copy(box = patch.box ?: primary.box, itemAspect = patch.itemAspect ?: primary.itemAspect)
    is Drum -> primary.copy(box = patch.box ?: primary.box, itemAspect = patch.itemAspect ?: primary.itemAspect)
    is ThemeList -> primary.copy(box = patch.box ?: primary.box, rows = patch.rows ?: primary.rows)
}
