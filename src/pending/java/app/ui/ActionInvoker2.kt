/*
 * Packs many small UI actions into one zero-argument function object. The integer kind picks the
 * action, and the two mutable slots first and second hold its operands, which each branch casts to
 * the types it needs. Callers build an instance, fill the slots (they are var, so they can be
 * reassigned before a later call) and invoke it. A slot of the wrong type fails with a
 * ClassCastException only when invoked. Most branches act for their side effects and return Unit,
 * while several return the result of the call they forward to.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.SharedPreferences
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.scroll.HapticSelectionState
import app.coroutines.CleanerViewModel
import app.landatro.JingleSelection
import app.landatro.LandatroSearch
import app.coroutines.LandatroSearchUiState
import app.launcher.model2.AppInfo
import app.launcher4.AppearanceStores
import app.launcher4.DockSize
import app.launcher4.PreferenceStates
import app.ui2.DismissState
import app.ui2.ScopeHolder
import app.ui2.ScopeRecord
import app.ui.screens.KonfettiOptionContent.OptionKind
import app.belneria.FlingHolder
import app.belneria.ScrollHolder
import app.rss.RssFeed
import app.rss.RssItem
import app.collect.RecomposeScopeHolder
import app.security.ThemeSignatures
import app.security.ThemeTrust
import app.theme.FontHolder
import app.themeeditor.ThemeState
import app.commandpanel.TrustLevel
import app.update.UiCallbacks
import app.ui.compose2.FeedRemoveRequest
import app.ui.compose2.FeedRemoveSource
import app.ui.compose2.Item
import app.ui.compose2.Keyed
import app.ui.compose2.ViewState
import app.util.PreferenceHelper
import coil.decode.ImageDecoderDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ActionInvoker2(
    val kind: Int,
    var first: Any?,
    var second: Any?,
) : () -> Any? {
    /**
     * Leaves both operands null, so they must be assigned before invoke for any kind that casts
     * them to a non-null type, or the cast throws.
     */
    constructor(kind: Int) : this(kind, null, null)

    /**
     * Dispatches on kind. Branches that return early hand back a forwarded or computed result, and
     * all others end at the final return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (first as AppearanceStores).applyDockSize(second as DockSize)
            }
            1 -> {
                // animateScrollToItem suspends, so it is launched in the given scope and invoke
                // returns before the scroll finishes.
                val listState = second as LazyListState
                (first as CoroutineScope).launch {
                    listState.animateScrollToItem(0)
                }
            }
            2 -> {
                (first as PreferenceStates).run {
                    (second as MutableState<Boolean>).value = false
                    // The in-memory flag and the stored preference are both set, so the completed
                    // onboarding stays hidden after the preferences are read again.
                    onboardingCompleted.value = true
                    PreferenceHelper.putBoolean(preferences, "search_onboarding_completed", true)
                }
            }
            3 -> {
                (first as SnapshotStateMap<Any, Any>).run {
                    // A missing index gives null and does nothing. runCatching also swallows a
                    // failing cast of the entry or a failing requestFocus.
                    runCatching {
                        (this[(second as MutableIntState).intValue] as FocusRequester?)?.requestFocus()
                    }
                }
            }
            4 -> {
                (first as AppearanceStores).selectApp((second as AppInfo).packageName)
            }
            // Passes only the option's name string, not the option itself.
            5 -> {
                (first as (String) -> Any?)((second as OptionKind).name)
            }
            6 -> {
                val selectionState = first as State<*>
                (second as JingleSelection).run {
                    // Only entries mapped to true are selected, and false entries do not deselect
                    // anything. Keys may be any Number and are narrowed to Int, so a Long key of 3
                    // selects 3.
                    for (entry in (selectionState.value as ViewState).selected.entries) {
                        val key = (entry.key as Number).toInt()
                        val value = entry.value as Boolean
                        if (value) select(key)
                    }
                }
            }
            7 -> {
                (first as LandatroSearch).run {
                    // The controller is reset first, then the long state held in second is set
                    // back to 0.
                    controller.reset()
                    (second as MutableState<Long>).value = 0L
                }
            }
            8 -> {
                // getText gives null when the clipboard holds no text, and the previous value is
                // then left unchanged.
                val clipboard = first as ClipboardManager
                (second as MutableState<String>).run { clipboard.getText()?.text?.let { this.value = it } }
            }
            9 -> {
                (first as ClipboardManager).setText(AnnotatedString((second as RssFeed).url))
            }
            10 -> {
                val item = first as RssItem
                (second as MutableState<String>).run { if (item.videoUrl.isNotEmpty()) this.value = item.videoUrl }
            }
            11 -> {
                (first as ExoPlayer).run {
                    // Toggles playback; the flag follows the new playWhenReady.
                    playWhenReady = !playWhenReady
                    (second as MutableState<Boolean>).value = playWhenReady
                }
            }
            12 -> {
                // Kinds 12 to 16 and 23 only forward both operands to runtime or library helpers
                // and return their results as invoke's result.
                return ComposerImpl.f(first as ComposerImpl, second as MovableContentStateReference)
            }
            13 -> {
                return NextFrameEndCallbackQueue.a(first as NextFrameEndCallbackQueue, second as () -> Any?)
            }
            14 -> {
                return Recomposer.e(first as RecomposeScopeHolder, second as ControlledComposition)
            }
            15 -> {
                return RetainKt.a(first as RetainedValueHolder, second as RetainedValuesStore)
            }
            16 -> {
                return CompositionErrorContextImpl.a(first as CompositionErrorContextImpl, second)
            }
            17 -> {
                val haptic = first as HapticSelectionState
                (second as CleanerViewModel).run {
                    // The selection is dismissed before the UI state is replaced by a fresh
                    // default LandatroSearchUiState, which drops the previous state.
                    haptic.dismiss()
                    uiState.value = LandatroSearchUiState()
                }
            }
            18 -> {
                val prefs = first as SharedPreferences
                (second as HapticSelectionState).run {
                    // The flag is written with apply, which saves asynchronously, and the
                    // selection is dismissed afterwards either way.
                    val editor = prefs.edit()
                    editor.putBoolean("landatro_info_seen", true)
                    editor.apply()
                    dismiss()
                }
            }
            19 -> {
                val holder = first as CleanerViewModel
                val folder = second as String
                val callbacks = UiCallbacks(25)
                // currentFolder acts as a busy marker. While it is non-null a second call does
                // nothing, so only one removal is started at a time.
                if (holder.currentFolder.value == null) {
                    holder.currentFolder.value = folder
                    // Progress restarts at 0 before the new job begins, and the launched Job is
                    // kept in holder.job.
                    holder.progress.value = 0.0f
                    holder.job = holder.viewModelScope.launch {
                        holder.removeFolder(folder, callbacks)
                    }
                }
            }
            20 -> {
                val holder = first as ThemeState
                val font = second as FontHolder
                val source = holder.source
                val app = source.context
                val fileName = font.fileName
                // Returns an input stream over the theme font, or null. runCatching also turns any
                // exception from the provider into null.
                return runCatching {
                    // When a theme is already active the provider is not asked at all.
                    if (source.activeTheme() != null) return@runCatching null
                    // For a fileName of a.ttf the content URI path becomes fonts/a.ttf.
                    val path = "fonts/$fileName"
                    val uri = Uri.Builder().scheme("content").authority("com.example.commandpannel.theme").path(path).build()
                    // openFileDescriptor can return null for a missing file, which also yields
                    // null.
                    val fd = app.contentResolver.openFileDescriptor(uri, "r") ?: return@runCatching null
                    // Fonts are only read from a provider that is not untrusted.
                    if (ThemeTrust.classify(ThemeSignatures.read(app)) == TrustLevel.Untrusted) {
                        // The descriptor is closed here because no stream will take ownership of
                        // it on this path.
                        fd.close()
                        return@runCatching null
                    }
                    // The stream takes ownership of fd and closes it when the caller closes the
                    // stream.
                    ParcelFileDescriptor.AutoCloseInputStream(fd)
                }.getOrNull()
            }
            21 -> {
                val sheetState = first as SheetState
                // The suspend call is launched only when the state accepts PartiallyExpanded. True
                // is returned either way, before any animation runs.
                if (sheetState.d.d.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    (second as CoroutineScope).launch { sheetState.partialExpand() }
                }
                return true
            }
            22 -> {
                val value = first as ScopeHolder
                val record = second as ScopeRecord
                // When the holder is not the current one, every equal entry is removed and the
                // scope is invalidated. A null scope means only the list changes.
                if (value != record.current) {
                    record.items.removeAll { it == value }
                    record.scope?.invalidate()
                }
            }
            23 -> {
                return ImageDecoderDecoder.a(first as ImageDecoderDecoder, second as Ref.BooleanRef)
            }
            24 -> {
                (first as ScrollHolder).run { onScroll = second as () -> Unit }
            }
            25 -> {
                (first as FlingHolder).run { onFling = second as (Any?, Any?) -> Any? }
            }
            26 -> {
                val scope = first as CoroutineScope
                val state = second as DismissState
                // show suspends, so it is launched and true is returned at once.
                scope.launch { state.show() }
                return true
            }
            27 -> {
                val callback = first as (Item) -> Any?
                val nav = second as Keyed
                // The Keyed object's key is wrapped in a new Item before the callback receives it.
                val key = nav.key()
                callback(Item().apply { this.key = key })
            }
            28 -> {
                (first as (FeedRemoveRequest) -> Any?)(FeedRemoveRequest((second as FeedRemoveSource).id))
            }
            else -> {
                (first as (Any?) -> Any?).invoke(second)
            }
        }
        // Side-effect branches and the fallback for any kind outside 0 to 28, which calls first
        // with second, end here returning Unit.
        return Unit
    }
}
