/*
 * Wraps many small callbacks in one class that can be called as a zero-argument function, choosing
 * which one to run by an integer selector fixed at construction. The caller stores up to three
 * values in the untyped slots first, second and third, then calls invoke. The chosen branch casts
 * those slots back to the types it expects, so each selector only works with its own fixed slot
 * types and order. Most branches update Compose state or call back into launcher objects and
 * return Unit. A few build and return a value instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import app.cleanup.EsdeCleanupRunner
import app.core2.CompletionCallback
import app.core2.ContextHolder
import app.core2.ScriptManager
import app.core2.SettingsStore as CoreSettingsStore
import app.display.HandleState
import app.emulator.option.EmulatorOption
import app.glyph.GameCommand
import app.glyph.GameKonfettiConfig
import app.glyph.KonfettiType
import app.launcher.AppFilterController
import app.launcher.FolderItemsState
import app.launcher.GlyphController
import app.launcher.LandatroManager
import app.launcher.NameStore
import app.launcher.PrefsHelper
import app.launcher.SettingsStore
import app.locals.BackgroundMediaPicker
import app.locals.WallpaperType
import app.model2.AppInfo
import app.jalvotec.PinnedRomInfo
import app.home.tasks.ReleaseAsset
import app.prefs.LaunchTrigger
import app.prefs.PrefsState
import app.prefs.WallpaperToggleTarget
import app.ui.compose3.SuspendBlock
import app.ui.screens.GamePadScreen
import app.viewmodel.ContentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TooltipState

/**
 * Instances are meant to be passed wherever a () -> Any? callback is accepted. The selector cannot
 * change after construction, but the slots can be reassigned before invoke.
 */
class SwitchAction : () -> Any? {
    /**
     * Selectors 0 to 28 each have their own branch in invoke. Any other value, negative ones
     * included, falls into the final konfetti-type branch.
     */
    val selector: Int
    /**
     * These slots are untyped and are only checked at invoke time. If a slot holds the wrong type
     * for the selector, the branch's cast throws rather than the constructor.
     */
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
     * All slots start as null here, so they must be assigned before invoke for any branch that
     * casts them to a non-null type. Branch 11's first slot is an exception, because it casts to
     * Float? and accepts null.
     */
    constructor(selector: Int) {
        this.selector = selector
        this.first = null
        this.second = null
        this.third = null
    }

