/*
 * Compose rows for an editor inspector panel, plus three helpers that apply edits to the shared
 * editor state. ThemeEditorInspectTab picks rows from the selection. Placement rows come first,
 * then navigator rows for no selection or layer rows for a layer. Navigator rows branch on the
 * provider's subtype, and narrow rows prefer a narrow override's value over the primary
 * navigator's. Each edit helper reads ThemeEditorState.getCurrent(), builds the next state and
 * pushes the old spec to undo only if the spec changed. It then stores the next state.
 */
@file:JvmName("ThemeEditorInspectKt")

package app.themeeditor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.edit.EditLambda
import app.editor.EditorActions
import app.editor.JarnText
import app.geometry.toRect
import app.dranenor.TourAction
import app.layout.JarnUtils
import app.library5.LibraryThemeListDefaults
import app.nav.RemoteTaskSupplier
import app.ranges.IterableRange
import app.theme3.ThemeAlphaAction
import app.theme5.Drum
import app.theme5.Grid
import app.theme5.Lanes
import app.theme5.NavigatorOverride
import app.theme5.Shelf
import app.theme5.ThemeList
import app.theme5.ThemeProvider
import app.theme5.ThemeRect
import app.theme5.ThemeSource
import app.util2.CommonUtils
import app.ixtelor.theme.JarnTheme
import brian.home.R

/**
 * Bounds for the before/after item counts, used both for the primary shelf and for its narrow
 * override.
 */
val beforeAfterRange = IterableRange(0, 6, 1)
val columnRange = IterableRange(1, 12, 1)
val rowRange = IterableRange(2, 20, 1)
/**
 * Closed float range for the focused-item scale slider in ShelfRows.
 */
val focusGrowRange = 1f..2f
val itemShapeRange = 0.5f..2f
val spacingRange = 0f..0.1f

@Composable
fun ThemeEditorInspectTab(state: ThemeEditorState2) {
    val sel = state.sel
    // A null piece means nothing is selected, so only the muted message is drawn and the early
    // return skips every row below.
    val piece = JarnUtils.getColorFor(state, sel)
    if (piece == null) {
        JarnText(stringResource(R.string.calvivio_editor_nothing_selected), JarnTheme.type.body, JarnTheme.colors.textMuted)
        return
    }
    val label = targetLabel(state, sel)
    JarnText(label, JarnTheme.type.heading, JarnTheme.colors.textStrong, maxLines = 1)
    // Narrow-only controls appear only while the editor is in narrow mode.
    if (state.narrow) NarrowEditRows(state, sel)
    PlacementRows(piece, EditorActions(5))
    when (sel) {
        // For no selection, navigator rows show only if a view spec exists. For a layer, a missing
        // id silently draws nothing.
        NoSelection -> state.viewSpec()?.let { NavigatorRows(it.primary) }
        is Layer -> state.layer(sel.id)?.let { LayerRows(it) }
    }
}

@Composable
fun NarrowRows() {
    // Both early returns draw nothing when there is no current editor state or view.
    val cur = ThemeEditorState.getCurrent() ?: return
    val view = cur.viewSpec() ?: return
    val narrow = view.narrow
    // The toggle reads as on whenever the view carries any narrow override, even one with no
    // primary navigator.
    val onState = narrow != null
    val desc = stringResource(R.string.calvivio_editor_narrow_hint)
    inspectToggleRow(
        R.string.calvivio_editor_narrow, onState, desc, onChange = EditorActions(11),
    )
    // Count rows need an override primary; with none, only the toggle is shown.
    val nav = narrow?.primary ?: return
    // The branch follows the wide primary's type, not the override's. Lanes and Drum get no count
    // rows.
    when (val prim = view.primary) {
        is Shelf -> {
            // The override value wins when set. For example, an override itemsBefore of null with
            // a primary value of 2 shows 2.
            val before = nav.itemsBefore ?: prim.itemsBefore
            inspectCountRow(R.string.calvivio_editor_before, before, beforeAfterRange, EditorActions(12))
            val after = nav.itemsAfter ?: prim.itemsAfter
            inspectCountRow(R.string.calvivio_editor_after, after, beforeAfterRange, EditorActions(13))
        }
        is Grid -> {
            val columns = nav.columns ?: prim.columns
            inspectCountRow(R.string.calvivio_editor_columns, columns, columnRange, EditorActions(14))
        }
        is ThemeList -> {
            val rows = nav.rows ?: prim.rows
            inspectCountRow(R.string.calvivio_editor_rows, rows, rowRange, EditorActions(15))
        }
        is Lanes, is Drum -> Unit
    }
}

