/*
 * Bundles many small UI callbacks into one callable class: the integer kind picks a branch of
 * invoke, and element, arg2, arg3 and arg4 hold that branch's captured values, which are cast back
 * to their types on each call. Only the four-argument constructor fills the fields, and it fixes
 * kind to 3. The kind-only constructor leaves all four fields null, so they must be assigned
 * before invoke or the non-null casts in most branches fail. Branches return Unit, except 1, 6 and
 * 18, which return a value computed from their captures.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.background.saveWallpaper
import app.options.AppActions
import app.esde2.EsdeSettings
import app.feed.Item
import app.filecache.ResourceCache
import app.filecache.ThemeEntry
import app.launcher.SettingsLoader
import app.launcher.model2.AppInfo
import app.launcher4.AppComponent
import app.launcher4.FilterItem
import app.launcher4.ItemArranger
import app.launcher4.JingleController
import app.library.CommonKt
import app.library.ComposeHelpers
import app.ixtelor.theme.ThemeLooks
import app.prefs.GameInfo
import app.presentation.PresentationHolder
import app.providers.AppViewModel
import app.providers.MediaType
import app.readers.LookReaders
import app.result.RssUIState
import app.rss.RssFeed
import app.rss.RssItem
import app.scroll.HapticSelectionState
import app.pritenex.PriteNexViewModel
import app.search.ViewModelHolder
import app.settings.SettingsResources
import app.settings.SettingsState
import app.store.GameStore
import app.jingle.model.HomeTab
import app.ui.compose2.ReaderEntry
import app.ui.compose2.RssReaderState
import app.ui.compose2.SettingsHolder
import app.viewmodel.RssViewModel
import app.coroutines.WidgetViewModel

import jr.brian.home.esde.ui.PriteNexResultsActivity

/**
 * A set of small actions sharing one class: [kind] selects the action, which works on
 * up to four captured values.
 */
class DialogActionLambda : () -> Any? {
    /**
     * First captured value; its type depends on kind, and each branch casts it again when invoked.
     */
    @JvmField
    var element: Any? = null

    @JvmField
    var arg2: Any? = null

    @JvmField
    var arg3: Any? = null

    @JvmField
    var arg4: Any? = null

    /**
     * Set once at construction; any value outside 0..28 falls into the final else branch.
     */
    @JvmField
    val kind: Int

