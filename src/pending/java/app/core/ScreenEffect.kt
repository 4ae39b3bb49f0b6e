/*
 * Runs one screen side effect chosen by caseIndex, reading target and extra as the objects that
 * case needs. The four effects are navigating and then calling a callback, loading apps, moving
 * focus to the current setup step, or starting and completing the permission step of setup. The
 * secondary constructor builds the permission case directly.
 */
package app.core

import android.content.Context
import androidx.compose.ui.focus.FocusRequester
import jr.brian.home.esde.ui.PriteNexResultsActivity
import permissions.RequiredPermissions
import setup.SetupViewModel
import app.nearby.internal.l5
import androidx.navigation.NavController

/** Screen side effect whose behaviour is chosen by [caseIndex]. */
class ScreenEffect(
    val enabled: Boolean,
    val target: Any?,
    val extra: Any?,
    val caseIndex: Int,
) {
    /**
     * Fixes caseIndex to 3, which falls into the else branch.
     */
    constructor(setupViewModel: SetupViewModel, enabled: Boolean, context: Context) :
        this(enabled, setupViewModel, context, 3)

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                if (enabled) {
                    (target as NavController).navigate("theme_share")
                    (extra as () -> Unit).invoke()
                }
            }
            1 -> {
                if (!enabled) return
                val priteNexResultsActivity = target as PriteNexResultsActivity
                priteNexResultsActivity.appListViewModel.loadApps(extra as Context)
            }
            2 -> {
                if (!enabled) return
                // Looks up the requester for the current focus key. A missing key leaves focus
                // unchanged.
                val focusRequester =
                    (extra as Map<*, *>)[(target as SetupViewModel).currentFocusKey()] as FocusRequester?
                focusRequester?.requestFocus()
            }
            else -> {
                val setupViewModel = target as SetupViewModel
                // When the step is active and enabled is false, the step completes only if l5.r
                // returns 0 for every permission. The first non-zero result returns and leaves the
                // step active.
                if (setupViewModel.isPermissionStepActive() && !enabled) {
                    val appContext = extra as Context
                    for (permission in RequiredPermissions.all) {
                        if (l5.r(appContext, permission) != 0) {
                            return
                        }
                    }
                    setupViewModel.completePermissionStep()
                    return
                }
                // Starts the step only if it is not already active, so repeated runs with enabled
                // true do not restart it.
                if (!setupViewModel.isPermissionStepActive() && enabled) {
                    setupViewModel.startPermissionStep()
                }
            }
        }
    }
}
