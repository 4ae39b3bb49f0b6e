@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import app.display.HandleState
import app.emulator.option.EmulatorOption
import app.glyph.GameCommand
import app.glyph.GameKonfettiConfig
import app.glyph.KonfettiType
import app.launcher.GlyphController
import app.launcher.NameStore
import app.launcher.SettingsStore
import app.locals.BackgroundMediaPicker
import app.locals.WallpaperType
import app.jalvotec.PinnedRomInfo
import app.home.tasks.ReleaseAsset
import app.prefs.LaunchTrigger
import app.prefs.PrefsState
import app.prefs.WallpaperToggleTarget
import app.ui.compose3.SuspendBlock
import app.viewmodel.ContentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.TooltipState

/**
 * One callable whose behaviour is picked by selector. The three untyped slots are cast to whatever
 * the chosen branch expects, so a slot holding the wrong type throws ClassCastException only when
 * invoked.
 */
class SwitchAction : () -> Any? {
    val selector: Int
    var first: Any?
    var second: Any?
    var third: Any?

    constructor(first: Any?, second: Any?, third: Any?, selector: Int) {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves all slots null. Every branch casts at least one slot to a non-null type, so the slots
     * must be assigned before invoke is called.
     */
    constructor(selector: Int) {
        this.selector = selector
        this.first = null
        this.second = null
        this.third = null
    }

    override fun invoke(): Any? {
        // Any selector not listed, including negative values, falls through to the else branch.
        when (selector) {
            // Records this build's version so the notice is not shown again for it. apply() writes
            // asynchronously.
            0 -> { val self = first as SettingsStore; val currentBuildVersion = second as String; val handle = third as HandleState; self.state.value = false; val settings = self.prefs; settings.edit().putString("last_seen_version", currentBuildVersion).apply(); handle.dismiss() }
            1 -> { val self = first as PinnedRomInfo; val index = second as MutableIntState; val system = third as MutableState<String?>; index.intValue = -1; system.value = self.systemName }
            2 -> { val callback = first as (PinnedRomInfo) -> Unit; val rom = second as PinnedRomInfo; val menu = third as MutableState<PinnedRomInfo?>; callback(rom); menu.value = null }
            6 -> { val state = first as TooltipState; val scope = second as CoroutineScope; val isFocused = third as MutableState<Boolean>; if (state.isVisible) { scope.launch(block = SuspendLambda2(state, null, 4)); isFocused.value = false } }
            8 -> { val onComplete = first as () -> Unit; val onClearClipboard = second as (Boolean) -> Unit; val onScanFolder = third as () -> Unit; onComplete(); onClearClipboard(true); onScanFolder() }
            // Targets are switched only while the ESDE wallpaper is active. A local target applies
            // its stored URI, or opens the picker when none is stored. Any other wallpaper type
            // restores ESDE. onCancel runs on every path.
            10 -> { val backgroundMediaPicker = first as BackgroundMediaPicker; val onCancel = second as () -> Unit; val detail = third as State<PrefsState>; val state = backgroundMediaPicker.currentState(); val targetFilter = detail.value.wallpaperToggleTarget; if (state.wallpaperType == WallpaperType.ESDE) { when(targetFilter) { WallpaperToggleTarget.ESDE_ASSETS -> backgroundMediaPicker.openMediaPicker() ; WallpaperToggleTarget.LOCAL_IMAGE -> { val imgUri = backgroundMediaPicker.imageUri.value; if (imgUri != null) { backgroundMediaPicker.applyWallpaper(imgUri, WallpaperType.IMAGE) } else { backgroundMediaPicker.openMediaPicker() } }; WallpaperToggleTarget.LOCAL_GIF -> { val gifUri = backgroundMediaPicker.gifUri.value; if (gifUri != null) { backgroundMediaPicker.applyWallpaper(gifUri, WallpaperType.GIF) } else { backgroundMediaPicker.openMediaPicker() } }; WallpaperToggleTarget.LOCAL_VIDEO -> { val vidUri = backgroundMediaPicker.videoUri.value; if (vidUri != null) { backgroundMediaPicker.applyWallpaper(vidUri, WallpaperType.VIDEO) } else { backgroundMediaPicker.openMediaPicker() } }; WallpaperToggleTarget.SOLID_COLOR -> backgroundMediaPicker.applyWallpaper(null, WallpaperType.NONE) }} else { backgroundMediaPicker.restoreEsdeWallpaper() }; onCancel() }
            // A null opacity falls back to 80, so null gives 80f and 45f stays 45f.
            11 -> { val opacity = first as Float?; val value = second as MutableFloatState; val selectedRom = third as MutableState<Boolean>; value.floatValue = (opacity ?: 80).toFloat(); selectedRom.value = false }
            12 -> { val self = first as NameStore; val rom = second as String; val platformViewContext = third as () -> Unit; self.setName(rom); platformViewContext() }
            13 -> { val self = first as FocusRequester; val platformViewContext = second as () -> Unit; val hostComposeHelper = third as State<Boolean>; if (hostComposeHelper.value) { self.requestFocus() } else { platformViewContext() } }
            17 -> { val onEmulatorSelected = first as (Any?, Any?) -> Unit; val emulator = second as EmulatorOption; val romPath = third as () -> Unit; onEmulatorSelected(emulator.id, emulator.command); romPath() }
            // With no ROM paths configured, nothing happens and the flag stays unchanged.
            19 -> { val state = first as ContentState; val drawerState = second as State<PrefsState>; val data = third as MutableState<Boolean>; if (drawerState.value.romsPaths.isNotEmpty()) { data.value = true; state.scanRoms() } }
            21 -> { val onLaunch = first as (LaunchTrigger) -> Unit; val device = second as LaunchTrigger; val sink = third as MutableState<Boolean>; onLaunch(device); sink.value = false }
            22 -> { val self = first as ContentState; val isGridComposition = second as MutableState<Boolean>; val query = third as MutableState<Boolean>; isGridComposition.value = false; query.value = true; self.viewModelScope.launch(block = CoroutineBlocks(self, null, 18)) }
            // Both callbacks receive the same asset, two before one.
            23 -> { val two = first as (ReleaseAsset) -> Unit; val index = second as ReleaseAsset; val one = third as (ReleaseAsset) -> Unit; two(index); one(index) }
            27 -> { val safeContext = first as CoroutineScope; val scrollPosition = second as MutableState<Boolean>; val currentMediaId = third as HandleState; safeContext.launch(block = SuspendBlock(currentMediaId, scrollPosition, null, 13)) }
            // copy replaces only the command. State is assigned before applyConfig, so both hold
            // the same config.
            28 -> { val one = first as GameCommand; val selectedRom = second as MutableState<GameKonfettiConfig>; val sink = third as GlyphController; val config = (selectedRom.value as GameKonfettiConfig).copy(command = one); selectedRom.value = config; sink.applyConfig(config) }
            else -> { val one = first as KonfettiType; val selectedRom = second as MutableState<GameKonfettiConfig>; val sink = third as GlyphController; val config = (selectedRom.value as GameKonfettiConfig).copy(previewTypeName = one.name); selectedRom.value = config; sink.applyConfig(config) }
        }
        return Unit
    }

}