@Composable
fun PlacementRows(rect: ThemeRect, cb: (ThemeEditorState2.() -> Unit) -> Unit) {
    // The rect is converted once. All four handlers share the same target and converted rect, and
    // only their index and label differ.
    val r = rect.toRect()
    inspectFractionRow(
        R.string.calvivio_editor_x, r.left, onChange = HslChangeHandler(0).apply { this.onChange = cb; this.target = rect; this.hsl = r }
    )
    inspectFractionRow(
        R.string.calvivio_editor_y, r.top, onChange = HslChangeHandler(1).apply { this.onChange = cb; this.target = rect; this.hsl = r }
    )
    inspectFractionRow(
        R.string.calvivio_editor_width, r.width, 0.02f..1f, HslChangeHandler(2).apply { this.onChange = cb; this.target = rect; this.hsl = r }
    )
    inspectFractionRow(
        R.string.calvivio_editor_height, r.height, 0.02f..1f, HslChangeHandler(3).apply { this.onChange = cb; this.target = rect; this.hsl = r }
    )
}

@Composable
fun NavigatorRows(nav: ThemeProvider) {
    // Non-placeholder providers return here, so they get neither the per-type rows nor the narrow
    // rows.
    if (!nav.isPlaceholder()) {
        PickOnlyRows(nav)
        return
    }
    inspectStepRow(ThemeOptionLabels.layoutLabelRes(nav), ActionInvoker(9))
    when (nav) {
        is Shelf -> ShelfRows(nav)
        is Grid -> GridRows(nav)
        is ThemeList -> inspectCountRow(
            R.string.calvivio_editor_rows, nav.rows, rowRange, EditorActions(6),
        )
        is Lanes, is Drum -> Unit
    }
    val cur = ThemeEditorState.getCurrent()
    // A null current state also passes this check, and NarrowRows then returns at once on its own.
    if (cur?.narrow != true) NarrowRows()
}

@Composable
fun PickOnlyRows(nav: ThemeProvider) {
    inspectStepRow(ThemeOptionLabels.layoutLabelRes(nav), ActionInvoker(10))
    JarnText(
        text = stringResource(R.string.calvivio_editor_layout_pick_only),
        style = JarnTheme.type.caption,
        color = JarnTheme.colors.textMuted,
    )
}

@Composable
fun ShelfRows(nav: Shelf) {
    inspectCountRow(R.string.calvivio_editor_before, nav.itemsBefore, beforeAfterRange, EditorActions(7))
    inspectCountRow(R.string.calvivio_editor_after, nav.itemsAfter, beforeAfterRange, EditorActions(8))
    inspectFractionRow(
        R.string.calvivio_editor_focus_grow, nav.focusedScale, focusGrowRange, EditorActions(9),
    )
    inspectToggleRow(R.string.calvivio_editor_show_names, nav.showTitle, onChange = EditorActions(10))
}

@Composable
fun GridRows(nav: Grid) {
    inspectCountRow(R.string.calvivio_editor_columns, nav.columns, columnRange, EditorActions(16))
    inspectFractionRow(
        R.string.calvivio_editor_item_shape, nav.itemAspect, itemShapeRange, EditorActions(17),
    )
    inspectFractionRow(R.string.calvivio_editor_spacing, nav.spacing, spacingRange, EditorActions(18))
    inspectToggleRow(R.string.calvivio_editor_show_names, nav.showTitle, onChange = EditorActions(19))
}

@Composable
fun NarrowEditRows(state: ThemeEditorState2, sel: EditorSelection) {
    // If the view is not found, override is null and hasIsolation comes out false.
    val view = state.spec.views.find(state.view)
    val override = view?.narrow
    // Whether the selection has its own narrow-only override in the current view.
    val hasIsolation = when (sel) {
        // No selection counts as isolated when the override replaces the primary navigator.
        NoSelection -> override?.primary != null
        is Layer -> override?.let {
            // A layer is isolated if the narrow override hides it or redefines a layer with the
            // same id. The trailing == true turns a null override into false.
            it.hide.contains(sel.id) ||
                    it.layers.any { layer -> layer.id == sel.id }
        } == true
    }
    if (hasIsolation) {
        JarnText(
            text = stringResource(R.string.calvivio_editor_narrow_only),
            style = JarnTheme.type.captionStrong,
            color = JarnTheme.colors.accent,
            maxLines = 1,
        )
        // The reset-piece action carries the current selection, so it applies to a layer or to the
        // navigator.
        inspectActionRow(
            stringResource(R.string.calvivio_editor_narrow_reset_piece),
            stringResource(R.string.calvivio_editor_narrow_reset_piece_hint),
            onClick = ThemeSelectLambda(0).apply { this.layer = sel },
        )
    }
    // This is independent of the selection: a view-wide reset is offered whenever any narrow
    // override exists.
    if (state.spec.views.find(state.view)?.narrow != null) {
        inspectActionRow(
            stringResource(R.string.calvivio_editor_narrow_reset_view),
            stringResource(R.string.calvivio_editor_narrow_reset_view_hint),
            onClick = ActionInvoker(8),
        )
    }
}

