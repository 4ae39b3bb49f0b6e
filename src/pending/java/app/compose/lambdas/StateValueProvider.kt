/*
 * Reads the value held in state and converts it by kind. Some kinds cast the value. Some invoke a
 * stored function and return its result. Kinds 0 and 1 test whether a number is positive. Kinds 2
 * and 3 build lazy list or grid content by running a stored builder block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.lambdas

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.spotlight.LibraryItem
import app.library5.LibraryShelf
import app.library5.ShelfSlotTarget
import app.library5.StacksTarget
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListIntervalContent

internal class StateValueProvider(
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Must be assigned before invoke. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: State<Any?>

    override fun invoke(): Any? {
        when (kind) {
            // For example, 0.5 gives true, while 0 and -2 give false.
            0, 1 -> return (state.value as Number).toFloat() > 0f
            2 -> {
                val block = state.value as Function1<LazyListScope, Unit>
                return LazyListIntervalContent {
                    block.invoke(this)
                }
            }
            3 -> {
                val block = state.value as Function1<LazyGridScope, Unit>
                // Builds f0.j_2 with a new f0.d0_2 whose list starts with f0.a0_2(0, 0). The two
                // objects are linked both ways, through provider.g and c, before the block runs.
                return f0.j_2().apply {
                    val provider = f0.d0_2()
                    provider.g = this
                    val buckets = ArrayList<f0.a0_2>()
                    buckets.add(f0.a0_2(0, 0))
                    provider.a = buckets
                    provider.e = -1
                    provider.h = ArrayList()
                    provider.i = emptyList()
                    c = provider
                    d = g0.q1_2()
                    block.invoke(this)
                }
            }
            4 -> return (state.value as Function0<androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider>).invoke()
            // These kinds run a stored action only for its effect.
            5, 6, 10, 11, 12, 15 -> {
                (state.value as Function0<Unit>).invoke()
                return Unit
            }
            7 -> return state.value as LibraryItem
            8, 18 -> return state.value as Boolean
            // Unlike kinds 8 and 18, these kinds hold a function, and its Boolean result is
            // returned.
            9, 17, 19 -> return (state.value as Function0<Boolean>).invoke()
            13 -> {
                val defaultFiledLetter = w0.g0_2.a
                return state.value as Offset
            }
            14 -> {
                // Every element must be a NavBackStackEntry. Only those whose c.b equals "composable" are
                // kept.
                return (state.value as List<*>).filter {
                    (it as NavBackStackEntry).destination.navigatorName == "composable"
                }
            }
            16 -> return state.value as String
            20 -> {
                val defaultFiledLetter = LibraryShelf.shelfMaxWidth
                return state.value as ShelfSlotTarget
            }
            21 -> return state.value as StacksTarget
            22 -> return state.value as Map<Any?, Any?>
            else -> return (state.value as Number).toFloat()
        }
    }
}