    /**
     * Branches 3, 4, 5, 7, 14 and 20 return their own result. Every other branch falls through to
     * return Unit.
     */
    override fun invoke(): Any? {
        // The trailing else branch covers every selector not listed, so invoke never skips work
        // for an unknown selector.
        when (selector) {
            // The version string is saved under "last_seen_version" with apply, which commits the
            // change in memory at once and writes it to disk later. The dialog handle is dismissed
            // only after the state flag has been cleared.
            0 -> { val self = first as SettingsStore; val currentBuildVersion = second as String; val handle = third as HandleState; self.state.value = false; val settings = self.prefs; settings.edit().putString("last_seen_version", currentBuildVersion).apply(); handle.dismiss() }
            // An index of -1 is the reset value here, set at the same time as the system name is
            // copied from the pinned ROM.
            1 -> { val self = first as PinnedRomInfo; val index = second as MutableIntState; val system = third as MutableState<String?>; index.intValue = -1; system.value = self.systemName }
            // The callback sees the ROM before the menu state is cleared to null.
            2 -> { val callback = first as (PinnedRomInfo) -> Unit; val rom = second as PinnedRomInfo; val menu = third as MutableState<PinnedRomInfo?>; callback(rom); menu.value = null }
            3 -> return OperationKt.a(first as Anchor, second as SlotWriter, third as OperationErrorContext)
            4 -> return AwaiterQueue.a(first as AwaiterQueue.Awaiter, second as AwaiterQueue, third as kotlin.jvm.internal.v_2)
            // The expand coroutine is launched only when the check on the first sheet against
            // SheetValue.Expanded yields true. The branch returns true either way.
            5 -> { val soundManager = first as SheetState; val scope = second as CoroutineScope; val landatroManager = third as SheetState; if ((soundManager.d.d(SheetValue.Expanded) as Boolean)) { scope.launch { landatroManager.expand() } }; return true }
            // When the tooltip is not visible, nothing is launched and the focus flag keeps its
            // current value.
            6 -> { val state = first as TooltipState; val scope = second as CoroutineScope; val isFocused = third as MutableState<Boolean>; if (state.isVisible) { scope.launch(block = SuspendLambda2(state, null, 4)); isFocused.value = false } }
            7 -> { val self = first as State<*>; val state = second as LazyListState; val scrollableState = third as LazyItemScope; val content = self.value as LazyListScope; val range = state.e.f.value as y8.g_2; val keyIndexMap = g0.o1_2(range, content); val provider = e0.n_2(); provider.a = state; provider.b = content; provider.c = scrollableState; provider.d = keyIndexMap; return provider }
            // The three callbacks run in this fixed order, and the clipboard callback always
            // receives true.
            8 -> { val onComplete = first as () -> Unit; val onClearClipboard = second as (Boolean) -> Unit; val onScanFolder = third as () -> Unit; onComplete(); onClearClipboard(true); onScanFolder() }
            // This toggles the folder: if the state currently reads true, setExpanded(false) is
            // called, and the callback runs afterwards.
            9 -> { val self = first as FolderItemsState; val paginationViewContext = second as () -> Unit; val sourceLogicManager = third as State<Boolean>; self.setExpanded(!sourceLogicManager.value); paginationViewContext() }
            // A different wallpaper is chosen only while the current type is ESDE. For example,
            // with target LOCAL_GIF and a saved gif URI, that GIF is applied. With no saved gif
            // URI, the picker opens instead. SOLID_COLOR applies type NONE with a null URI. In any
            // other current state, the ESDE wallpaper is restored. onCancel runs last on every
            // path.
            10 -> { val backgroundMediaPicker = first as BackgroundMediaPicker; val onCancel = second as () -> Unit; val detail = third as State<PrefsState>; val state = backgroundMediaPicker.currentState(); val targetFilter = detail.value.wallpaperToggleTarget; if (state.wallpaperType == WallpaperType.ESDE) { when(targetFilter) { WallpaperToggleTarget.ESDE_ASSETS -> backgroundMediaPicker.openMediaPicker() ; WallpaperToggleTarget.LOCAL_IMAGE -> { val imgUri = backgroundMediaPicker.imageUri.value; if (imgUri != null) { backgroundMediaPicker.applyWallpaper(imgUri, WallpaperType.IMAGE) } else { backgroundMediaPicker.openMediaPicker() } }; WallpaperToggleTarget.LOCAL_GIF -> { val gifUri = backgroundMediaPicker.gifUri.value; if (gifUri != null) { backgroundMediaPicker.applyWallpaper(gifUri, WallpaperType.GIF) } else { backgroundMediaPicker.openMediaPicker() } }; WallpaperToggleTarget.LOCAL_VIDEO -> { val vidUri = backgroundMediaPicker.videoUri.value; if (vidUri != null) { backgroundMediaPicker.applyWallpaper(vidUri, WallpaperType.VIDEO) } else { backgroundMediaPicker.openMediaPicker() } }; WallpaperToggleTarget.SOLID_COLOR -> backgroundMediaPicker.applyWallpaper(null, WallpaperType.NONE) }} else { backgroundMediaPicker.restoreEsdeWallpaper() }; onCancel() }
            // A null opacity falls back to 80, giving 80.0f; an opacity of 55 gives 55.0f.
            11 -> { val opacity = first as Float?; val value = second as MutableFloatState; val selectedRom = third as MutableState<Boolean>; value.floatValue = (opacity ?: 80).toFloat(); selectedRom.value = false }
            12 -> { val self = first as NameStore; val rom = second as String; val platformViewContext = third as () -> Unit; self.setName(rom); platformViewContext() }
            // Focus is requested only when the flag is true; otherwise the callback runs in its
            // place.
            13 -> { val self = first as FocusRequester; val platformViewContext = second as () -> Unit; val hostComposeHelper = third as State<Boolean>; if (hostComposeHelper.value) { self.requestFocus() } else { platformViewContext() } }
            // The count comes from whatever number the third-slot function returns, truncated to
            // Int. For example, a Long 12 becomes 12, and so does a Double 12.9.
            14 -> { val self = first as State<*>; val key = second as State<*>; val quaternary = third as () -> Any?; val itemContent = self.value as Function4<*, *, *, *, *>; val keyFactory = key.value as (Any?) -> Any?; val count = (quaternary() as Number).toInt(); val content = h0.s_2(); content.c = itemContent; val intervals = g0.o1_2(); val interval = h0.n_2(); interval.a = keyFactory; interval.b = itemContent; intervals.a(count, interval); content.d = intervals; return content }
            // Here the handle sits in the third slot and the callback in the second. The step
            // counter is reset to 0 before dismissing and completing.
            15 -> { val self = first as CompletionCallback; val currentRom = third as HandleState; val onComplete = second as () -> Unit; self.step = 0; currentRom.dismiss(); onComplete() }
            // Toast durations 0 and 1 are Android's short and long lengths. The dialog is
            // dismissed only when script creation succeeds, and a failure shows the returned
            // message for longer.
            16 -> { val contextHolder = first as ContextHolder; val context = second as Context; val state = third as CompletionCallback; val perspective = contextHolder.scriptsPath(); val contentState = ScriptManager.createScripts(File(perspective)); if(contentState.success) { Toast.makeText(context, "Scripts created successfully!", 0).show(); state.dismiss() } else { Toast.makeText(context, contentState.message, 1).show() } }
            // Only the emulator's id and command reach the selection callback. The closing
            // callback runs afterwards.
            17 -> { val onEmulatorSelected = first as (Any?, Any?) -> Unit; val emulator = second as EmulatorOption; val romPath = third as () -> Unit; onEmulatorSelected(emulator.id, emulator.command); romPath() }
            // The float is truncated when stored: 180.7 becomes 180. That value is written both to
            // the in-memory settings copy and to preferences under
            // "rom_search_detail_image_height_dp".
            18 -> { val adder = first as CoreSettingsStore; val adapter = second as MutableFloatState; val selectedRom = third as MutableState<Boolean>; val value = adapter.floatValue.toInt(); adder.state.value = adder.state.value.copy(priteNexDetailImageHeightDp = value); PrefsHelper.writeInt(adder.prefs, "rom_search_detail_image_height_dp", value); selectedRom.value = false }
            // With no ROM paths configured, nothing happens and the flag stays as it was.
            19 -> { val state = first as ContentState; val drawerState = second as State<PrefsState>; val data = third as MutableState<Boolean>; if (drawerState.value.romsPaths.isNotEmpty()) { data.value = true; state.scanRoms() } }
            // Returns null when no rectangle is computed. Otherwise a zero size throws
            // IllegalStateException, and a non-zero size returns the rectangle shifted by the
            // negated offset, so an offset of (10, 20) moves it by (-10, -20).
            20 -> { val self = first as i0.g_2; val hostView = second as LayoutCoordinates; val rect = third as () -> Rect?; val rect2 = i0.g_2.d(self, hostView, rect); if (rect2 != null) { val layoutNode = self.b; val size = layoutNode.i; if (size == IntSize.Zero) { throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.") }; val offset = layoutNode.g(rect2, size, IntOffset.Zero); return rect2.translate(-offset) }; return null }
            21 -> { val onLaunch = first as (LaunchTrigger) -> Unit; val device = second as LaunchTrigger; val sink = third as MutableState<Boolean>; onLaunch(device); sink.value = false }
            // Both flags are updated synchronously before the coroutine starts. The coroutine runs
            // in viewModelScope, so it is cancelled if the view model is cleared.
            22 -> { val self = first as ContentState; val isGridComposition = second as MutableState<Boolean>; val query = third as MutableState<Boolean>; isGridComposition.value = false; query.value = true; self.viewModelScope.launch(block = CoroutineBlocks(self, null, 18)) }
            // The same asset is passed to both callbacks, the second-named one first.
            23 -> { val two = first as (ReleaseAsset) -> Unit; val index = second as ReleaseAsset; val one = third as (ReleaseAsset) -> Unit; two(index); one(index) }
            // The scanning flag is cleared and playback is stopped before the cleanup runner
            // starts.
            24 -> { val self = first as LandatroManager; val scanner = second as EsdeCleanupRunner; val isScanning = third as MutableState<Boolean>; isScanning.value = false; self.stopPlayback(); scanner.run() }
            // The app is toggled by its package name, then the handle is dismissed.
            25 -> { val self = first as AppFilterController; val context = second as AppInfo; val state = third as HandleState; self.toggleApp(context.packageName); state.dismiss() }
            // When the gamepad screen reports itself shown, this closes it and resets the index to
            // -1 instead of running the content callback.
            26 -> { val content = first as () -> Unit; val isGrid = second as MutableState<Boolean>; val isQuery = third as MutableIntState; if (GamePadScreen.isShown(isGrid)) { isGrid.value = false; isQuery.intValue = -1 } else { content() } }
            27 -> { val safeContext = first as CoroutineScope; val scrollPosition = second as MutableState<Boolean>; val currentMediaId = third as HandleState; safeContext.launch(block = SuspendBlock(currentMediaId, scrollPosition, null, 13)) }
            // The current config is copied with the new command, stored back into the state, and
            // the same instance is applied. The final else branch does the same but replaces
            // previewTypeName with the konfetti type's name.
            28 -> { val one = first as GameCommand; val selectedRom = second as MutableState<GameKonfettiConfig>; val sink = third as GlyphController; val config = (selectedRom.value as GameKonfettiConfig).copy(command = one); selectedRom.value = config; sink.applyConfig(config) }
            else -> { val one = first as KonfettiType; val selectedRom = second as MutableState<GameKonfettiConfig>; val sink = third as GlyphController; val config = (selectedRom.value as GameKonfettiConfig).copy(previewTypeName = one.name); selectedRom.value = config; sink.applyConfig(config) }
        }
        // This is reached by every branch that does not return early, including the final else
        // branch.
        return Unit
    }

}
