/*
 * Provides one Function1 whose body depends on kind: kind 0 adds keyed entry rows to a
 * LazyListScope, kind 1 reacts to new text field coordinates by refreshing handle visibility and
 * the input session, and any other kind fills a KeyBindingTable with canvas actions. Callers set
 * the public fields before invoking; each branch casts them, so a field of the wrong type throws
 * ClassCastException at invoke time. The suppression lets the code reach non-public Compose
 * declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.input.ActionType
import app.input.KeyBindingTable
import app.canvas.ActionPair
import app.spotlight.showHoldHint
import brian.home.R
import androidx.compose.foundation.text.HandleState

// Several single-argument lambdas share this class; [kind] selects the body that runs.
class WidgetPickerLambda(val kind: Int) : Function1<Any?, Unit> {
    /**
     * Passed to every row in kind 0, gates all handle and input-session work in kind 1, and gates
     * the confirm label otherwise.
     */
    var enabled: Boolean = false
    /**
     * Entry list for kind 0, text field state for kind 1, optional confirm label resource
     * otherwise; the argument fields below are likewise cast per branch.
     */
    var target: Any? = null
    var primaryArg: Any? = null
    var secondaryArg: Any? = null
    var tertiaryArg: Any? = null
    var extraArg: Any? = null

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Fields are copied into vals first, so row content captures these values and
                // later writes to the fields leave declared rows unchanged.
                val entries = target as List<Any?>
                val flag = enabled
                val primary = primaryArg
                val secondary = secondaryArg
                val tertiary = tertiaryArg
                val extra = extraArg
                val listScope = p1 as LazyListScope
                // Keys come from entryKey and must be unique, since a lazy list fails on a
                // repeated key.
                listScope.items(entries, key = { entry -> entryKey(entry) }) { entry ->
                    EntryRow(entry, flag, primary, secondary, tertiary, extra)
                }
            }
            1 -> {
                // Keeps text field coordinates, selection handles and the input session in sync on layout.
                val fieldState = target as LegacyTextFieldState
                val showCursorHandle = fieldState.o
                val flag = enabled
                val windowInfo = primaryArg as WindowInfo
                val manager = secondaryArg as TextFieldSelectionManager
                val value = tertiaryArg as TextFieldValue
                val offsetMapping = extraArg as OffsetMapping
                val coordinates = p1 as LayoutCoordinates
                // New coordinates are stored before any checks so the handle and input-session
                // steps below read the current layout.
                fieldState.h = coordinates
                val layoutProxy = fieldState.d()
                if (layoutProxy != null) {
                    layoutProxy.b = coordinates
                }
                if (flag) {
                    // In selection mode both handle visibility flags are recomputed and the cursor
                    // handle shows only for a collapsed selection: 4..4 sets it true, 2..7 sets it
                    // false.
                    if (fieldState.a() == HandleState.Selection) {
                        if (fieldState.l.value as Boolean && windowInfo.isWindowFocused) {
                            manager.u()
                        } else {
                            manager.p()
                        }
                        val startVisible = manager.isSelectionHandleInVisibleBound(true)
                        fieldState.m.value = startVisible
                        val endVisible = manager.isSelectionHandleInVisibleBound(false)
                        fieldState.n.value = endVisible
                        showCursorHandle.value = value.selection.collapsed
                    } else if (fieldState.a() == HandleState.Cursor) {
                        // In cursor mode only the cursor handle is refreshed; other handle states
                        // leave all three flags unchanged.
                        showCursorHandle.value = manager.isSelectionHandleInVisibleBound(true)
                    }
                    l0.f0_2.f(fieldState, value, offsetMapping)
                    val currentProxy = fieldState.d()
                    if (currentProxy != null) {
                        val inputSession = fieldState.e
                        // Runs only with a session, a true fieldState.b(), attached inner
                        // coordinates and decoration coordinates present; otherwise it is skipped
                        // silently.
                        if (inputSession != null && fieldState.b()) {
                            val innerCoordinates = currentProxy.b
                            if (innerCoordinates != null && innerCoordinates.isAttached) {
                                val decorationCoordinates = currentProxy.c
                                if (decorationCoordinates != null) {
                                    val layoutResult = currentProxy.a
                                    val transform = j9.h_2(1)
                                    transform.c = innerCoordinates
                                    w0.h0_2.a
                                    // Window bounds are mapped back to local space to give the
                                    // visible area, and the decoration box is measured in the
                                    // inner field's space without clipping.
                                    val bounds = innerCoordinates.boundsInWindow()
                                    inputSession.updateTextLayoutResult(
                                        value, offsetMapping, layoutResult, transform as (Matrix) -> Unit,
                                        Rect(
                                            innerCoordinates.windowToLocal(bounds.topLeft),
                                            innerCoordinates.windowToLocal(bounds.bottomRight)
                                        ),
                                        innerCoordinates.localBoundingBoxOf(decorationCoordinates, false)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Registers the canvas key hints.
                val flag = enabled
                val confirmLabel = target as Int?
                val onContext = primaryArg as () -> Unit
                val onMenu = secondaryArg as () -> Unit
                val onUndo = tertiaryArg as (() -> Unit)?
                val moves = extraArg as ActionPair
                val bindings = p1 as KeyBindingTable
                // Confirm gets a label only when enabled and a label was supplied.
                if (flag && confirmLabel != null) {
                    bindings.bindLabel(ActionType.Confirm, confirmLabel)
                }
                showHoldHint(bindings, R.string.calvivio_hint_context, onContext)
                bindings.bind(ActionType.Menu, R.string.calvivio_canvas_options_title, onPress = onMenu)
                // Undo is optional and, when given, is bound to the Search action.
                if (onUndo != null) {
                    bindings.bind(ActionType.Search, R.string.calvivio_canvas_undo, onPress = onUndo)
                }
                // Either side of the move pair may be null; each present callback is bound without
                // a visible hint.
                val onMoveLeft = moves.first as (() -> Unit)?
                if (onMoveLeft != null) {
                    bindings.bind(ActionType.MoveLeft, showHint = false, onPress = onMoveLeft)
                }
                val onMoveRight = moves.second as (() -> Unit)?
                if (onMoveRight != null) {
                    bindings.bind(ActionType.MoveRight, showHint = false, onPress = onMoveRight)
                }
            }
        }
    }
}