    constructor(element: CoroutineScope, arg2: MutableState<*>, arg3: MutableState<*>, arg4: SheetState) {
        kind = 3
        this.element = element
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun invoke(): Any? {
        val unit = Unit
        when (kind) {
            // Builds a custom theme Item. When the default color is chosen, colorOverride is null,
            // so details is true and both color slots take the base color. Otherwise the accent
            // color fills both slots and details is false. The id is "custom_" plus the current
            // millisecond time, so two calls in the same millisecond get the same id.
            0 -> {
                val onThemeSelected = element as (Item) -> Unit
                val customBase = arg2 as MutableState<*>
                val useDefaultColor = arg3 as MutableState<*>
                val renderingAccentColor = arg4 as State<Color>
                val base = SheetStateHelpers.baseColor(customBase)
                val colorOverride = if (SheetStateHelpers.usesDefaultColor(useDefaultColor)) null else renderingAccentColor.value
                val details = colorOverride == null
                val color = colorOverride ?: base
                val asset = ComposeHelpers.concat("custom_", System.currentTimeMillis())
                onThemeSelected.invoke(
                    Item(
                        asset,
                        null,
                        "Custom Theme",
                        base,
                        color,
                        color,
                        true,
                        details
                    )
                )
                return unit
            }
            // Theme previews load only while the settings state is enabled; otherwise arrange gets
            // null. arrange's result is the value this branch returns.
            1 -> {
                val context = element as Context
                val themeMenuB = arg3 as ItemArranger
                val dialogData = arg4 as List<*>
                val previews = arg2 as State<SettingsState>
                val themePreviews = if (previews.value.enabled) SettingsResources.load(context, 'A') else null
                return themeMenuB.arrange(dialogData, themePreviews)
            }
            // Bumping the counter reruns whatever is keyed on refreshTrigger. The snapshot stores
            // the settings as they are at this moment, and stagingFile is raised last.
            2 -> {
                val refreshTrigger = element as MutableIntState
                val updateEvent = arg2 as State<SettingsState>
                val iconRefreshKey = arg3 as MutableState<Any?>
                val stagingFile = arg4 as MutableState<Boolean>
                refreshTrigger.intValue++
                iconRefreshKey.value = updateEvent.value.snapshot()
                stagingFile.value = true
                return unit
            }
            // Both flags drop at once, while hide is a suspend call and runs in the scope, so the
            // flags are already false before the sheet finishes hiding.
            3 -> {
                val scope = element as CoroutineScope
                val showResetDialog = arg2 as MutableState<Boolean>
                val stagingFile = arg3 as MutableState<Boolean>
                val sheetState = arg4 as SheetState
                showResetDialog.value = false
                stagingFile.value = false
                scope.launch { sheetState.hide() }
                return unit
            }
            // map copies the URLs before the launch, so the coroutine deletes the feeds that were
            // selected at click time. viewModelScope outlives the composition, and the staging
            // value and progress reset without waiting for the deletion.
            4 -> {
                val viewModel = element as RssViewModel
                val selectedUrls = arg3 as SnapshotStateList<RssFeed>
                val stagingFile = arg2 as MutableState<Any?>
                val deletingProgress = arg4 as MutableFloatState
                val list = selectedUrls.map { it.url }
                viewModel.viewModelScope.launch { viewModel.deleteFeeds(list) }
                stagingFile.value = null
                deletingProgress.floatValue = 0.0f
                return unit
            }
            // Replaces the list's contents with exactly the feeds in the current RSS state,
            // dropping earlier entries, then clears the staging value and progress.
            5 -> {
                val existing = element as SnapshotStateList<Any?>
                val dialogData = arg3 as State<RssUIState>
                val stagingFile = arg2 as MutableState<Any?>
                val deletingProgress = arg4 as MutableFloatState
                existing.clear()
                existing.addAll(dialogData.value.feeds)
                stagingFile.value = null
                deletingProgress.floatValue = 0.0f
                return unit
            }
            // Returns the title of the feed that owns the topmost visible item. The index is
            // shifted by 3 when failedTask is set, and by 1 otherwise. Example:
            // firstVisibleItemIndex 5 with failedTask gives index 2, and index 1 with failedTask
            // gives -2, which is clamped to 0. The branch returns null when no item exists, when
            // the item has no feedUrl, or when no feed matches.
            6 -> {
                val failedTask = element as RssItem?
                val listState = arg2 as LazyListState
                val filteredItems = arg3 as List<*>
                val favouriteFeeds = arg4 as State<RssUIState>
                val offset = if (failedTask != null) 3 else 1
                val index = listState.firstVisibleItemIndex - offset
                val item = filteredItems.getOrNull(if (index >= 0) index else 0) as RssItem?
                if (item != null) {
                    val feedUrl = item.feedUrl
                    if (feedUrl != null) {
                        val current = favouriteFeeds.value.feeds.firstOrNull { it.url == feedUrl }
                        return current?.title
                    }
                }
                return null
            }
            // Undoes one layer per call, in a fixed order: the staging flag, then a non-empty
            // string, then a non-null value, and only then onDismiss. Example: with staging true
            // and the text "abc", the first call clears staging, the second clears the text, and
            // the third dismisses if the last value is null.
            7 -> {
                val onDismiss = element as () -> Unit
                val stagingFile = arg2 as MutableState<Boolean>
                val itemForFilePicker = arg3 as MutableState<String>
                val sheetState = arg4 as MutableState<String?>
                if (stagingFile.value) {
                    stagingFile.value = false
                } else if (itemForFilePicker.value.length > 0) {
                    itemForFilePicker.value = ""
                } else if (sheetState.value != null) {
                    sheetState.value = null
                } else {
                    onDismiss.invoke()
                }
                return unit
            }
            // Passes the two captured strings to select, then closes the flag.
            8 -> {
                val viewModel = element as WidgetViewModel
                val scanState = arg3 as String
                val stagingFile = arg4 as String
                val scanQueue = arg2 as MutableState<Boolean>
                viewModel.select(scanState, stagingFile)
                scanQueue.value = false
                return unit
            }
            // Stores element and arg4 as a pair in one state and clears the picker flag.
            9 -> {
                val emptyString = element as String
                val stagingFile = arg4 as String
                val showResetDialog = arg2 as MutableState<Any?>
                val showFilePicker = arg3 as MutableState<Boolean>
                showResetDialog.value = emptyString to stagingFile
                showFilePicker.value = false
                return unit
            }
            // Assigns the three captured animation specs to the sheet state's fields, in the order
            // arg2, arg3, arg4.
            10 -> {
                val component = element as SheetState
                val darkColorScheme = arg2 as FiniteAnimationSpec<Float>
                val colorScheme = arg3 as FiniteAnimationSpec<Float>
                val typography = arg4 as FiniteAnimationSpec<Float>
                component.e = darkColorScheme
                component.f = colorScheme
                component.c = typography
                return unit
            }
            // An expanded sheet that has a partial state steps down to partial expansion while its
            // alpha fades to 0, in two coroutines that run side by side. Any other state hides the
            // sheet fully, and invokeOnCompletion calls onComplete after the hide job ends,
            // including when that job is cancelled.
            11 -> {
                val sheetState = element as SheetState
                val scope = arg2 as CoroutineScope
                val sheetAlphaValue = arg3 as Animatable<Float, AnimationVector1D>
                val onComplete = arg4 as () -> Unit
                if (sheetState.currentValue == SheetValue.Expanded && sheetState.hasPartiallyExpandedState) {
                    scope.launch { sheetAlphaValue.animateTo(0f) }
                    scope.launch { sheetState.partialExpand() }
                } else {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onComplete() }
                }
                return unit
            }
            12 -> {
                val onConfetti = element as (Any?) -> Unit
                val onShake = arg3 as (Any?) -> Unit
                val onWakeFrom = arg4 as (Any?) -> Unit
                val tabSpinId = arg2 as MutableState<Boolean>
                onConfetti.invoke(false)
                onShake.invoke(false)
                onWakeFrom.invoke(emptySet<Any?>())
                tabSpinId.value = false
                return unit
            }
            // Entries and mode are read when the click happens and handed to controller.open in
            // the holder's scope.
            13 -> {
                val holder = element as SettingsHolder
                val rssItem = arg2 as ReaderEntry
                val rssState = arg3 as RssReaderState
                val playbackMode = arg4 as State<*>
                val entries = rssState.entries
                val mode = playbackMode.value
                val scope = holder.scope
                val controller = holder.controller
                scope.launch { controller.open(rssItem, entries, mode) }
                return unit
            }
            // Sets the current wallpaper first, then the slot for its media type. The toast
            // duration 0 is Toast.LENGTH_SHORT.
            14 -> {
                val viewModel = element as AppViewModel
                val featureFlags = arg2 as String
                val wrappedFrame = arg3 as MediaType
                val context = arg4 as Context
                viewModel.setCurrentWallpaper(featureFlags, wrappedFrame)
                // Ordinals 2 and 3 (GIF, video) are kept in their own slots. Every other MediaType
                // goes to the image slot.
                when (wrappedFrame.ordinal) {
                    2 -> viewModel.setGifWallpaper(featureFlags)
                    3 -> viewModel.setVideoWallpaper(featureFlags)
                    else -> viewModel.setImageWallpaper(featureFlags)
                }
                Toast.makeText(context, "Applied Wallpaper", 0).show()
                return unit
            }
            // Saving runs in the given scope, so this call returns before the save ends.
            15 -> {
                val scope = element as CoroutineScope
                val filename = arg2 as Context
                val wallpaperName = arg3 as String
                val imageView = arg4 as MediaType
                scope.launch { saveWallpaper(filename, wallpaperName, imageView) }
                return unit
            }
            // One enabled flag fans out as mute = !enabled to every target. Example: when it is
            // false, all are muted and the presentation player's volume is 0.0. The volume is set
            // only when a presentation and its player exist.
            16 -> {
                val systemUiState = element as AppComponent
                val nextIntentSender = arg2 as ViewModelHolder
                val mediaPlayer = arg3 as JingleController
                val jingleDecay = arg4 as State<Boolean>
                val isEnabled = jingleDecay.value
                systemUiState.setMuted(!isEnabled)
                nextIntentSender.preferences.setMuted(!isEnabled)
                PresentationHolder.current?.player?.volume = if (isEnabled) 1.0f else 0.0f
                mediaPlayer.setMuted(!isEnabled)
                return unit
            }
            // perform does not wait for the launched call, so the haptic feedback does not depend
            // on how long that call takes.
            17 -> {
                val scope = element as CoroutineScope
                val hapticState = arg2 as HapticSelectionState
                val launchIntentForPackage = arg3 as suspend (AppInfo) -> Unit
                val pendingAction = arg4 as AppInfo
                scope.launch { launchIntentForPackage(pendingAction) }
                hapticState.perform()
                return unit
            }
            // Returns a new ResourceCache. The look name must match a ThemeLooks entry, or the !!
            // throws. Loading runs on Dispatchers.IO, and limitedParallelism(2) lets at most two
            // actions run at once.
            18 -> {
                val context = element as Context
                val preferences = arg2 as String
                val builder = arg3 as ArrayList<*>
                val entry = arg4 as EsdeSettings
                val look = ThemeLooks.find(preferences)!!
                val cache = LookReaders.open(context, look)
                return ResourceCache(
                    onAction = { cache.read(look, builder, entry) },
                    loader = cache::preview,
                    context = Dispatchers.IO,
                    action = Dispatchers.IO.limitedParallelism(2)
                )
            }
            // Haptic feedback comes first, then the launch callback gets the entry and the string.
            19 -> {
                val hapticState = element as () -> Unit
                val launchIntent = arg2 as (Any?, Any?) -> Unit
                val rootAction = arg3 as ThemeEntry
                val activity = arg4 as String
                hapticState.invoke()
                launchIntent.invoke(rootAction, activity)
                return unit
            }
            // Only when the item is both enabled and loaded: the state is cleared, the counter is
            // bumped, and the state is then set to the list. Otherwise nothing changes.
            20 -> {
                val item = element as FilterItem
                val filteredItems = arg3 as List<*>
                val items = arg2 as MutableState<Any?>
                val itemCount = arg4 as MutableIntState
                if (item.isEnabled() && item.isLoaded()) {
                    items.value = null
                    itemCount.intValue++
                    items.value = filteredItems
                }
                return unit
            }
            // The dialog closes even when no callback is given. The two floats are read at call
            // time.
            21 -> {
                val onFailedEvent = element as ((Float, Float) -> Unit)?
                val dialogData = arg2 as MutableState<Boolean>
                val intentSender = arg3 as FloatState
                val sizeBytes = arg4 as FloatState
                dialogData.value = false
                if (onFailedEvent != null) {
                    onFailedEvent.invoke(intentSender.floatValue, sizeBytes.floatValue)
                }
                return unit
            }
            // Confirms with the two strings, then runs the reset callback.
            22 -> {
                val onConfirm = element as (Any?, Any?) -> Unit
                val context = arg2 as String
                val snapshot = arg3 as String
                val resetColorRequest = arg4 as () -> Unit
                onConfirm.invoke(context, snapshot)
                resetColorRequest.invoke()
                return unit
            }
            23 -> {
                val scope = element as CoroutineScope
                val imageLoader = arg2 as ImageLoader
                val context = arg3 as PriteNexViewModel
                val notFound = arg4 as GameInfo
                scope.launch { context.downloadCover(imageLoader, notFound) }
                return unit
            }
            // Saves the game as a one-element list, then shows arg4 as a short toast.
            24 -> {
                val settings = element as SettingsLoader
                val game = arg2 as GameInfo
                val filename = arg3 as Context
                val coverFileName = arg4 as String
                GameStore.save(settings, CommonKt.asList(game))
                Toast.makeText(filename, coverFileName, 0).show()
                return unit
            }
            // A non-empty query only resets the input. An empty one posts an event and then closes
            // the activity through closeWithAnimation.
            25 -> {
                val query = element as String
                val activity = arg3 as PriteNexResultsActivity
                val scope = arg4 as CoroutineScope
                val urlState = arg2 as MutableState<*>
                if (query.length > 0) {
                    activity.inputController().reset()
                } else {
                    activity.resultsViewModel().events.post(Unit)
                    PriteNexResultsActivity.closeWithAnimation(scope, urlState as MutableState<Boolean>, 180, activity)
                }
                return unit
            }
            // Works in layers like kind 7: first the staging flag, then a non-empty query, which
            // is emptied along with its results, and finally a view-model reset followed by
            // onDismiss.
            26 -> {
                val viewModel = element as PriteNexViewModel
                val onDismiss = arg3 as () -> Unit
                val stagingFile = arg2 as MutableState<Boolean>
                val searchQuery = arg4 as State<String>
                if (stagingFile.value) {
                    stagingFile.value = false
                } else if (searchQuery.value.length > 0) {
                    val priteNexController = viewModel.controller
                    priteNexController.query.value = ""
                    priteNexController.results.update(null)
                } else {
                    viewModel.reset()
                    onDismiss.invoke()
                }
                return unit
            }
            // The haptic fires right away. onGrant runs in the same coroutine only after helper
            // returns, so it is skipped if helper throws.
            27 -> {
                val hapticState = arg2 as HapticSelectionState
                val scope = arg3 as CoroutineScope
                val helper = element as suspend () -> Unit
                val onGrant = arg4 as () -> Unit
                hapticState.perform()
                scope.launch {
                    helper()
                    onGrant()
                }
                return unit
            }
            // Rebuilds the list as index-tab pairs, for example [a, b] becomes [(0, a), (1, b)].
            // Each element must be a HomeTab, or the cast throws.
            28 -> {
                val dialogData = element as SnapshotStateList<Any?>
                val urls = arg3 as List<*>
                val stagingFile = arg2 as MutableState<Any?>
                val deletingProgress = arg4 as MutableFloatState
                dialogData.clear()
                val list = urls.mapIndexed { index, tab -> index to (tab as HomeTab) }
                dialogData.addAll(list)
                stagingFile.value = null
                deletingProgress.floatValue = 0.0f
                return unit
            }
            else -> {
                // onComplete always runs first; open runs only when an Activity was captured.
                val onComplete = element as () -> Unit
                val intentSender = arg2 as Activity?
                val sizeBytes = arg3 as AppActions
                val optimizedUrl = arg4 as String
                onComplete.invoke()
                if (intentSender != null) {
                    sizeBytes.open(intentSender, optimizedUrl)
                }
                return unit
            }
        }
    }
}
