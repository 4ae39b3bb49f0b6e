package app.nav

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.s0_2
import androidx.savedstate.SavedStateRegistryController
import kotlin.Lazy
import androidx.navigation.NavBackStackEntry
import navigation.NavGraph
import androidx.navigation.NavDestination
import androidx.core.os.bundleOf

class BackStackEntry {
    lateinit var navigator: NavBackStackEntry
    var destination: NavDestination? = null
    var arguments: Bundle? = null
    lateinit var lifecycle: LifecycleRegistry
    var savedStateRegistered = false
    lateinit var  targetState: Lifecycle.State
    lateinit var id: String
    var graph: NavGraph? = null
    var savedState: Bundle? = null
    lateinit var viewModelHolder: Lazy<*>
    lateinit var currentState: Lifecycle.State
    lateinit var viewModelStore: s0_2
    lateinit var savedStateController: SavedStateRegistryController

    /**
     * Null when nothing is saved; otherwise a bundle from bundleOf() holding every entry of
     * savedState.
     */
    fun copySavedState() = savedState?.let { bundle ->
        bundleOf().apply {
            putAll(bundle)
        }
    }

    /**
     * On the first call attaches and restores the saved state, then moves [lifecycle]
     * to the lower of [currentState] and [targetState].
     */
    fun advanceLifecycle() {
        val controller = savedStateController
        // Only on the first call: attach, handle graph, then restore from saved state, in that
        // order.
        if (savedStateRegistered.not()) {
            controller.a.a()
            savedStateRegistered = true
            graph?.let {
                navigator.enableSavedStateHandles()
            }
            controller.a(savedState)
        }
        (
            currentState.ordinal
            < targetState
                .ordinal
        ).let { belowTarget ->
            if (belowTarget) {
                // Moving to the lower of the two states means lifecycle never passes currentState;
                // equal ordinals take the else branch with the same value.
                val value = currentState
                lifecycle.let {
                    it.currentState = value
                }
            } else {
                val value = targetState
                lifecycle.let {
                    it.currentState = value
                }
            }
        }
    }

    override fun toString(): String {
        val simpleName = NavBackStackEntry::class.simpleName
        return "$simpleName($id) destination=$destination"
    }
}
