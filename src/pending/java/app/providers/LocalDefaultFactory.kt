/*
 * Maps an integer kind to a default value or an action, run as a no-argument function. Kinds 0 to
 * 5 throw, some kinds build fresh values, some act on shared app state and return Unit, others
 * read shared values. Any unlisted kind returns Unit.
 */
package app.providers

import android.hardware.input.InputManager
import android.util.Log
import android.view.InputEvent
import androidx.compose.runtime.mutableStateOf
import app.defaults.ColorDefaults
import app.defaults.LayoutDefaults
import app.defaults.ShapeDefaults
import app.defaults.SpacingDefaults
import app.defaults.TypographyDefaults
import app.drawer.AppDrawerItemsState
import app.games.GameElement
import app.importing.ImportProgress
import firstrun.ImportStateHolder
import input.shizuku.InputHolder
import app.layout.ScreenMetrics
import app.model.DefaultElement
import app.model.ElementWrapper
import app.navigation.NavigationHelper
import app.screens.HomeRoute
import app.screens.RefreshAction
import app.settings.FeatureFlags
import app.settings2.SettingsRows
import app.settings2.SystemArtRows
import app.state.AppDrawerState
import app.filecache.ThemeUiState
import firstrun.FirstRunStateHolder
import jr.brian.home.util.shizuku.InputService
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * kind is fixed at construction; invoke reruns its branch on every call, and nothing is cached
 * between calls.
 */
class LocalDefaultFactory(private val kind: Int) : () -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        when (kind) {
            // error always throws IllegalStateException, so the return never completes; kinds 0 to
            // 5 differ only in their message.
            0 -> return error("TabAnimationManager not provided")
            1 -> return error("ThemeManager not provided")
            2 -> return error("WallpaperManager not provided")
            3 -> return error("FrontendWallpaperManager not provided")
            4 -> return error("No WhatsNewManager provided")
            5 -> return error("No WidgetPageAppManager provided")
            6 -> return ElementWrapper(DefaultElement, 0)
            7 -> return ElementWrapper(DefaultElement, 0)
            8 -> return ElementWrapper(GameElement, 0)
            // Any running import is stopped first: it is marked cancelled, its running flag
            // cleared and a final progress posted. Then the drawer state is marked dirty, set to
            // its normalized snapshot and saved. With no active import, only the save path runs.
            9 -> return run {
                    val state = FeatureFlags.state
                    val session = ImportStateHolder.activeImport.value
                    if (session != null) {
                        session.cancelled = true
                        session.running.value = false
                        session.progress.value = ImportProgress(null, null, false, 63)
                    }
                    state.dirty = true
                    state.update(AppDrawerState.normalized(state.snapshot()))
                    // The cast throws ClassCastException if items is not an AppDrawerItemsState.
                    FirstRunStateHolder.save(state, state.items as AppDrawerItemsState)
                    Unit
                }
            10 -> return run {
                    // The safe call skips everything when no callback is set; otherwise it is
                    // invoked with null.
                    RefreshAction.callback()?.invoke(null)
                    Unit
                }
            // Reading the value only forces class initialization
            11 -> return run {
                    SystemArtRows.rowHeight
                    Unit
                }
            // Like kind 9 but replaces the snapshot with its defaults and leaves any import
            // untouched.
            12 -> return run {
                    val state = FeatureFlags.state
                    state.dirty = true
                    state.update(state.snapshot().defaults())
                    FirstRunStateHolder.save(state, state.items as AppDrawerItemsState)
                    Unit
                }
            13 -> return mutableStateOf<Any?>(null)
            14 -> return mutableStateOf(false)
            // Reading the value only forces class initialization
            15 -> return run {
                    SettingsRows.rowHeight
                    Unit
                }
            16 -> return run {
                    ThemeUiState.onConfirm()
                    Unit
                }
            17 -> return run {
                    NavigationHelper.navigate(FeatureFlags.state, HomeRoute)
                    Unit
                }
            // Builds a descriptor named kotlin.Unit of OBJECT kind with no annotations; this
            // builder needs the InternalSerializationApi opt-in.
            18 -> return buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT) {
                    annotations = emptyList()
                }
            19 -> return run {
                    InputHolder.reset()
                    Unit
                }
            20 -> return run {
                    InputService.trackedEvents
                    // getInstance is a hidden API, so it is looked up by reflection
                    try {
                        // getInstance is static, so null is the receiver; as? gives null instead
                        // of throwing on a wrong type, and any reflection failure is logged and
                        // also gives null.
                        InputManager::class.java.getMethod("getInstance").invoke(null) as? InputManager
                    } catch (e: Exception) {
                        Log.e("InputService", "Failed to get InputManager instance", e)
                        null
                    }
                }
            21 -> return run {
                    InputService.trackedEvents
                    try {
                        // Returns the reflected Method itself, not a call to it; a missing method
                        // is logged and gives null.
                        InputManager::class.java.getMethod("injectInputEvent", InputEvent::class.java, Int::class.java)
                    } catch (e: Exception) {
                        Log.e("InputService", "Failed to get injectInputEvent method", e)
                        null
                    }
                }
            // True only for widths strictly below 2450: 2000 gives true here but false for kind
            // 23, and exactly 2450 gives false.
            22 -> return ScreenMetrics.screenWidth.floatValue < 2450.0f
            23 -> return ScreenMetrics.screenWidth.floatValue < 1650.0f
            // Kinds 24 to 28 return each defaults object's value as read at call time.
            24 -> return LayoutDefaults.value
            25 -> return SpacingDefaults.value
            26 -> return ColorDefaults.value
            27 -> return TypographyDefaults.value
            28 -> return ShapeDefaults.value
            else -> return Unit
        }
    }
}
