/*
 * Turns one MutableState into a one-argument callback whose action is fixed by the integer kind.
 * Most kinds either cast the argument to String, Boolean, LayoutCoordinates or DialogContent and
 * store it, or pass a FocusState and the state to ComposeUtils.syncFocusState. Kind 22 stores
 * true, kind 23 toggles a string, and kind 25 reads the state instead of writing it. Every branch
 * dereferences state with !!, so it must be assigned before the first invoke.
 */
package ui.components.dialog

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import app.launcher.ComposeUtils
import app.setup.DialogContent

/**
 * kind 별로 MutableState 를 갱신하거나 포커스 상태를 동기화하는 lambda.
 * 25 는 Map 에서 소문자 키로 Uri 를 조회해 반환.
 */
class StateUpdateAction(var state: MutableState<Any?>?, val kind: Int) : (Any?) -> Any? {
    /**
     * Leaves state null, so it must be assigned through the var property before invoke runs, or
     * the !! throws.
     */
    constructor(kind: Int) : this(null, kind)

    /**
     * If p1 is not the type its kind casts to, the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            1 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            2 -> { state!!.value = p1 as String }
            3 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            4 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            5 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            6 -> { state!!.value = p1 as Boolean }
            7 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            8 -> { state!!.value = p1 as Boolean }
            9 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            10 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            11 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            12 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            13 -> { state!!.value = p1 as Boolean }
            14 -> { state!!.value = p1 as Boolean }
            15 -> { state!!.value = p1 as LayoutCoordinates }
            16 -> { state!!.value = p1 as Boolean }
            17 -> { state!!.value = p1 as LayoutCoordinates }
            18 -> { state!!.value = p1 as Boolean }
            19 -> { state!!.value = p1 as Boolean }
            20 -> { state!!.value = p1 as LayoutCoordinates }
            21 -> { state!!.value = p1 as DialogContent }
            22 -> { state!!.value = true }
            // Toggles a selection: invoking with "a" while the state holds "a" sets it to null;
            // any other string replaces the value, so tapping the same item twice deselects it.
            23 -> { state!!.value = if (state!!.value == (p1 as String)) null else (p1 as String) }
            24 -> { state!!.value = p1 as String }
            // This is the only branch that returns a value. The key is lowercased before the
            // lookup, so "Photo" finds the entry stored under "photo". A key that is missing
            // returns null.
            25 -> { return (state!!.value as Map<String, Uri>)[(p1 as String).lowercase()] }
            26 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            27 -> { state!!.value = p1 as String }
            28 -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
            else -> { ComposeUtils.syncFocusState(p1 as FocusState, state!!) }
        }
        // Every kind except 25 returns Unit.
        return Unit
    }
}
