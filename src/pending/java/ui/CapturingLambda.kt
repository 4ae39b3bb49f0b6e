/*
 * Packs many small callbacks into one function object. A caller picks an arity code at
 * construction, stores up to four captured values in the public fields, and later passes a single
 * argument to invoke. Depending on the code, a branch draws highlight outlines, launches apps or
 * emulator sessions, routes canvas events, binds controller hints, builds menu transitions, steps
 * animation and fling frames, watches package changes, updates the colour wheel, edits channel
 * lists or tracks drawer focus. Several branches build other arity-coded callbacks, such as
 * MoveLambda, PointerLambda and ContentLambda, by constructing them with a code and then assigning
 * their fields. Most branches return Unit; codes 11, 17 and 20 return a transition, a receiver
 * registration and a new channel list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui

import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.LifecycleOwner
import apps.InstalledApps
import colorwheel.WheelState
import colorwheel.fromPolar
import colorwheel.hueSaturation
import app.canvas.ContentLambda
import common.ResetLambda
import common.StoreListener
import drawer.DrawerFocus
import drawer.DrawerGrid
import drawer.DrawerLetters
import drawer.DrawerModel
import drawer.SortMode
import effects.ReceiverRegistration
import emulators.EmulatorBridge
import events.CanvasEvent
import events.Close
import events.Custom
import events.Forward
import events.OpenLauncher
import events.OpenMenu
import events.OpenSlot
import events.OpenWidget
import events.Reorder
import events.SyncNow
import feedback.Toasts
import hints.HintBar
import hints.HintKey
import history.LaunchHistory
import brian.home.R
import jr.brian.home.service.HomeInterceptionKeepAliveService
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import launching.AppLauncher
import menu.HighlightColors
import menu.MenuStyle
import panels.Panel
import panels.PanelGroup
import panels.PanelInsets
import persistence.StoreWriter
import pointer.ButtonSlot
import pointer.PointerController
import pointer.PointerLambda
import app.dranenor.PointerStatus
import prefs.ChannelEntry
import prefs.HomePrefs
import reporting.Reporter
import results.ResultMessages
import rows.RowItem
import sessions.FolderNeeded
import app.game.flow.LaunchFailed
import sessions.LaunchRequest
import sessions.LaunchResult
import sessions.LaunchStarted
import sessions.Sessions
import sessions.StartCommand
import app.locals.SettingsViewModel
import sync.SyncStores
import sync.SyncTiming
import targets.TargetKind
import transitions.SizeSpecLambda
import androidx.compose.foundation.gestures.Orientation
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState

/**
 * A one-argument callback whose behaviour is picked by [arity]; each branch reads the values it
 * captured from [first], [second], [third] and [fourth].
 */
