/*
 * Runs one of three startup tasks as a two-argument suspend block. Mode 0 launches setup work into
 * a given scope, and mode 1 starts a pending game launch and reports the outcome through
 * callbacks. Mode 2 computes coordinates for a selected grid item with GridMath.centerOf and
 * commits a placement for it. All modes share seven slots, so each public constructor stores its
 * arguments in fields whose names fit only some modes, and invokeSuspend casts them back by
 * position. create copies every slot, so each invocation works on a fresh instance with the same
 * captured values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.Context

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import data.EmulatorResolver
import data.SetupRepository
import app.ui.dialog.PendingLaunch
import grid.GridEditor
import grid.GridMath
import grid.GridPlacement
import grid.GridScreen
import grid.GridSelection
import launcher.GameLauncher
import launching.LaunchViewModel
import layout.LayoutItem
import mapping.LaunchMappers
import metrics.ScreenMetrics
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block whose work is chosen by [mode]; each public constructor sets up one mode.
 */
class StartupSuspendLambda private constructor(
    private val mode: Int,
    private var target: Any?,
    private var appContext: Any?,
    private var viewModel: Any?,
    private var repository: Any?,
    private var onSuccess: Any?,
    private var onRetry: Any?,
    private var onEmpty: Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Mode 1 slot order: view model in target, context in appContext, launcher in viewModel,
     * resolver in repository, then the three callbacks in order.
     */
    constructor(
        launchViewModel: LaunchViewModel,
        launcher: GameLauncher,
        context: Context,
        resolver: EmulatorResolver,
        onSuccess: Function0<Any?>,
        onRetry: Function0<Any?>,
        onEmpty: Function0<Any?>,
        continuation: Continuation<Any?>?
    ) : this(1, launchViewModel, context, launcher, resolver, onSuccess, onRetry, onEmpty, continuation)

    /**
     * Mode 2 slot order: selection in target, screen in appContext, metrics in viewModel,
     * selectedId in repository, editor in onSuccess, onDone in onRetry and scale in onEmpty.
     */
    constructor(
        selection: GridSelection?,
        screen: GridScreen?,
        metrics: ScreenMetrics,
        editor: GridEditor,
        onDone: Function0<Any?>,
        scale: MutableFloatState,
        selectedId: MutableState<*>,
        continuation: Continuation<Any?>?
    ) : this(2, selection, screen, metrics, selectedId, editor, onDone, scale, continuation)

    /**
     * Mode 0 slot order: scope in target, context in appContext, setup in viewModel, then the
     * identity, auth, error and command-hub states in repository, onSuccess, onRetry and onEmpty.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        setup: SetupRepository,
        identityState: MutableState<*>,
        authState: MutableState<*>,
        errorState: MutableState<*>,
        commandHubState: MutableState<*>,
        continuation: Continuation<Any?>?
    ) : this(0, scope, context, setup, identityState, authState, errorState, commandHubState, continuation)

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return StartupSuspendLambda(
            mode, target, appContext, viewModel, repository, onSuccess, onRetry, onEmpty, completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // No mode suspends inside invokeSuspend, so the new instance returns Unit directly.
        return (create(p1, p2 as Continuation<Any?>) as StartupSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val aa = Unit
        val frameObj = appContext
        when (mode) {
            0 -> {
                brirevan.helpers.HomeUtils.throwIfFailure(result)
                // The setup block runs in its own coroutine in the captured scope, with false as
                // its second argument, and this block returns without waiting for it.
                val sContext = frameObj as Context
                val sViewModel = viewModel as SetupRepository
                val sIdentity = repository as MutableState<*>
                val sAuth = onSuccess as MutableState<*>
                val sOnError = onRetry as MutableState<*>
                val sCommandHub = onEmpty as MutableState<*>

                (target as CoroutineScope).launch(block = SetupLaunchLambda(sContext, false, sViewModel, sIdentity, sAuth, sOnError, sCommandHub, null))
            }
            1 -> {
                brirevan.helpers.HomeUtils.throwIfFailure(result)
                val t = (target as LaunchViewModel).pendingLaunch
                val active = t.value as PendingLaunch?
                if (active != null) {
                    // The pending value has already been copied into active before t.j(null) is
                    // called, and the launch uses that copy.
                    t.j(null)
                    val rawName = LaunchMappers.toLaunchRequest(active)
                    // After a launch, onSuccess and then onRetry both run; onEmpty runs only when
                    // nothing was pending.
                    val repo = repository as EmulatorResolver
                    (viewModel as GameLauncher).launch(rawName, appContext as Context, repo.resolve(active.gameId))
                    (onSuccess as Function0<Any?>).invoke()
                    (onRetry as Function0<Any?>).invoke()
                } else {
                    (onEmpty as Function0<Any?>).invoke()
                }
            }
            else -> {
                val cameraUpdate = frameObj as GridScreen?
                brirevan.helpers.HomeUtils.throwIfFailure(result)
                // Any missing piece ends the block with no change: the selection, the screen, the
                // config, its items, a matching item, or that id in the placements map.
                val focusProp = target as GridSelection?
                if (focusProp != null) {
                    val focusId = focusProp.id
                    val frame = cameraUpdate
                    if (frame != null) {
                        val layout = frame.config
                        if (layout != null) {
                            val nav = layout.items
                            if (nav != null) {
                                val screen = nav.firstOrNull { (it as LayoutItem).id() == focusId } as LayoutItem?
                                if (screen != null && layout.mapById(layout.placements).containsKey(focusId)) {
                                    val paddingsProp = onEmpty as MutableFloatState
                                    // The scale in the float state is read once here, and both
                                    // returned coordinates are truncated to Int before use.
                                    val coords = GridMath.centerOf(viewModel as ScreenMetrics, screen, paddingsProp.floatValue)
                                    val centeredX = (coords.b as Number).toInt()
                                    val centeredY = (coords.c as Number).toInt()
                                    val activeState = repository as MutableState<Any?>
                                    // The selected id is set before the placement is built, so it
                                    // changes, and onDone still runs, even when placementFor
                                    // returns null.
                                    activeState.value = focusId

                                    val animation = onSuccess as GridEditor
                                    val animSource = focusProp.offset
                                    val processedImg = animation.placementFor(layout, focusId, centeredX, centeredY)
                                    if (processedImg != null) {
                                        val clearUrl = GridPlacement.copyWith(processedImg, null, null, null, 0, null, null, 0, false, null, null, 126975)
                                        // When the selection carries an offset, that offset is
                                        // applied to the copied placement before commit.
                                        val finalUrl = if (animSource != null) clearUrl.withOffset(animSource.dx, animSource.dy) else clearUrl
                                        animation.commit(finalUrl)
                                    }

                                    (onRetry as Function0<Any?>).invoke()
                                }
                            }
                        }
                    }
                }
            }
        }
        return aa
    }
}