@Composable
fun LayerRows(piece: ThemeSource) {
    inspectFractionRow(R.string.calvivio_systems_color_opacity,
        piece.cornerRadius, onChange = ThemeAlphaAction(1).apply {
            this@apply.themeState = piece
        },
    )
    // Kind-specific rows, the current-system toggle and the layer actions follow the first row, in
    // that order.
    layerKindRows(piece)
    ThisSystemRow(piece)
    LayerOptionRows(piece.id)
}

/**
 * Duplicate and delete hand the actions callback to the handler along with the id. Forward and
 * backward carry only the id.
 */
@Composable
fun LayerOptionRows(id: String, actions: () -> Unit = ActionInvoker(10)) {
    inspectActionRow(
        stringResource(R.string.calvivio_editor_duplicate),
        onClick = StringActionHandler(0).apply { callback = actions; text = id },
    )
    inspectActionRow(
        stringResource(R.string.calvivio_editor_forward),
        onClick = RemoteTaskSupplier(2).apply { argument = id },
    )
    inspectActionRow(
        stringResource(R.string.calvivio_editor_backward),
        onClick = RemoteTaskSupplier(3).apply { argument = id },
    )
    inspectActionRow(
        stringResource(R.string.calvivio_editor_delete),
        onClick = StringActionHandler(1).apply { callback = actions; text = id },
    )
}

@Composable
fun ThisSystemRow(piece: ThemeSource) {
    val defaults = LibraryThemeListDefaults
    // With no current system the toggle is not drawn at all.
    val system = defaults.defaults.systems().current() ?: return
    // On only when the systems list is exactly one element holding this system's id. For example,
    // [current, other] reads as off, and null textColors also reads as off.
    val on = piece.textColors?.systems == CommonUtils.singletonListOf<String?>(system.id)
    inspectToggleRow(
        R.string.calvivio_editor_this_system,
        on,
        stringResource(R.string.calvivio_editor_this_system_hint),
        stringResource(R.string.calvivio_editor_this_system, system.name),
        TourAction(16).apply {
            this@apply.arg1 = piece; this@apply.arg2 = system
        },
    )
}

fun editNavigator(edit: (ThemeProvider) -> ThemeProvider) {
    val cur = ThemeEditorState.getCurrent() ?: return
    val spec = cur.spec
    // editView applies the transform to the current view's navigator and returns a new state.
    val next = editView(cur, EditLambda(14).apply { transform = edit })
    // Record the previous spec only when the edit actually changed it.
    if (next.spec != spec) ThemeEditorState.pushUndo(spec)
    ThemeEditorState.setCurrent(next)
}

/**
 * Same undo rule as editNavigator, applied to the selected piece's rect through
 * JarnUtils.editSelectedPiece.
 */
fun editPlacement(edit: (ThemeRect) -> ThemeRect) {
    val cur = ThemeEditorState.getCurrent() ?: return
    val spec = cur.spec
    val next = JarnUtils.editSelectedPiece(cur, EditLambda(13).apply { transform = edit })
    if (next.spec != spec) ThemeEditorState.pushUndo(spec)
    ThemeEditorState.setCurrent(next)
}

/**
 * Same undo rule as editNavigator, with the transform applied to the view's narrow override
 * instead of its navigator.
 */
fun editNarrowNavigator(edit: (NavigatorOverride) -> NavigatorOverride) {
    val cur = ThemeEditorState.getCurrent() ?: return
    val spec = cur.spec
    val next = editView(cur, EditLambda(15).apply { transform = edit })
    if (next.spec != spec) ThemeEditorState.pushUndo(spec)
    ThemeEditorState.setCurrent(next)
}
