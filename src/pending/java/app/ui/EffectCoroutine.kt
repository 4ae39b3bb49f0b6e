/*
 * Runs one of five short side effects, chosen by index, inside a coroutine body that never
 * suspends. flag, target and extra are untyped inputs whose meaning depends on the index, and each
 * branch casts them to what it expects, so a mismatched input fails with ClassCastException.
 * invoke builds a fresh copy through create and runs it straight away, returning Unit whatever the
 * branch did.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.coroutine.SuspendLambda2
import app.coroutines.WallpaperViewModel
import app.feed.Item
import app.permissions.Permissions
import app.providers.ItemProvider
import app.shell.util.ScreenHelpers
import brirevan.helpers.HomeUtils
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.navigation.NavHostController

class EffectCoroutine(
    val flag: Boolean,
    val target: Any?,
    val extra: Any?,
    completion: Continuation<Any?>?,
    val index: Int
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Sets up branch 0, with the provider as target and the context as extra.
     */
    constructor(
        provider: ItemProvider,
        flag: Boolean,
        context: Context,
        completion: Continuation<Any?>?
    ) : this(flag, provider, context, completion, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val oc = create(p1, p2 as Continuation<*>) as EffectCoroutine
        oc.invokeSuspend(Unit)
        return Unit
    }

    /**
     * Copies every field, index included, so the new instance runs the same branch with the new
     * completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = EffectCoroutine(flag, target, extra, completion as Continuation<Any?>, index)

    override fun invokeSuspend(result: Any?): Any? {
        when (index) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                HomeUtils.throwIfFailure(result)
                val app = target as ItemProvider
                // An active provider with flag false may be stopped, and an inactive one with flag
                // true is started; the other two combinations do nothing.
                if (app.isActive() && !flag) {
                    val context = extra as Context
                    var i = 0
                    // Stops only once every required permission is granted
                    while (i < 9) {
                        if (ScreenHelpers.checkPermissionGranted(context, Permissions.required[i]) != 0) {
                            return Unit
                        }
                        i++
                    }
                    app.stop()
                } else if (!app.isActive() && flag) {
                    app.start()
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                HomeUtils.throwIfFailure(result)
                // When flag is set, pops back to the theme_share destination while keeping it on
                // the stack, and only then runs the callback held in extra.
                if (flag) {
                    (target as NavHostController).popBackStack("theme_share", false)
                    (extra as Function0<*>).invoke()
                }
                return Unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                HomeUtils.throwIfFailure(result)
                if (flag) {
                    val activity = target as PriteNexResultsActivity
                    (activity.viewModelLazy.value as WallpaperViewModel).fetchWallpapers(extra as Context)
                }
                return Unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                HomeUtils.throwIfFailure(result)
                if (flag) {
                    val current: Item = (target as ItemProvider).currentItem()
                    // If the current item has no entry in the map, the lookup gives null and the
                    // safe call requests no focus.
                    val requester = (extra as Map<*, *>)[current] as FocusRequester?
                    requester?.requestFocus()
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                HomeUtils.throwIfFailure(result)
                val state = extra as MutableState<Boolean>
                // Resetting the state to false after focusing means this fires once each time the
                // state is set to true.
                if (state.value && !flag) {
                    (target as FocusRequester).requestFocus()
                    state.value = false
                }
                return Unit
            }
        }
    }
}