class CapturingLambda(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField val arity: Int
) : (Any?) -> Any? {

    /**
     * Leaves all four captured fields null. Every branch casts them, mostly to non-null types, so
     * a caller must assign the fields its code needs before invoke runs, or the cast throws.
     */
    constructor(arity: Int) : this(null, null, null, null, arity)

    /**
     * Chooses the branch by arity alone and casts arg to the type that branch expects, so a wrong
     * field or argument type fails at the cast with a ClassCastException. Any arity other than 0
     * to 24, negatives included, falls through to the focus branch at the end.
     */
    override fun invoke(arg: Any?): Any? {
        when (arity) {
            0 -> {
                val strokeWidthPx = first as Outline
                val colors = second as HighlightColors
                val haloStroke = third as Stroke
                val edgeStroke = fourth as Stroke
                val scope = arg as DrawScope
                // Draws the outline twice in the same DrawScope: first the halo stroke at half the
                // halo colour's alpha, then the edge stroke, so the edge is painted over the halo.
                scope.drawOutline(strokeWidthPx, colors.haloColor.copy(alpha = 0.5f), style = haloStroke)
                scope.drawOutline(strokeWidthPx, colors.edgeColor, style = edgeStroke)
                return Unit
            }

            1 -> {
                val strokeWidthPx2 = first as Path
                val colors = second as HighlightColors
                val haloStroke = third as Stroke
                val edgeStroke = fourth as Stroke
                val scope = arg as DrawScope
                // Draws the path in the same two passes, except that the edge colour is also
                // dimmed, to 0.6 alpha.
                scope.drawPath(strokeWidthPx2, colors.haloColor.copy(alpha = 0.5f), style = haloStroke)
                scope.drawPath(strokeWidthPx2, colors.edgeColor.copy(alpha = 0.6f), style = edgeStroke)
                return Unit
            }

            2 -> {
                val onLaunch = first as () -> Any?
                val activity = second as Activity?
                val launcher = third as AppLauncher
                val target = fourth as LaunchTarget
                val options = arg as LaunchOptions
                // onLaunch always runs first, even when activity is null and nothing is launched.
                // The launch casts target to AppTarget, so a LaunchTarget of another kind throws
                // here instead of being skipped.
                onLaunch()
                if (activity != null) {
                    launcher.launch(activity, (target as AppTarget).id, options)
                }
                return Unit
            }

            3 -> {
                val onSelect = first as (Any?) -> Any?
                val holder = second as GrantHolder
                val onResult = third as (Any?) -> Any?
                val request = fourth as GrantRequest
                // Only a null grant does anything. In that case the selection and holder are
                // cleared, request.key goes to onResult, the grant stored for the origin is
                // forgotten and GrantOutcome.Refused is recorded. A non-null grant returns Unit
                // without touching any of them.
                if ((arg as Grant?) == null) {
                    onSelect(null)
                    holder.update(null)
                    onResult(request.key)
                    Grants.forget(request.origin.id)
                    Reporter.record(GrantOutcome.Refused)
                }
                return Unit
            }

            4 -> {
                val activity = first as Activity?
                val bridge = second as EmulatorBridge?
                val palfreyClient = third as ManagedActivityResultLauncher<*, *>
                val session = fourth as MutableState<LaunchRequest?>
                val sessionTags = arg as LaunchEntry
                // Both activity and bridge are required. If either is null, only the generic
                // launch-failed toast is shown.
                if (activity != null && bridge != null) {
                    // Copies the six descriptive fields of the entry into a fresh LaunchRequest.
                    // This same request object is later stored in history and, for FolderNeeded,
                    // in session.
                    val request = LaunchRequest(
                        baseUrl = sessionTags.baseUrl,
                        deployment = sessionTags.deployment,
                        tags = sessionTags.tags,
                        title = sessionTags.title,
                        subtitle = sessionTags.subtitle,
                        description = sessionTags.description
                    )
                    // A failed start is reported as LaunchFailed.
                    val response = runCatching { bridge.start(activity, StartCommand(request)) }
                        .getOrElse { LaunchFailed() } as LaunchResult
                    // A toast is shown only when ResultMessages has a message for this result. It
                    // appears before the result-specific handling, so a started or folder-needed
                    // result can show both a toast and its follow-up.
                    val code = ResultMessages.messageFor(response)
                    if (code != null) Toasts.show(code.toInt())
                    if (response is LaunchStarted) {
                        LaunchHistory.record(activity, request, response.details)
                        // After a start, the current session client, if there is one, is cleared
                        // when the queued value is empty and updated with it otherwise.
                        Sessions.current()?.let { client ->
                            val intent = response.queued
                            if (intent.isEmpty()) client.clear() else client.update(intent)
                        }
                    }
                    if (response is FolderNeeded) {
                        // The request is put in session before the folder call. If that call
                        // throws ActivityNotFoundException, session is set back to null and the
                        // folder-unavailable toast is shown.
                        session.value = request
                        try {
                            // folderUri is parsed only when present; a null folderUri passes null
                            // to palfreyClient.G.
                            palfreyClient.G(response.folderUri?.let { Uri.parse(it) })
                        } catch (unused: ActivityNotFoundException) {
                            session.value = null
                            Toasts.show(R.string.calvivio_launch_folder_unavailable)
                        }
                    }
                } else {
                    Toasts.show(R.string.calvivio_launch_failed)
                }
                return Unit
            }

            5 -> {
                val ipfs = first as CanvasPicker?
                val uri = second as String
                val defaultIpns = third as String
                val canvasImportPreviewAvailable = fourth as MutableState<Boolean>
                val builder = arg as LazyListScope
                // The browse item is added only when a picker is present. The picker itself is not
                // captured; only uri, defaultIpns and the preview flag go into ContentLambda(25).
                // The fixed key lets the lazy list recognise the item across recompositions.
                if (ipfs != null) {
                    builder.item("canvas-picker-browse", null, composableLambdaInstance(
                            -1209267843,
                            true,
                            ContentLambda(25).apply {
                                this.first = uri
                                this.second = defaultIpns
                                this.third = canvasImportPreviewAvailable
                            }))
                }
                return Unit
            }

            6 -> {
                val navigator = first as Navigator
                val destination = second as Destination
                val canvas = third as CanvasState
                val lsnUri = fourth as MutableState<Any?>
                val picked = arg as CanvasSelection
                // The selection's focus is published to lsnUri before the edit arguments are
                // built.
                lsnUri.value = picked.focus
                val pages = canvas.pages
                val feed = picked.entry.location.page
                val key = picked.entry.id
                val type = picked.slotKey
                val state = picked.entry.index
                val newSubscription = picked.label
                // getOrNull turns an out-of-range page index into null instead of throwing. A
                // missing page or slot leaves content null, and the editor is still opened with
                // those arguments.
                val mainFeed = pages.getOrNull(feed) as CanvasPage?
                val content = mainFeed?.slots?.get(type) as SlotContent?
                val args = EditArgs()
                args.page = feed
                args.entryId = key
                args.slotKey = type
                args.index = state
                args.label = newSubscription
                args.content = content
                // navigator.reset() runs before open, so the edit destination is always opened
                // right after a reset.
                navigator.reset()
                navigator.open(destination, args)
                return Unit
            }

            7 -> {
                val page = first as CanvasPage?
                val canvas = second as CanvasState
                val actions = third as CanvasActions
                val onForward = fourth as (Any?) -> Any?
                val event = arg as CanvasEvent
                // Without a page, every event is dropped, including Close and Forward.
                if (page != null) {
                    when (event) {
                        is OpenSlot -> {
                            // Slot, widget and launcher events look up their key in the page. A
                            // missing entry shows the same missing-notice toast instead of calling
                            // the action.
                            val content = page.slots[event.slotKey] as SlotContent?
                            if (content != null) {
                                (actions.onOpenSlot as (Any?) -> Any?)(content)
                            } else {
                                Toasts.show(R.string.calvivio_canvas_notice_missing)
                            }
                        }

                        is OpenWidget -> {
                            // Only the presence of the key is checked here. The widget handed to
                            // onOpenWidget comes from the event, not from the page map.
                            if (page.widgets.containsKey(event.widgetKey)) {
                                (actions.onOpenWidget as (Any?) -> Any?)(event.widget)
                            } else {
                                Toasts.show(R.string.calvivio_canvas_notice_missing)
                            }
                        }

                        is OpenLauncher -> {
                            val entry = page.launchers[event.launcherKey] as LaunchEntry?
                            if (entry != null) {
                                (actions.onOpenLauncher as (Any?) -> Any?)(entry)
                            } else {
                                Toasts.show(R.string.calvivio_canvas_notice_missing)
                            }
                        }

                        is Reorder -> {
                            val onReorder = actions.onReorder as (Any?) -> Any?
                            val list = canvas.items.take(event.movedItems())
                            val request = ReorderRequest()
                            request.items = list
                            onReorder(request)
                        }

                        is SyncNow -> {
                            val openCanvasIntent = SyncStores.main
                            // The main store is marked pending and its state is replaced with a
                            // copy whose timing is Now. Only then is StoreWriter.write called with
                            // the same store object and its own listener.
                            openCanvasIntent.pending = true
                            openCanvasIntent.setState(openCanvasIntent.state().copy(timing = SyncTiming.Now))
                            StoreWriter.write(openCanvasIntent, openCanvasIntent.listener as StoreListener)
                        }

                        is Forward -> onForward(event)
                        is Custom -> (actions.onCustom as (Any?) -> Any?)(event)
                        is OpenMenu -> (actions.onOpenMenu as () -> Any?)()
                        is Close -> (actions.onClose as () -> Any?)()
                    }
                }
                return Unit
            }

            8 -> {
                val onBack = first as () -> Any?
                val onMouseMove = second as Function2<Any?, Any?, Any?>
                val mouseDirMap = third as List<Any?>
                val mouseDirection = fourth as MutableIntState
                val hints = arg as HintBar
                // Each of the four move keys gets its own MoveLambda, with codes 4 to 7, all
                // sharing the same onMouseMove. Only MoveUp carries the move label; the other
                // three are bound without one.
                hints.bind(
                    HintKey.MoveUp,
                    R.string.calvivio_hint_move,
                    onPress = MoveLambda(4).apply {
                        this.first = onMouseMove
                    })
                val downKey = HintKey.MoveDown
                val onDown = MoveLambda(5).apply {
                    this.first = onMouseMove
                }
                hints.bind(downKey, onPress = onDown)
                val leftKey = HintKey.MoveLeft
                val onLeft = MoveLambda(6).apply {
                    this.first = onMouseMove
                }
                hints.bind(leftKey, onPress = onLeft)
                val rightKey = HintKey.MoveRight
                val onRight = MoveLambda(7).apply {
                    this.first = onMouseMove
                }
                hints.bind(rightKey, onPress = onRight)
                val confirmKey = HintKey.Confirm
                // Confirm is bound to PairLambda(11), which captures mouseDirMap and the
                // mouseDirection state rather than onMouseMove.
                val onPress = PairLambda(11).apply {
                    this.first = mouseDirMap
                    this.second = mouseDirection
                }
                hints.bind(confirmKey, R.string.calvivio_canvas_hint_press, onPress = onPress)
                // Back is bound last, with the leave label, and calls onBack directly.
                hints.bind(HintKey.Back, R.string.calvivio_canvas_hint_leave, onPress = onBack)
                return Unit
            }

            9 -> {
                val t8Client = first as SettingsViewModel
                val selectedOrigin = second as MutableState<ButtonSlot>
                val loading = third as MutableState<Boolean>
                val citTextRequested = fourth as MutableState<Boolean>
                val raw = arg as String
                // The app and its kind always go to the same slot: the primary slot when
                // selectedOrigin holds ButtonSlot.Primary, and the secondary slot for any other
                // value.
                val mappings = t8Client.mappings
                if (selectedOrigin.value == ButtonSlot.Primary) {
                    mappings.setPrimaryApp(raw)
                } else {
                    mappings.setSecondaryApp(raw)
                }
                // valueOf looks the kind up by name, so it throws IllegalArgumentException if
                // TargetKind has no APP constant.
                val kind = TargetKind.valueOf("APP")
                if (selectedOrigin.value == ButtonSlot.Primary) {
                    mappings.setPrimaryKind(kind)
                } else {
                    mappings.setSecondaryKind(kind)
                }
                // After both values are saved, loading is raised and citTextRequested is cleared.
                loading.value = true
                citTextRequested.value = false
                return Unit
            }

            10 -> {
                val pointerPluginClient = first as PointerController
                val t8Client2 = second as SettingsViewModel
                val onBack = third as () -> Any?
                val selectedOrigin2 = fourth as State<PointerStatus>
                val uiState = arg as HintBar
                val status = selectedOrigin2.value
                // Back is bound in every pointer state. The remaining bindings depend on
                // status.isActive().
                uiState.bind(HintKey.Back, R.string.calvivio_hint_back, onPress = onBack)
                if (!status.isActive()) {
                    // While the pointer is not active, the grant hint on Search appears only if
                    // the feature is supported but not yet granted. Otherwise only Back is bound.
                    if (status.supported && !status.granted) {
                        uiState.bind(
                            HintKey.Search,
                            R.string.calvivio_tools_grant,
                            onPress = t8Client2::requestPointerPermission)
                    }
                } else {
                    // While the pointer is active, Confirm and Context map to PointerLambda codes
                    // 1 and 2, and the tab keys map directly to scrollUp and scrollDown. The four
                    // move keys use PointerLambda codes 3, 4, 5 and 0, all sharing
                    // pointerPluginClient.
                    uiState.bind(HintKey.Confirm,
                        R.string.calvivio_tools_hint_click,
                        onPress = PointerLambda(1).apply {
                            this.first = pointerPluginClient
                        })
                    uiState.bind(HintKey.Context,
                        R.string.calvivio_tools_hint_right_click,
                        onPress = PointerLambda(2).apply {
                            this.first = pointerPluginClient
                        })
                    uiState.bind(HintKey.TabPrevious,
                        R.string.calvivio_tools_hint_scroll_up, true,
                        onPress = pointerPluginClient::scrollUp)
                    uiState.bind(HintKey.TabNext,
                        R.string.calvivio_tools_hint_scroll_down, true,
                        onPress = pointerPluginClient::scrollDown)
                    // Only MoveUp passes the move label; MoveDown, MoveLeft and MoveRight are
                    // bound without one.
                    uiState.bind(HintKey.MoveUp,
                        R.string.calvivio_hint_move,
                        onPress = PointerLambda(3).apply {
                            this.first = pointerPluginClient
                        })
                    uiState.bind(HintKey.MoveDown,
                        onPress = PointerLambda(4).apply {
                            this.first = pointerPluginClient
                        })
                    uiState.bind(HintKey.MoveLeft,
                        onPress = PointerLambda(5).apply {
                            this.first = pointerPluginClient
                        })
                    uiState.bind(HintKey.MoveRight,
                        onPress = PointerLambda(0).apply {
                            this.first = pointerPluginClient
                        })
                }
                return Unit
            }

            11 -> {
                val menuStyle = first as MenuStyle
                val intSizeWidth = second as (Any?) -> Any?
                val mouseDirMap = third as () -> Any?
                val popupDirection = fourth as Array<Rect>
                val popupOffset = arg as AnimatedContentTransitionScope
                val transitionScope = popupOffset as AnimatedContentTransitionScopeImpl
                // intSizeWidth is called once on transitionScope.b() and once on
                // transitionScope.c(), and either result may be null.
                val rectWidth = intSizeWidth(transitionScope.b()) as Int?
                val popupWidth = intSizeWidth(transitionScope.c()) as Int?
                val originProvider = PairLambda(16).apply {
                    this.first = mouseDirMap
                    this.second = popupDirection
                }
                // Picks the menu transition from the two widths. It is null when either width is
                // missing or they match, growTransition when popupWidth is larger and
                // shrinkTransition when it is smaller. For example, 200 and 320 give
                // growTransition, 320 and 200 give shrinkTransition, and 240 and 240 give no
                // animation.
                val inVScreenBounds = if (rectWidth == null || popupWidth == null || rectWidth == popupWidth) null else {
                    if (popupWidth > rectWidth) menuStyle.growTransition else menuStyle.shrinkTransition
                }
                if (inVScreenBounds == null) {
                    // With no transition, the content swaps instantly using EnterTransition.None
                    // and ExitTransition.None, and d is set to null on the result.
                    val enter = EnterTransition.None.togetherWith(ExitTransition.None)
                    enter.d = null
                    return enter
                } else {
                    // originProvider is invoked only when a transition is used. Its
                    // TransformOrigin is the pivot for both scaleIn and scaleOut.
                    val transformOrigin = originProvider.invoke() as TransformOrigin
                    val enterSpec = inVScreenBounds.enter
                    val appear = enterSpec.animationSpec()
                    val pivotFractionX = enterSpec.fromScale
                    // The enter side always fades in with the enter spec and adds a scaleIn
                    // starting from fromScale only when fromScale differs from toScale. For
                    // example, fromScale 0.9 with toScale 1.0 adds a scale from 0.9, while equal
                    // values give a pure fade.
                    val enterBase = fadeIn(animationSpec = appear)
                    // Scaling is added only when the start and end scale differ.
                    val clipEnterFrom = if (pivotFractionX != enterSpec.toScale) {
                        enterBase.plus(scaleIn(enterSpec.animationSpec(), pivotFractionX, transformOrigin))
                    } else {
                        enterBase
                    }
                    val exitSpec = inVScreenBounds.exit
                    val disappear = exitSpec.animationSpec()
                    val pivotFractionY = exitSpec.toScale
                    // The exit side mirrors this. It always fades out, and it scales out to
                    // toScale only when toScale differs from fromScale.
                    val exitBase = fadeOut(animationSpec = disappear)
                    val clipExitTo = if (exitSpec.fromScale != pivotFractionY) {
                        exitBase.plus(scaleOut(exitSpec.animationSpec(), pivotFractionY, transformOrigin))
                    } else {
                        exitBase
                    }
                    val animateBounds = clipEnterFrom.togetherWith(clipExitTo)
                    // The combined transform gets a SizeTransform with clip set to false and
                    // SizeSpecLambda(21) as its size animation spec.
                    animateBounds.d = SizeTransform(false, SizeSpecLambda(21))
                    return animateBounds
                }
            }

            12 -> {
                val context = first as Context
                val prefs = second as HomePrefs
                val eligible = third as MutableState<Boolean>
                val showPinDialog = fourth as MutableState<Boolean>
                // A true argument checks whether a fixed package name is installed, treating
                // NameNotFoundException as not installed. It stores that result in eligible and
                // always opens the pin dialog, whether or not the package is present. A false
                // argument turns interception off in prefs and stops
                // HomeInterceptionKeepAliveService.
                if (arg as Boolean) {
                    val pinVerified = try {
                        context.packageManager.getPackageInfo("xyz.blacksheep.mjolnir", 0)
                        true
                    } catch (unused: PackageManager.NameNotFoundException) {
                        false
                    }
                    eligible.value = pinVerified
                    showPinDialog.value = true
                } else {
                    prefs.setIntercepting(false)
                    context.stopService(Intent(context, HomeInterceptionKeepAliveService::class.java))
                }
                return Unit
            }

            13 -> {
                val audioSystem = first as (Any?, Any?, Any?, Any?) -> Any?
                val dataSource = second as Panel
                val trackOutput = third as PanelInsets
                val audioSink = fourth as PanelInsets
                val loudnessManager = arg as RowItem
                // Passes the row item's group, the captured panel and both inset values to the
                // four-argument callback, in the order group, panel, insets, insets.
                audioSystem(loudnessManager.group, dataSource, trackOutput, audioSink)
                return Unit
            }

            14 -> {
                val audioSystem2 = first as (Any?, Any?, Any?, Any?) -> Any?
                val streamHeader = second as PanelGroup
                val trackOutput2 = third as PanelInsets
                val audioSink2 = fourth as PanelInsets
                val loudnessManager2 = arg as Panel
                // Uses the same callback shape as code 13, except that the group is captured and
                // the panel arrives as the argument.
                audioSystem2(streamHeader, loudnessManager2, trackOutput2, audioSink2)
                return Unit
            }

            15 -> {
                val target = first as Animatable<Any?, *>
                val endListener = second as AnimationState<Any?, *>
                val onValueChange = third as ((Any?) -> Any?)?
                val endChange = fourth as Ref.BooleanRef
                val trigger = arg as AnimationScope<Any?, *>
                // u.k1_2.i is called with the animation scope and target.c before the new value is
                // computed, so on each call it runs ahead of the value step.
                u.k1_2.i(trigger, target.c)
                // Value step. When `u.b_2.a` changes the value, the new value goes to both states,
                // the listener runs, `trigger.cancelAnimation()` is called and `endChange` is set. When nothing
                // changes, only the listener runs.
                val newValue = u.b_2.a(target, trigger.value)
                if (newValue != trigger.value) {
                    target.c.c.value = newValue
                    endListener.value = newValue
                    // onValueChange receives the Animatable itself, not the new value. It is
                    // optional and is skipped when null.
                    onValueChange?.invoke(target)
                    trigger.cancelAnimation()
                    // endChange is a Ref.BooleanRef, so the flag set here stays visible, after
                    // this call returns, to any code holding the same reference.
                    endChange.element = true
                } else if (onValueChange != null) {
                    onValueChange.invoke(target)
                }
                return Unit
            }

            16 -> {
                val infiniteTransition = first as MutableState<State<Any?>?>
                val libyRnderer = second as InfiniteTransition
                val elapsedSeconds = third as Ref.FloatRef
                val currentFrame = fourth as CoroutineScope
                val renderTimeLong = arg as Long
                // The play time comes from the captured state when it holds one; otherwise the
                // frame time passed in is used. Either way it is converted to Long.
                val playTimeState = infiniteTransition.value
                val timeSelect = if (playTimeState != null) (playTimeState.value as Number).toLong() else renderTimeLong
                val renderStart = libyRnderer.c
                val activeTasks = libyRnderer.a
                // A start time of Long.MIN_VALUE or a changed durationScale restarts the timing. c
                // is set to this frame's time, h is set on every state, and the new scale is
                // stored in elapsedSeconds.
                if (renderStart == Long.MIN_VALUE || elapsedSeconds.element != currentFrame.coroutineContext.durationScale) {
                    libyRnderer.c = renderTimeLong
                    activeTasks.forEach { runningTask ->
                        (runningTask as InfiniteTransition.TransitionAnimationState).h = true
                    }
                    elapsedSeconds.element = currentFrame.coroutineContext.durationScale
                }
                val interval = elapsedSeconds.element
                // A scale of 0 skips the time math entirely. Each state's e is set to f.c and h is
                // set, so the division below never uses a zero scale.
                if (interval == 0.0f) {
                    activeTasks.forEach { task ->
                        val addItem = task as InfiniteTransition.TransitionAnimationState
                        val initialTime = addItem.f.c
                        addItem.e.value = initialTime
                        addItem.h = true
                    }
                } else {
                    // The elapsed time is the distance from the start time divided by the scale.
                    // For example, a play time of 3000, a start of 1000 and a scale of 0.5 give
                    // 2000 / 0.5 = 4000; a scale of 2 would give 1000.
                    val elapsedTime = ((timeSelect - libyRnderer.c) / interval).toLong()
                    var channelLayout = true
                    activeTasks.forEach { task ->
                        val runningTask2 = task as InfiniteTransition.TransitionAnimationState
                        // States whose g is already true are skipped. For each of the others, j.b
                        // is set to false, and a set h is cleared with the current elapsed time
                        // stored in i. Then f.f and f.e are evaluated at elapsedTime minus i.
                        if (!runningTask2.g) {
                            runningTask2.j.b.value = false
                            if (runningTask2.h) {
                                runningTask2.h = false
                                runningTask2.i = elapsedTime
                            }
                            val playTime = elapsedTime - runningTask2.i
                            runningTask2.e.value = runningTask2.f.f(playTime)
                            runningTask2.g = runningTask2.f.e(playTime)
                        }
                        // channelLayout stays true only when every state ends with g true. d.value
                        // is set to its negation: false in that case, and true as soon as any
                        // state still has g false.
                        if (!runningTask2.g) {
                            channelLayout = false
                        }
                    }
                    libyRnderer.d.value = !channelLayout
                }
                return Unit
            }

            17 -> {
                val context2 = first as LifecycleOwner
                val prefs2 = second as InstalledApps
                val eligible2 = third as CoroutineScope
                val enabled = fourth as Context
                arg as DisposableEffectScope
                // A lifecycle observer built from prefs2 is added to the owner's lifecycle. One
                // receiver, built from the coroutine scope and prefs2, is registered for both
                // filters.
                val lifecycleObserver = androidx.lifecycle.m_2(7).apply {
                    this.c = prefs2
                }
                val receiver = com.google.android.gms.common.api.internal.g0_2(3, eligible2, prefs2)
                // The first filter matches package-added and package-changed broadcasts with the
                // package data scheme. The second matches external applications becoming available
                // and has no data scheme.
                val filters = listOf(
                    IntentFilter().apply {
                        this.addAction("android.intent.action.PACKAGE_ADDED")
                        this.addAction("android.intent.action.PACKAGE_CHANGED")
                        this.addDataScheme("package")
                    },
                    IntentFilter("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE"))
                context2.lifecycle.addObserver(lifecycleObserver)
                val it = filters.iterator()
                while (it.hasNext()) {
                    // The same receiver object is registered once per filter through enabled, with
                    // a null broadcast permission and a null handler.
                    enabled.registerReceiver(receiver, it.next(), null, null, 4)
                }
                // The returned ReceiverRegistration keeps the owner, observer, context and
                // receiver together, which are the values both registrations were made with.
                return ReceiverRegistration().apply {
                    this.owner = context2
                    this.observer = lifecycleObserver
                    this.context = enabled
                    this.receiver = receiver
                }
            }

            18 -> {
                val onSizeChanged = first as (Any?) -> Any?
                val wheel = second as WheelState
                val onReady = third as (Any?) -> Any?
                val initialized = fourth as MutableState<Boolean>
                val intSize = arg as IntSize
                // A zero width or height is ignored entirely, so neither onSizeChanged nor onReady
                // ever sees a collapsed size.
                if (intSize.width != 0 && intSize.height != 0) {
                    onSizeChanged.invoke(intSize)
                    val size = intSize.toSize()
                    val offsetState = wheel.offset
                    if (size != wheel.canvasSize) {
                        // Keep the marker at the same relative spot after a resize.
                        val offset = offsetState.value as Offset
                        // The offset is scaled on each axis by the ratio of the new size to the
                        // old one. For example, an offset of (50, 100) on a 200 x 200 canvas
                        // becomes (100, 150) when the canvas grows to 400 x 300.
                        val x = size.width * offset.x / wheel.canvasSize.width
                        val y = size.height * offset.y / wheel.canvasSize.height
                        offsetState.value = Offset(x, y)
                        wheel.canvasSize = size
                    }
                    // onReady runs once, on the first non-zero size and after canvasSize has been
                    // updated. initialized keeps it from running again.
                    if (!initialized.value) {
                        onReady.invoke(wheel)
                        initialized.value = true
                    }
                }
                return Unit
            }

            19 -> {
                val position = first as Color?
                val windowUpdateParser = second as WheelState
                val center = third as MutableState<Offset>
                val selection = fourth as MutableState<Any?>
                arg as WheelState
                // With a colour, the marker goes to a point computed from the colour's hue and
                // saturation. The hue angle is scaled and negated, and the radius is the
                // saturation times the smaller center coordinate. For example, a center of (100,
                // 80) and a saturation of 0.5 give a radius of 40, which Offset.fromPolar places
                // around the center. With no colour, the marker returns to the center.
                val rotOffset = if (position != null) {
                    val (hue, saturation) = hueSaturation(position)
                    val angle = (hue as Number).toFloat()
                    val radius = (saturation as Number).toFloat()
                    val offset = center.value
                    Offset.fromPolar(-(angle * 0.017453292f), minOf(offset.x, offset.y) * radius) + offset
                } else {
                    center.value
                }
                // onRelease is replaced with ResetLambda(17), capturing center and selection,
                // before the move.
                windowUpdateParser.onRelease = ResetLambda(17).apply {
                    this.first = center
                    this.second = selection
                }
                // moveTo is called with false as its second argument, and revision is then
                // increased by one.
                windowUpdateParser.moveTo(rotOffset, false)
                val mtuDiscoveryState = windowUpdateParser.revision
                mtuDiscoveryState.intValue = mtuDiscoveryState.intValue + 1
                return Unit
            }

            20 -> {
                val insideGamut = first as Ref.ObjectRef<Any?>
                val registryUri = second as String
                val outsideGamut = third as String
                val fingerprint = fourth as Int?
                val channels = arg as List<ChannelEntry>
                // Only the first channel with the matching id is read for the previous variant.
                // That variant is kept only when it is non-null and differs from outsideGamut;
                // otherwise insideGamut gets null.
                val metadata = channels.firstOrNull { channel -> channel.id == registryUri }
                var previousVariant: String? = null
                if (metadata != null) {
                    val variant = metadata.variant
                    if (variant != null && variant != outsideGamut) {
                        previousVariant = variant
                    }
                }
                insideGamut.element = previousVariant
                // Returns a new list in which every channel with that id, not just the first, gets
                // color set to fingerprint and variant set to outsideGamut. Other channels are
                // kept as they are. For example, if channel a has variant v1 and outsideGamut is
                // v2, insideGamut gets v1 and channel a comes back with variant v2.
                val Gamut = channels.map { thisChannel ->
                    if (thisChannel.id == registryUri) thisChannel.copy(
                        color = fingerprint, variant = outsideGamut) else thisChannel
                }
                return Gamut
            }

            21 -> {
                val previous = first as Ref.FloatRef
                val scrollScope = second as ScrollScope
                val velocity = third as Ref.FloatRef
                val velocityTracker = fourth as DefaultFlingBehavior
                val scope = arg as AnimationScope<Any?, *>
                // delta is the change in the animated value since the last step. For example, a
                // previous value of 30 and a current value of 42 give a delta of 12 to scroll by.
                val delta = (scope.value as Number).toFloat() - previous.element
                val offset = scrollScope.scrollBy(delta)
                // previous and velocity are updated before the cancel check, so they hold this
                // step's value and velocity even when the fling is stopped here.
                previous.element = (scope.value as Number).toFloat()
                velocity.element = (scope.velocity as Number).toFloat()
                // `delta - offset` is the part of the delta that `scrollScope.scrollBy` did not return.
                // For example, a delta of 10 with 9.3 returned leaves 0.7, which is above 0.5, so
                // `scope.cancelAnimation()` is called. A rest of 0.4 would not trigger it.
                if (abs(delta - offset) > 0.5f) {
                    scope.cancelAnimation()
                }
                return Unit
            }

            22 -> {
                val previousValue = first as Ref.FloatRef
                val scrollLogic = second as Orientation
                val velocityTracker2 = third as NestedScrollScope
                val hoverHysteresis = fourth as y.p1_2
                val scope = arg as AnimationScope<Any?, *>
                val offset2 = (scope.value as Number).toFloat() - previousValue.element
                // The delta is applied only when `y.m1_2.a` rejects it. `scope.cancelAnimation()` ends the step
                // early when what `scrollLogic.c` leaves over is itself rejected. `previousValue`
                // then moves only after a successful apply.
                if (!y.m1_2.a(offset2)) {
                    if (!y.m1_2.a(offset2 - scrollLogic.c(velocityTracker2, offset2))) {
                        scope.cancelAnimation()
                        return Unit
                    }
                    previousValue.element += offset2
                }
                // After the delta step, hoverHysteresis is called with the current previousValue,
                // and a true result also cancels the animation.
                if (hoverHysteresis.invoke(previousValue.element) as Boolean) {
                    scope.cancelAnimation()
                }
                return Unit
            }

            23 -> {
                val menuStyle = first as MenuStyle
                val pendingRotation = second as List<Any?>
                val mouseDirection = third as MutableState<Any?>
                val singleMouseDirection = fourth as MutableState<Any?>
                val initialMouseY = arg as Int
                // Passes the captured list, both selection states and the chosen index to
                // DrawerGrid.select, together with the layout taken from menuStyle.
                DrawerGrid.select(
                    pendingRotation, mouseDirection, singleMouseDirection, initialMouseY,
                    menuStyle.layout)
                return Unit
            }

            24 -> {
                // Uses the same selection path for the letter list, with SortMode.Letter fixed.
                DrawerLetters.select(
                    first as DrawerModel,
                    second as List<Any?>,
                    third as MutableState<Any?>,
                    fourth as MutableState<Any?>,
                    arg as Int, SortMode.Letter)
                return Unit
            }

            else -> {
                val drawerFocus = first as DrawerFocus
                val result2 = second as (Any?) -> Any?
                val canvasOpenedFromSearch = third as MutableState<Boolean>
                val focusedItem = fourth as MutableIntState
                val childFocusState = arg as FocusState
                // focusedItem copies the drawer's current index only when focus arrives while
                // canvasOpenedFromSearch is false. canvasOpenedFromSearch is then overwritten with
                // the focus flag, so it holds the last focus state for the next call.
                if (childFocusState.isFocused && !canvasOpenedFromSearch.value) {
                    focusedItem.intValue = drawerFocus.index.intValue
                }
                canvasOpenedFromSearch.value = childFocusState.isFocused
                // result2 receives the focus flag on every call, whether focused or not.
                result2.invoke(childFocusState.isFocused)
                return Unit
            }
        }
    }
}
