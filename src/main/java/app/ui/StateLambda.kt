/*
 * Holds a branch number fixed at construction and uses it to pick one small body to run each time
 * the function is invoked. Each body reads the current State value and either applies it to the
 * argument (layer alpha, rotation or scale, or a drawn rectangle) or passes the argument to a
 * callback stored in that State. An instance built with only a branch must have state assigned
 * before its first call. A wrong argument type or stored value type for the branch fails with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.input.InputHints
import app.library.CommonKt
import app.prefs.AppSortOrder
import app.prefs.GameInfo
import app.prefs.PrefsState
import grid2.Baseline

/**
 * A one-argument function that reads the current value of a Compose [State].
 *
 * [branch] selects which body runs. The constructor that takes only a branch
 * leaves [state] to be assigned afterwards.
 */
class StateLambda(
    @JvmField val branch: Int
) : Function1<Any?, Any?> {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException; the State-taking
     * constructor assigns it at once.
     */
    lateinit var state: State<Any?>

    /**
     * Always selects branch 0, so an instance built this way sets layer alpha.
     */
    constructor(state: State<Any?>) : this(0) {
        this.state = state
    }

    /**
     * state.value is read on every call, not captured, so a layer or draw block that runs again
     * sees the newest value; any branch that does not return explicitly yields Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                // Any Number is accepted: an Int 1 becomes 1.0f and a Double 0.5 becomes 0.5f.
                scope.alpha = (state.value as Number).toFloat()
            }
            1 -> {
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val borderColor = state.value as Color
                // Unspecified means no border is drawn; drawRect given only a color fills the
                // whole drawing area.
                if (borderColor != Color.Unspecified) {
                    scope.drawRect(color = borderColor)
                }
            }
            2 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                scope.alpha = (state.value as Number).toFloat()
            }
            3 -> {
                val offset = p1 as Offset
                (state.value as () -> Unit).invoke()
            }
            4 -> {
                // valueOf throws on a name that matches no AppSortOrder constant, and runCatching
                // turns that into null so the system lookup still runs; a per-game "X" that is not
                // a constant therefore falls back to systemMediaMap[systemName], and if both fail
                // the result is null.
                val entry = p1 as GameInfo
                // Per-game value first, then the system-wide one; unknown names yield null
                return (
                    state.value as PrefsState
                ).priteNexGameMediaMap[CommonKt.getFullPath(entry)]?.let { spec ->
                    runCatching { AppSortOrder.valueOf(spec) }.getOrNull()
                } ?: (
                    state.value as PrefsState
                ).systemMediaMap[entry.systemName]?.let { spec ->
                    runCatching { AppSortOrder.valueOf(spec) }.getOrNull()
                }
            }
            5 -> {
                val entry = p1 as GameInfo
                // Membership is checked by full path, so entries sharing a path share this
                // setting.
                return (
                    state.value as PrefsState
                ).priteNexFocusAnimationDisabledGames.contains(CommonKt.getFullPath(entry))
            }
            6 -> {
                val offset = p1 as Offset
                (state.value as (Offset) -> Unit).invoke(offset)
            }
            7 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                // GraphicsLayerScope takes rotationZ in degrees.
                scope.rotationZ = (state.value as Number).toFloat()
            }
            8 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                // Both axes get the same value, so scaling stays uniform, e.g. 1.2 enlarges width
                // and height by 20%.
                scope.scaleX = (state.value as Number).toFloat()
                scope.scaleY = (state.value as Number).toFloat()
            }
            13 -> {
                // A null Uri skips the call, so the stored function only ever receives non-null
                // values.
                val uri = p1 as Uri?
                uri?.let { (state.value as (Uri) -> Unit).invoke(it) }
            }
            14 -> {
                val offset = p1 as Offset
                (state.value as () -> Unit).invoke()
            }
            15 -> {
                val offset = p1 as Offset
                (state.value as () -> Unit).invoke()
            }
            16 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                scope.scaleX = (state.value as Number).toFloat()
                scope.scaleY = (state.value as Number).toFloat()
            }
            17 -> {
                val offset = p1 as Offset
                (state.value as () -> Unit).invoke()
            }
            18 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                scope.scaleX = (state.value as Number).toFloat()
                scope.scaleY = (state.value as Number).toFloat()
            }
            19 -> {
                val index = p1 as Float
                (state.value as (Float) -> Unit).invoke(index)
            }
            20 -> {
                val newSelectedSystems = p1 as List<*>
                (state.value as (List<*>) -> Unit).invoke(newSelectedSystems)
            }
            21 -> {
                val action = p1 as Baseline
                (state.value as (Baseline) -> Unit).invoke(action)
            }
            22 -> {
                val action = p1 as Baseline
                (state.value as (Baseline) -> Unit).invoke(action)
            }
            23 -> {
                // The stored callback may itself be null, in which case the event is dropped.
                val event = p1 as InputHints
                (state.value as ((InputHints) -> Unit)?)?.invoke(event)
            }
            24 -> {
                val input = p1 as Float
                // Besides branches 4 and 5, this is the only branch that returns something other
                // than Unit: the stored function applied to the input.
                return ((state.value as (Float) -> Float).invoke(input))
            }
            25 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                scope.scaleX = (state.value as Number).toFloat()
                scope.scaleY = (state.value as Number).toFloat()
            }
            26 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                // Only a change to focused triggers the request; runCatching swallows any
                // exception from the provider or from requestFocus.
                if (focusState.isFocused) {
                    runCatching { (state.value as () -> androidx.compose.ui.focus.FocusRequester)().requestFocus() }
                }
            }
            27 -> {
                val index = p1 as Int
                (state.value as (Int) -> Unit).invoke(index)
            }
            28 -> {
                val category = p1 as Int
                (state.value as (Int) -> Unit).invoke(category)
            }
            else -> {
                // Every branch number not matched above, including 9 to 12, lands here and behaves
                // like branch 26.
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if (focusState.isFocused) {
                    runCatching { (state.value as () -> androidx.compose.ui.focus.FocusRequester)().requestFocus() }
                }
            }
        }
        return Unit
    }
}
