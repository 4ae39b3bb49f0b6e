/*
 * Packs many small UI callbacks into one zero-argument function object. The integer kind picks the
 * branch in invoke, and the two untyped slots, first and second, carry that branch's inputs, which
 * are cast back to the expected types only when the function runs. Callers either use the kind
 * constructor and then fill the slots, or use the two-argument constructor, which sets kind 29 and
 * lands in the package-selection branch. Most branches forward a value to a callback, state or
 * store and return Unit. A few return a computed value instead: a Dp, a rounded offset, or an
 * AnnotatedString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose3

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.round
import app.contextmenu.MenuAnchor
import androidx.lifecycle.CoroutineBlock
import app.core.CoroutineBlocks
import app.core2.SettingsStore
import app.display.HandleState
import app.home.ContentConfig
import app.launcher.AppFilterController
import app.launcher4.DockSize as DockItemStyle
import app.launcher.FloatyModeState
import app.launcher.SettingsPrefs
import app.launcher.SettingsState
import app.locals.SettingsViewModel
import app.model2.AppInfo
import app.prefs.AnimationStyle
import app.launcher2.GameImageType
import app.prefs.AppSortOrder
import app.prefs.OverlayMediaType
import app.prefs.ScreensaverBehavior
import app.prefs.SystemImageType
import app.prefs.MusicVideoBehavior as VideoBehavior
import app.prefs.VideoScaleMode
import app.prefs.WallpaperToggleTarget
import app.theme.ColorStyleSpec
import app.uwb.TraceHelper
import app.viewmodel.UpdateDialogViewModel
import e0.g0_2
import androidx.compose.foundation.lazy.LazyListState
import jr.brian.home.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.TextLinkScope
import l0.j1_2

class ActionDispatcher2 : () -> Any? {
    /**
     * Values 0 to 28 have their own branch. Any other value falls to the final branch, including
     * the 29 set by the two-argument constructor.
     */
    val kind: Int
    /**
     * Each branch casts first and second to the types it needs, so filling them with the wrong
     * types makes invoke throw at call time, not at construction.
     */
    var first: Any? = null
    var second: Any? = null

    constructor(controller: AppFilterController, app: AppInfo) {
        kind = 29
        first = controller
        second = app
    }

    /**
     * Leaves both slots null. Nearly every branch casts them to non-null types, so they must be
     * filled before invoke runs.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val density = first as Density
                val size = second as MutableIntState
                // Integer division halves the stored pixel count before converting it with the
                // density. For example, 301 px becomes 150 px, which is 75.dp at density 2.0.
                return density.run { (size.intValue / 2).toDp() }
            }

            1 -> {
                val viewModel = first as UpdateDialogViewModel
                val callback = second as () -> Unit
                // Resets the view model before running the callback, so the callback already sees
                // the cleared state.
                viewModel.reset()
                callback()
                return Unit
            }

            2 -> {
                val viewModel = first as UpdateDialogViewModel
                val text = second as State<String>
                // Replaces the input text with the observed text plus a trailing "@". For example,
                // "user" becomes "user@".
                viewModel.inputStore.text.value = "${text.value}@"
                return Unit
            }

            3 -> {
                val store = first as SettingsStore
                val mediaType = second as AppSortOrder
                val state = store.state
                // The in-memory state is updated first so the UI reacts at once. The enum's name
                // is then written through the preferences editor's apply, which commits
                // asynchronously.
                state.value = state.value.copy(priteNexCardMediaType = mediaType)
                store.prefs.edit().putString("rom_search_card_media_type", mediaType.name).apply()
                return Unit
            }

            4 -> {
                // Kinds 4 to 10 and 17 all share this shape. First is a one-argument callback, and
                // second is the option value it receives.
                val callback = first as (AnimationStyle) -> Unit
                val value = second as AnimationStyle
                callback(value)
                return Unit
            }

            5 -> {
                val callback = first as (GameImageType) -> Unit
                val value = second as GameImageType
                callback(value)
                return Unit
            }

            6 -> {
                val callback = first as (VideoBehavior) -> Unit
                val value = second as VideoBehavior
                callback(value)
                return Unit
            }

            7 -> {
                val callback = first as (OverlayMediaType) -> Unit
                val value = second as OverlayMediaType
                callback(value)
                return Unit
            }

            8 -> {
                val callback = first as (ScreensaverBehavior) -> Unit
                val value = second as ScreensaverBehavior
                callback(value)
                return Unit
            }

            9 -> {
                val callback = first as (SystemImageType) -> Unit
                val value = second as SystemImageType
                callback(value)
                return Unit
            }

            10 -> {
                val callback = first as (VideoScaleMode) -> Unit
                val value = second as VideoScaleMode
                callback(value)
                return Unit
            }

            11 -> {
                val haptics = first as HapticFeedback
                val toggle = second as MutableState<Boolean>
                // The haptic pulse fires before the flip, and each invoke inverts the current
                // value.
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                toggle.value = !toggle.value
                return Unit
            }

            12 -> {
                val viewModel = first as SettingsViewModel
                val style = second as ColorStyleSpec
                val deletedName = style.name

                // Only custom styles are removed. For a built-in style, nothing is changed or
                // saved.
                if (style.isCustom) {
                    val updatedStyles =
                        viewModel.customColorStyles.value.filter { it.name != deletedName }
                    viewModel.customColorStyles.value = updatedStyles
                    viewModel.saveCustomColorStyles()
                    // Runs after the filtered list is saved. If the deleted style was the active
                    // one, the selection falls back to the default, so the active name never
                    // points at a style that no longer exists.
                    if (viewModel.getCurrentColorStyle().name == deletedName) {
                        viewModel.setColorStyleName(ColorStyleSpec.DEFAULT_STYLE)
                    }
                }
                return Unit
            }

            13 -> {
                val prefs = first as SettingsPrefs
                val visible = second as State<Boolean>
                // Toggles by writing the negation of the currently observed visibility.
                prefs.setHeaderVisible(!visible.value)
                return Unit
            }

            14 -> {
                val newValue = first as TextFieldValue
                val state = second as MutableState<TextFieldValue>
                // A new value is accepted only when its selection or composition differs from the
                // stored one. A caret move from 3 to 5 is stored, but changed text with identical
                // selection and composition is dropped.
                if (newValue.selection != state.value.selection || newValue.composition != state.value.composition) {
                    state.value = newValue
                }
                return Unit
            }

            15 -> {
                val scope = first as TextLinkScope?
                val text = second as AnnotatedString
                if (scope != null) {
                    // Each function in scope.c runs in order over a holder whose a and b both
                    // start as scope.b. The holder's final b is then written back to scope.b. When
                    // the list is empty, scope.b is stored back unchanged.
                    val annotators = scope.c
                    var annotatedString = scope.b
                    if (!annotators.isEmpty()) {
                        val holder = j1_2()
                        holder.a = annotatedString
                        holder.b = annotatedString
                        val size = annotators.size
                        for (i in 0 until size) {
                            annotators[i](holder)
                        }
                        annotatedString = holder.b
                    }
                    scope.b = annotatedString
                    if (annotatedString != null) {
                        return annotatedString
                    }
                }
                // Reached when the scope is null or the resulting string is null, so the caller
                // always gets a non-null string.
                return text
            }

            16 -> {
                val range = first as AnnotatedString.Range<*>
                val uriHandler = second as UriHandler
                val linkAnnotation = range.item as LinkAnnotation
                // For URL links, an attached listener takes priority over opening the address.
                // Without a listener, the link goes to the UriHandler, and an
                // IllegalArgumentException from openUri is discarded, so a link that cannot be
                // opened does nothing.
                if (linkAnnotation is LinkAnnotation.Url) {
                    val linkHandler = linkAnnotation.linkInteractionListener
                    if (linkHandler != null) {
                        linkHandler.onClick(linkAnnotation)
                    } else {
                        try {
                            uriHandler.openUri(linkAnnotation.url)
                        } catch (ignored: IllegalArgumentException) {
                        }
                    }
                } else if (linkAnnotation is LinkAnnotation.Clickable) {
                    // Clickable links have no fallback; with no listener, the click is ignored.
                    val linkHandler = linkAnnotation.linkInteractionListener
                    linkHandler?.onClick(linkAnnotation)
                }
                return Unit
            }

            17 -> {
                val callback = first as (WallpaperToggleTarget) -> Unit
                val value = second as WallpaperToggleTarget
                callback(value)
                return Unit
            }

            18 -> {
                val floatyState = first as FloatyModeState
                val context = second as Context
                // Every in-memory floaty setting is cleared first so the UI updates immediately.
                // The matching preference values are then written in one editor batch, and the
                // enabled-tabs entry is removed rather than overwritten.
                floatyState.floatyEnabled.value = false
                floatyState.isVisible.value = false
                floatyState.enabledTabs.value = emptySet()
                floatyState.positionX.value = false
                floatyState.positionY.value = false
                floatyState.sizeState.value = false
                floatyState.selectedTab.value = 0
                floatyState.alphaState.value = false

                val prefs = floatyState.prefs
                prefs.edit()
                    .putBoolean("floaty_mode_active", false)
                    .putBoolean("floaty_mode_unlocked", false)
                    .putBoolean("section_tap_konfetti_enabled", false)
                    .putBoolean("powered_off_floaty_effect_enabled", false)
                    .putBoolean("apps_modal_floaty_effect_enabled", false)
                    .putInt("app_drawer_floaty_app_count", 0)
                    .putBoolean("app_drawer_bubble_pop_enabled", false)
                    .remove("floaty_mode_enabled_tabs")
                    .apply()
                // The confirmation toast is shown on every reset, whatever the previous state was.
                Toast.makeText(context, context.getString(R.string.floaty_mode_reset_done), Toast.LENGTH_SHORT)
                    .show()
                return Unit
            }

            19 -> {
                val scope = first as CoroutineScope
                val coroutineBlock = second as CoroutineBlock
                // Starts the wrapped block as a new coroutine in the given scope. Invoke returns
                // without waiting for it.
                scope.launch(block = CoroutineBlocks(coroutineBlock, null, 19))
                return Unit
            }

            20 -> {
                val handleState = first as HandleState
                val callback = second as () -> Unit
                // The handle is dismissed before the callback runs, so the callback sees it
                // already closed.
                handleState.dismiss()
                callback()
                return Unit
            }

            21 -> {
                val ref = first as Ref.ObjectRef<Any?>
                // The producer's result goes into the shared reference, so any code holding the
                // same ObjectRef can read it after invoke returns.
                val producer = second as () -> Any?
                ref.element = producer()
                return Unit
            }

            22 -> {
                val anchor = first as MenuAnchor
                val coordinatesProvider = second as Function0<LayoutCoordinates?>
                // The coordinates provider is called only now, so the offset reflects the layout
                // at click time. The measured offset is rounded to whole pixels and returned.
                return anchor.getOffsetIn(coordinatesProvider.invoke()).round()
            }

            23 -> {
                val owner = first as o0.d_2
                val value = second as o0.g_2
                owner.d.invoke(value)
                return Unit
            }

            24 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code comes from the text's hash, or 0 when there is no text. The
                // same text therefore maps to the same PendingIntent, and FLAG_UPDATE_CURRENT
                // refreshes its intent data.
                val hashCode = text?.hashCode() ?: 0
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    hashCode,
                    classification.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // On API 34 and above, the send explicitly allows a background activity start. A
                // CanceledException on this path is logged, not thrown.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        val activityOptions = ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(
                            ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                        )
                        pendingIntent.send(activityOptions.toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }

            25 -> {
                val config = first as ContentConfig
                val context = second as Context
                // Loading goes through the companion's static load, with the config passed
                // explicitly.
                ContentConfig.load(config, context)
                return Unit
            }

            26 -> {
                val controller = first as AppFilterController
                val style = second as DockItemStyle
                controller.setDockItemStyle(style)
                return Unit
            }

            27 -> {
                val scope = first as CoroutineScope
                val state = second as LazyListState
                // Launches a coroutine over the list state in the given scope and returns
                // immediately.
                scope.launch(block = g0_2(state, null, 1))
                return Unit
            }

            28 -> {
                val settingsState = first as SettingsState
                val visible = second as MutableState<Boolean>
                // The dialog is hidden and the lock state set before the onboarding-completed flag
                // is persisted.
                visible.value = false
                settingsState.lockState.value = true
                TraceHelper.putBoolean(settingsState.prefs, "search_onboarding_completed", true)
                return Unit
            }

            else -> {
                val controller = first as AppFilterController
                val app = second as AppInfo
                // Selects the app by its package name only. No other part of AppInfo is passed on.
                controller.selectPackage(app.packageName)
                return Unit
            }
        }
    }
}
