/*
 * Picks one of four composable layouts by variant1 and wraps the choice as a Function3. The caller
 * invokes it with a Composer and change flags. Variants 0 and 1, and any value other than 0, 1 or
 * 2, draw TabListContent from the list in state, with remembered actions bound to mutableState.
 * Variant 2 instead passes a click action, a colour read from state and PagerButtonContent.content
 * to p2_2.c.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.grid.DispatchLambda
import app.navigation.StateSetterAction
import app.ui.compose3.ComposeDefaultsSupplier
import app.ui.compose2.p2_2
import app.ui.shape.h_2

class ComposeLambda6(val state: State<*>, val mutableState: MutableState<*>, val variant1: Int) :
    Function3<Any?, Any?, Any?, Any> {

    /**
     * Takes mutableState first and fixes variant1 at 2, so state must hold a Color when this
     * constructor is used.
     */
    constructor(mutableState: MutableState<*>, state: State<*>) : this(state, mutableState, 2)

    private val body: @Composable (Any?) -> Any = { _ ->
        when (variant1) {
            0 -> {
                // state.value is cast to List<*>, so a value of any other type throws here. The
                // remember calls have no keys, so each action object is built once and keeps its
                // identity across recompositions.
                TabListContent(
                    state.value as List<*>,
                    remember { DispatchLambda(15) },
                    remember { ComposeDefaultsSupplier(18) },
                    remember { StateSetterAction(17).apply { this.state = mutableState } },
                )
                Unit
            }
            1 -> {
                TabListContent(
                    state.value as List<*>,
                    remember { DispatchLambda(20) },
                    remember { ComposeDefaultsSupplier(20) },
                    remember { StateSetterAction(21).apply { this.state = mutableState } },
                )
                Unit
            }
            2 -> {
                // This action is remembered once and bound to mutableState, so clicks write into
                // that state.
                val onClick = remember { ScreenStateAction(6).apply { this.state = mutableState } }
                // The Color from state gets alpha 0.8, and its packed value is passed as a Long.
                // currentComposer and the trailing Int are passed through as given.
                p2_2.c(
                    onClick,
                    null,
                    h_2.a,
                    (state.value as Color).copy(alpha = 0.8f).value.toLong(),
                    0L,
                    null,
                    PagerButtonContent.content,
                    currentComposer,
                    12582918
                )
                Unit
            }
            else -> {
                // Unlike variants 0 and 1, this fallback binds a ScreenStateAction rather than a
                // StateSetterAction to mutableState.
                TabListContent(
                    state.value as List<*>,
                    remember { DispatchLambda(25) },
                    remember { ComposeDefaultsSupplier(23) },
                    remember { ScreenStateAction(19).apply { this.state = mutableState } },
                )
                Unit
            }
        }
    }

    // Runs the composable body with the caller's composer and change flags
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any =
        (body as (Any?, Composer, Int) -> Any)(p1, p2 as Composer, p3 as Int)
}
