/*
 * Produces one value per call, and caseIndex picks which: fresh Compose mutable states, a fixed
 * colour, offsets, transition specs, the current preset style, a wallpaper snapshot or the current
 * item's title. Branches 15–19 instead perform a navigation step on the shared navigator and
 * return Unit. Nothing is cached, so each call builds new objects; two calls of branch 2 give two
 * separate states.
 */
package app.ui.search

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.IntOffset
import app.options.MultiLambda
import app.ui.settings.RowActivationKt
import catalog.Catalog
import app.systems2.FoundResult
import components.ComponentStrings
import navigation.NavigationHost
import jr.brian.home.esde.ui.FrontEndActivity
import locals.ScreenLocals
import navigation.Navigation
import app.navigation.Screen
import presets.DefaultPresetStyle
import app.keyboard.Preset
import presets.PresetStore
import sync.NavigationSync
import textinput.TextLocals
import transitions.TransitionSpec
import transitions.Transitions
import wallpaper.WallpaperStateStore

/**
 * Zero-argument provider; [caseIndex] selects which value is produced.
 */
class ValueSupplier(@JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> Unit
        1 -> {
            FrontEndActivity.isShowing
            Unit
        }
        2 -> mutableStateOf(false)
        3 -> mutableStateOf(false)
        4 -> mutableStateOf(false)
        5 -> mutableStateOf(false)
        6 -> {
            val value = PresetStore.current.value as Preset?
            value?.style ?: DefaultPresetStyle
        }
        7 -> SolidColor(Color(1308617531))
        8 -> {
            TextLocals.local
            null
        }
        9 -> IntOffset.Zero
        10 -> IntOffset.Zero
        11 -> TransitionSpec(Transitions.standard, 0)
        12 -> TransitionSpec(Transitions.standard, 1)
        13 -> TransitionSpec(Transitions.standard, 0)
        14 -> TransitionSpec(Transitions.standard, 0)
        // Each navigation branch sets navigating, derives the next state from the current one,
        // stores it with update, then publishes the navigator to its host, in that order.
        15 -> {
            val navigator = Navigation.navigator
            navigator.navigating = true
            val state = navigator.current()
            navigator.update(state.back())
            NavigationSync.publish(navigator, navigator.host as NavigationHost)
            Unit
        }
        // Branches 16 and 19 perform the same step, opening Screen.Library.
        16 -> {
            val navigator = Navigation.navigator
            navigator.navigating = true
            val state = navigator.current()
            navigator.update(state.open(Screen.Library))
            NavigationSync.publish(navigator, navigator.host as NavigationHost)
            Unit
        }
        17 -> {
            val navigator = Navigation.navigator
            navigator.navigating = true
            val state = navigator.current()
            navigator.update(state.home())
            NavigationSync.publish(navigator, navigator.host as NavigationHost)
            Unit
        }
        18 -> {
            val navigator = Navigation.navigator
            navigator.navigating = true
            val state = navigator.current()
            navigator.update(state.reset(true))
            NavigationSync.publish(navigator, navigator.host as NavigationHost)
            Unit
        }
        19 -> {
            val navigator = Navigation.navigator
            navigator.navigating = true
            val state = navigator.current()
            navigator.update(state.open(Screen.Library))
            NavigationSync.publish(navigator, navigator.host as NavigationHost)
            Unit
        }
        20 -> WallpaperStateStore.buildSnapshot(false, true).value()
        21 -> {
            // Looks up the current section and item. Any result other than FoundResult, or a
            // missing entry, gives null.
            val state = Navigation.navigator.current()
            val result = Catalog.shared.repository().lookup(state.sectionId(), state.itemId)
            (result as? FoundResult)?.entry?.title
        }
        // Branches 22–24 start a new state with the given initial value on every call.
        22 -> mutableStateOf("Menu")
        23 -> mutableStateOf("")
        24 -> mutableStateOf<Any?>(null)
        // Branch 25 always throws instead of returning a value.
        25 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        26 -> {
            RowActivationKt.stepCountLocal
            0
        }
        27 -> MultiLambda(29)
        28 -> {
            ComponentStrings.values
            Unit
        }
        else -> {
            ScreenLocals.local
            null
        }
    }
}
