/*
 * Bundles many unrelated small actions into one function object. The kind fixed at construction
 * selects a branch of invoke, and target, assigned afterwards, is cast to whatever type that
 * branch needs. Each branch either changes state and returns Unit, or computes a value such as a
 * preferences object, a system service, a size, a snapshot or a Boolean, so callers must know what
 * their kind yields. A target of the wrong type makes the cast fail when invoke runs. The
 * file-level suppression lets branches reach library members outside their normal visibility, such
 * as those of the text nodes and transition state used below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.tasks

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import android.appwidget.AppWidgetManager
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import app.actions.ActionList
import app.actions.AppEntry
import app.actions.RefreshClock
import app.callbacks.CallbackTask
import app.core.AppContainer
import app.dialogs.DialogController
import app.display.DisplayDispatcher
import app.display.DisplayItem
import app.display.DisplayMode
import app.display.DisplayStore
import app.effects.EffectHost
import app.effects.EffectNode
import app.feeds.FeedLoader
import app.feeds.FeedSettingsModel
import app.feeds.RssFilterStore
import app.layout.LayoutMode
import app.lists.ItemList
import app.model.UiModel
import app.navigation.ModalScreen
import app.navigation.Navigator
import app.providers.IconShape
import app.providers.IconShapeState
import app.providers.TabAnimationState
import app.session.SessionRegistry
import app.settings.SettingsAction
import app.settings.SettingsCommand
import app.settings.ToggleSetting
import app.snapshot.FeedSettingsSnapshot
import app.theme.EffectLocals
import app.transitions.Transitions
import app.widgets.WidgetHost
import java.io.File
import java.util.Objects
import brirevan.helpers.y4
import kotlin.enums.EnumEntries
import app.tasks.h_2
import app.tasks.l_2
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.animation.core.SeekableTransitionState

/**
 * Runs one of several small actions, chosen by [kind], against [target].
 */
class ActionTask(@JvmField val kind: Int) : () -> Any? {
    @JvmField
    var target: Any? = null

