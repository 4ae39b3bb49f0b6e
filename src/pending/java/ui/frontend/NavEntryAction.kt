package ui.frontend

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * Index 0 clears "startReorder" in the saved state; any other index returns the entry's
 * SavedStateHandle. entry must be assigned before invoke.
 */
class NavEntryAction(private val index: Int) : Function0<Any?> {
    lateinit var entry: NavBackStackEntry

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                entry.savedStateHandle.set<Any>("startReorder", null)
                return Unit
            }
            else -> {
                // Creates the entry's SavedStateHandle once the entry is attached and alive
                val impl = entry.i
                if (impl.i) {
                    if (impl.j.currentState != Lifecycle.State.DESTROYED) {
                        return ViewModelProvider.create(impl.a, impl.m.value)
                            .get(b3.b_2::class).a
                    }
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                } else {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
            }
        }
    }
}
