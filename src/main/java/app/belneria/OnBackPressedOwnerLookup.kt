/*
 * Finds the back-press dispatcher owner for the current composition. The composable checks three
 * sources in turn and stops at the first non-null result. An owner provided through the local is
 * therefore returned before the view hierarchy or the context is ever consulted.
 */
package app.belneria

import android.content.ContextWrapper
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import app.ui2.DefaultCallback
import brian.home.R

object OnBackPressedOwnerLookup {
    val currentOwnerLocal = compositionLocalOf<Any?>(defaultFactory = DefaultCallback(10))

    // Falls back from the provided local to the view tree tag, then to the context chain.
    @Composable
    fun currentOnBackPressedOwner(): OnBackPressedDispatcherOwner? {
        var local = currentOwnerLocal.current as OnBackPressedDispatcherOwner?
        if (local == null) {
            var v: View? = LocalView.current
            while (v != null) {
                local = v.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
                if (local != null) break
                // Climbing also follows a registered view-tree disjoint parent, not just the plain
                // parent. The walk ends when the next parent is not a View.
                v = v.getParentOrViewTreeDisjointParent() as? View
            }
        }
        if (local == null) {
            local = LocalContext.current.let { ctx ->
                var result: OnBackPressedDispatcherOwner? = null
                var cur = ctx
                while (cur is ContextWrapper) {
                    if (cur is OnBackPressedDispatcherOwner) {
                        result = cur
                        break
                    }
                    // The loop unwraps context wrappers until it finds an owner. It stops at the
                    // first context that is not a ContextWrapper, and that context is never itself
                    // checked.
                    cur = cur.baseContext
                }
                result
            }
        }
        return local
    }
}