    override fun invoke(): Any? {
        // Kinds 0 to 28 have their own branches; every other value, negative ones included,
        // reaches the final else.
        return when (kind) {
            0 -> {
                val node = target as l_2
                // A detached node yields TextContextMenuData.Empty without calling h_2.b.
                if (node.isAttached) h_2.b(node) else TextContextMenuData.Empty
            }
            1 -> {
                val iconShapeState = target as IconShapeState
                // Any shape other than ROUNDED switches to ROUNDED, so only ROUNDED and SQUARE
                // alternate.
                val next = if (iconShapeState.getIconShape() == IconShape.ROUNDED) IconShape.SQUARE else IconShape.ROUNDED
                // The state changes before the preference write, so observers see the new shape at
                // once while apply persists it in the background.
                iconShapeState.shapeState.value = next
                val editor = iconShapeState.context.getSharedPreferences("icon_shape_prefs", 0).edit()
                editor.putString("icon_shape", next.name)
                editor.apply()
                Unit
            }
            2 -> {
                (target as SettingsAction).perform()
                Unit
            }
            3 -> {
                val tabAnimation = target as TabAnimationState
                // The new value is the negation of isEnabled(). It is stored both in enabledState
                // and under tab_animation_enabled so the two agree.
                val enabled = !tabAnimation.isEnabled()
                tabAnimation.enabledState.value = enabled
                val editor = tabAnimation.context.getSharedPreferences("gaming_launcher_prefs", 0).edit()
                editor.putBoolean("tab_animation_enabled", enabled)
                editor.apply()
                Unit
            }
            4 -> {
                val entry = target as AppEntry
                // Does nothing when there is no current session.
                SessionRegistry.current()?.open(entry.id)
                Unit
            }
            5 -> {
                val clock = target as RefreshClock
                // Both fields take the same timestamp so they agree after a refresh.
                val now = System.currentTimeMillis()
                clock.lastRefresh.value = now
                clock.lastRefreshMillis.longValue = now
                Unit
            }
            6 -> {
                ActionList.refresh(target as ActionList)
                Unit
            }
            // Returns the manager itself rather than Unit.
            7 -> AppWidgetManager.getInstance((target as WidgetHost).context)
            8 -> {
                val toggle = target as ToggleSetting
                toggle.set(!toggle.isOn())
                Unit
            }
            9 -> {
                (target as SettingsCommand).execute()
                Unit
            }
            10 -> {
                val openHelper = target as t3.g_2
                val name = openHelper.c
                val helper: SQLiteOpenHelper
                // When c is non-null and e is set, the name becomes an absolute path under
                // noBackupFilesDir, which requireNonNull rejects if it is null. Otherwise c is
                // passed on unchanged, null included.
                if (name != null && openHelper.e) {
                    val file = File(Objects.requireNonNull(openHelper.b.noBackupFilesDir), name)
                    helper = t3.f_2(openHelper.b, file.absolutePath, y4(), openHelper.d, openHelper.f)
                } else {
                    helper = t3.f_2(openHelper.b, openHelper.c, y4(), openHelper.d, openHelper.f)
                }
                // The write-ahead logging flag from h is applied before the helper is returned to
                // the caller.
                helper.setWriteAheadLoggingEnabled(openHelper.h)
                helper
            }
            // The cast to List<*> lets size be read whatever the element type.
            11 -> ((target as ItemList).items as List<*>).size
            12 -> (target as FeedLoader).source.load()
            // Returns the SharedPreferences object for rss_filter_prefs, not a value read from it.
            13 -> (target as RssFilterStore).context.getSharedPreferences("rss_filter_prefs", 0)
            14 -> {
                val settings = (target as FeedSettingsModel).settings
                // Each setting is read once, at call time; the eighth argument is always 0 here.
                FeedSettingsSnapshot(
                    settings.isEnabled(),
                    settings.showImages(),
                    settings.showSummaries(),
                    settings.compactState.value,
                    settings.unreadOnly(),
                    settings.refreshHours(),
                    settings.notifyState.value,
                    0,
                    settings.sources()
                )
            }
            15 -> {
                // Advances to the next display mode, wrapping around.
                val entries = target as EnumEntries<*>
                val settings = DisplayStore.settings()
                // With three modes and a current ordinal of 2, (2 + 1) % 3 picks entry 0. This
                // relies on target listing DisplayMode entries in ordinal order.
                val index = (settings.mode.ordinal + 1) % entries.size
                // Replaces the stored settings with a copy that differs only in mode.
                DisplayStore.settingsState.value = settings.copy(mode = entries[index] as DisplayMode)
                Unit
            }
            16 -> {
                val item = target as DisplayItem
                // The work does not happen here: the item is wrapped in a CallbackTask of kind 7
                // and posted for the dispatcher to run.
                val callback = CallbackTask(7)
                callback.target = item
                DisplayDispatcher.post(callback)
                Unit
            }
            17 -> {
                val transition = target as SeekableTransitionState<*>
                val timeline = transition.e
                // Without an e value, f falls back to 0L.
                transition.f = if (timeline != null) timeline.l.value else 0L
                Unit
            }
            // Returns the InputMethodManager obtained from the context of the View held in c.
            18 -> ((target as u0.n_2).c as View).context.getSystemService("input_method") as InputMethodManager
            // Passing false makes the connection a non-full editor.
            19 -> BaseInputConnection((target as u0.v_2).a_3, false)
            20 -> (target as EffectHost).controller.current()
            21 -> {
                val node = target as EffectNode
                // True only when Enabled holds and Strength is above zero. With Enabled true and a
                // strength of 0.0f the result is still false, and && skips the Strength read
                // entirely when Enabled is false.
                node.currentValueOf(EffectLocals.Enabled).value &&
                    node.currentValueOf(EffectLocals.Strength).value > 0.0f
            }
            // Each call wraps the model in a new MutableState.
            22 -> mutableStateOf(target as UiModel)
            23 -> {
                val navigator = target as Navigator?
                if (navigator != null && navigator.currentScreen() !is ModalScreen) {
                    navigator.navigate(
                        if (AppContainer.instance.preferences().isDeckLayout()) LayoutMode.Deck else LayoutMode.Stage,
                        Transitions.standard
                    )
                    true
                } else {
                    false
                }
            }
            24 -> {
                (target as DialogController).onClose?.invoke()
                Unit
            }
            25 -> {
                val node = target as TextAnnotatedStringNode
                // After p is cleared, semantics, measurement and drawing are invalidated so each
                // is recomputed from the node's current fields. The branch always returns true.
                node.p = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
            26 -> {
                val node = target as TextStringSimpleNode
                // Applies the same reset as kind 25 to l of the plain-string node.
                node.l = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
            27 -> {
                (target as w.h0_2).x?.invoke()
                true
            }
            28 -> {
                val state = target as w.q1_2
                val f = state.f
                // Yields a Float only while f exceeds g. With f = 5, g = 3 and d() = 10 it returns
                // 15.0f; when f and g are equal it returns null.
                if (f.intValue > state.g.intValue) {
                    // Read so the state is observed.
                    state.l.value
                    val intValue = f.intValue
                    (state.d() + intValue).toFloat()
                } else {
                    null
                }
            }
            else -> {
                val node = target as w.g2
                // When the local resolves to null, both l and m become null.
                val indication = node.currentValueOf(LocalIndication) as w.i_2?
                node.l = indication
                node.m = indication?.a()
                Unit
            }
        }
    }
}
