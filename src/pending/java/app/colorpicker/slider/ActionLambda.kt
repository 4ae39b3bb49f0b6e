/*
 * Runs one of fifteen numbered actions, or a fallback for any other variant, on the object stored
 * in captured. The variant decides what type captured is cast to, so the two must match or the
 * cast throws. Variants 13 and the fallback also accept null. Some actions create app folders or
 * fetch preferences or system services. Others forward a URI to the callback from CallbackHolder
 * or compute a value from the captured object's state.
 */
package app.colorpicker.slider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.Uri
import app.animation3.BrushFactory
import app.esde2.ReconnectState
import app.events.ObservedStateSet
import app.events.ValueMapKt
import app.game.flow.CompanionMode
import app.game.flow.LaunchState
import app.launcher4.BackgroundStorageHost
import app.launcher4.JingleLoader
import app.library5.CallbackHolder
import app.library5.DataSheetData
import app.library5.FrameDelayAnimator
import app.library5.LibrarySetupPrompt
import app.library5.LibraryThemeListDefaults
import app.library5.LibraryUiState
import app.library5.LocalCoveredState
import app.library5.PendingAction
import app.library5.SizeScaler
import app.library5.StateHolder3
import app.obsanix.HolderState
import config.PrefsHost
import config.ThemeSettingsSync

class ActionLambda(@JvmField val variant: Int) : () -> Any? {
    @JvmField
    var captured: Any? = null

    override fun invoke(): Any? {
        when (this.variant) {
            0 -> {
                // Later picks will keep the slider brightness instead of the picked color's value.
                val lVar = this.captured as PickerState
                lVar.keepBrightness = true
                return kotlin.Unit
            }
            1 -> {
                val arg = this.captured as Array<*>
                // Variants 1 and 2 only return an iterator over the captured array or iterable.
                return arg.iterator()
            }
            2 -> {
                val r = this.captured as Iterable<*>
                return r.iterator()
            }
            3 -> {
                val t = this.captured as JingleLoader
                // The folder is created only when missing, and the File is returned either way.
                val customIconsDir = java.io.File(t.context.filesDir, "custom_icons")
                if (!customIconsDir.exists()) {
                    customIconsDir.mkdirs()
                }
                return customIconsDir
            }
            4 -> {
                val r = this.captured as BackgroundStorageHost
                // Same pattern as variant 3, for the folder backgrounds directory.
                val buildString = java.io.File(r.context.filesDir, "folder_backgrounds")
                if (!buildString.exists()) {
                    buildString.mkdirs()
                }
                return buildString
            }
            5 -> {
                val accessibilityServiceProxy = this.captured as ObservedStateSet
                // Returns the unwrapped fetched value, or null.
                return ValueMapKt.unwrap(accessibilityServiceProxy.fetch()) as HolderState?
            }
            6 -> {
                val q = this.captured as PrefsHost
                return q.context.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE)
            }
            7 -> {
                val context = this.captured as ThemeSettingsSync
                // A failure to obtain the manager yields null.
                return runCatching {
                    AppWidgetManager.getInstance(context.context)
                }.getOrNull()
            }
            8 -> {
                val b2 = this.captured as DataSheetData
                // Completes the captured object with null and returns Unit.
                b2.complete(null)
                return kotlin.Unit
            }
            9 -> {
                val colorFloat5 = this.captured as BrushFactory
                // valueState must hold a Number; it is returned as a Float.
                return (colorFloat5.valueState.value as Number).toFloat()
            }
            10 -> {
                val libraryHeader = this.captured as LibrarySetupPrompt
                val callback = CallbackHolder.getCallback()
                // Without a registered callback nothing happens. A null pickerHint is passed to
                // the callback as a null Uri.
                if (callback != null) {
                    val pickerHint = libraryHeader.pickerHint
                    callback.invoke(pickerHint?.let { Uri.parse(it) })
                }
                return kotlin.Unit
            }
            11 -> {
                val sizeUnit = this.captured as SizeScaler
                // For example, a density scale of 2 and a scale of 1.5 give (2 + 5) * 1.5 = 10.5.
                return (sizeUnit.density.scale + 5.0f) * sizeUnit.scale
            }
            12 -> {
                val action = this.captured as PendingAction
                // True while a pending value is set.
                return action.pending.value != null
            }
            13 -> {
                val uiState = this.captured as ReconnectState?
                LibraryUiState.loading.value = null
                LibraryUiState.error.value = null
                if (uiState != null) {
                    val callback = CallbackHolder.getCallback()
                    if (callback != null) {
                        val nextTreeUri = uiState.nextTreeUri
                        // Only content URIs are handed on.
                        val nextTreeUri2 = if (nextTreeUri?.startsWith("content://") == true) nextTreeUri else null
                        callback.invoke(nextTreeUri2?.let { Uri.parse(it) })
                    }
                } else {
                    // With no reconnect state, the theme list defaults are reset instead of
                    // calling back.
                    LibraryThemeListDefaults.defaults.reset()
                }
                return kotlin.Unit
            }
            14 -> {
                val map = this.captured as FrameDelayAnimator
                // True only when every value is true. An empty map also gives true, and a
                // non-Boolean value fails the cast.
                return map.stateMap.values.all { it as Boolean }
            }
            else -> {
                val it = this.captured as StateHolder3?
                val z = !((it == null || !it.state.value) && LaunchState.getMode() == CompanionMode.Actions)
                val size = LocalCoveredState
                return z
            }
        }
    }
}
