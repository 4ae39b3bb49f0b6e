/*
 * Produces values on demand from a state the caller sets, with one body per kind. The bodies run
 * callbacks, test whether a number is positive, build lazy list and grid content from builder
 * lambdas, fetch an item provider, pass through a Boolean or an Offset, or filter a list of
 * back-stack entries. The file-level suppression lets this code reference library members that are
 * not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import androidx.compose.runtime.State
import java.lang.invoke.VarHandle
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.AnimationVector2D

class StateSupplierLambda(@JvmField val kind: Int) : () -> Any? {
    // Set by the caller before the lambda is invoked.
    lateinit var state: State<*>

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (state.value as () -> Unit).invoke()
                return Unit
            }
            1 -> {
                (state.value as () -> Unit).invoke()
                return Unit
            }
            2 -> {
                val f = (state.value as Number).toFloat()
                // The check is strictly positive: 0.5 gives true, while 0 and -1 give false.
                return f > 0f
            }
            3 -> {
                val f = (state.value as Number).toFloat()
                return f > 0f
            }
            4 -> {
                val build = state.value as (LazyListScope) -> Unit
                val host = LazyListIntervalContent {}
                build(host)
                // The fence keeps the builder's stores from being reordered after the store that
                // hands host to the caller.
                VarHandle.storeStoreFence()
                return host
            }
            5 -> {
                val build = state.value as (LazyGridScope) -> Unit
                val scope = f0.k()
                val provider = f0.d0_2()
                provider.g = scope
                provider.a_3 = arrayListOf(f0.a0_2(0, 0))
                provider.e = -1
                provider.h = arrayListOf()
                provider.i = emptyList<Any?>()
                // Every field of the holder is written before this fence and before the holder is
                // stored into scope; build then runs, and a second fence orders its writes before
                // scope is returned.
                VarHandle.storeStoreFence()
                scope.c = provider
                val impl = g0.o1_2()
                scope.d = impl
                build(scope)
                VarHandle.storeStoreFence()
                return scope
            }
            6 -> {
                val provider = state.value as () -> Any
                // If the supplied object is not a LazyLayoutItemProvider, the cast throws
                // ClassCastException.
                return provider.invoke() as androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
            }
            7 -> {
                val pressed = state.value as Boolean
                return pressed
            }
            8 -> {
                val fallback: AnimationVector2D = w0.i0_2.a
                return state.value as Offset
            }
            else -> {
                val entries = state.value as List<*>
                // filter keeps the list order and returns an empty list for empty input; only
                // entries whose compared value equals "composable" are kept.
                return entries.filter { (it as NavBackStackEntry).c.b == "composable" }
            }
        }
    }
}
