/*
 * Bundles many unrelated UI event handlers into one zero-argument function object. A constructor
 * captures up to three values plus an integer kind, and invoke casts those slots to the types that
 * kind expects before running the matching handler. Most handlers update Compose state, shared
 * preferences or the clipboard, start activities, or launch coroutines, and then return Unit. Kind
 * 13 returns true, kinds 17 and 22 build and return a provider or content object, and kinds 8 and
 * 9 return whatever their delegate call yields. The meaning and order of the three slots differ
 * per kind, so callers must pass values in exactly the order that kind reads them.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.focus.FocusRequester
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import app.actions.HistoryStore
import app.ui.compose2.ReorderableListState
import app.ui.compose2.RssItem
import app.confetti.ConfettiConfig
import app.confetti.ConfettiStyle
import app.confetti.ConfettiType
import app.coroutines.CleanerViewModel
import app.coroutines.InputViewModel
import app.entries.SelectedEntry
import app.errors.UnmatchedBranchException
import app.esde2.GameFolder
import app.filecache.Choosing
import app.intervals.IntervalList
import app.items.OptionItem
import app.landatro.InputDialogType
import app.landatro.PackNameSwitchMap
import app.launcher4.ConfettiConfigStore
import app.launcher4.LauncherSettingsStore
import app.lazy.ListContent
import app.lazy.ListItemProvider
import app.lazy.ListItemScope
import app.lazy.ListScrollState
import app.library.DismissTask
import app.library.GameRepository
import tasks.SuspendTask
import app.actions.AppInfo
import app.links.HistoryStoreImpl
import app.options.ItemHolder
import app.options.OptionChecks
import app.pages.PagedContent
import app.pages.PagedInterval
import app.pinned.PinnedRomInfo
import app.preview.PreviewController
import app.providers.ItemProvider
import app.ranges.IndexRange
import app.rss.RssFeed
import calvivio.scraper.DialogState
import app.scroll.HapticSelectionState
import app.settings2.StepFocusState
import app.settings2.SupportLink
import app.shell.NoticePoster
import app.shell.util.ScreenHelpers
import app.tasks.QueryTask
import app.theme4.EsdeThemeFolder
import app.ui2.DismissState
import androidx.compose.material3.SheetState
import app.ui2.SheetTask
import androidx.compose.material3.SheetValue
import app.update.InfoItem
import ping.PingServiceConfig
import dock.DockApp
import brian.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.lang.invoke.VarHandle
import java.util.Locale

// Runs one of several UI callbacks, selected by [kind], on the captured values.
class ActionInvoker : () -> Any? {
    /**
     * Chosen once at construction and never changed, so one instance always runs the same handler.
     */
    val kind: Int
    /**
     * The three slots are untyped; each branch of invoke decides what they hold, and the same slot
     * may be a Context in one kind and a state holder in another.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Captures all three values together with the branch selector.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves all three slots null. Any branch that casts a slot to a non-null type will fail with
     * an exception unless the slots are assigned before invoke runs.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind outside 0 to 28, negatives included, falls through to the final else branch.
        when (this.kind) {
            0 -> {
                val settingsStore = this.first as LauncherSettingsStore
                val option = this.second as OptionItem
                val hapticSelectionState = this.third as HapticSelectionState
                // Stores the chosen option's value first and then closes the selection UI, so the
                // setting is saved even if closing has side effects.
                settingsStore.update(option.value)
                hapticSelectionState.close()
                return Unit
            }
            1 -> {
                val scope = this.first as CoroutineScope
                val hapticSelectionState = this.third as HapticSelectionState
                val state = this.second as MutableState<Boolean>
                // Does not wait for the coroutine; the handler returns as soon as the task is
                // launched in the given scope.
                scope.launch(block = SuspendTask(hapticSelectionState, state, null, 5))
                return Unit
            }
            2 -> {
                val style = this.first as ConfettiStyle
                val configState = this.second as MutableState<ConfettiConfig>
                val configStore = this.third as ConfettiConfigStore
                // Builds a copy with only the style changed. The in-memory state is updated before
                // the store is written, so the UI reflects the change even while saving is still
                // in progress.
                val updatedConfig = (configState.value as ConfettiConfig).copy(style = style)
                configState.value = updatedConfig
                configStore.save(updatedConfig)
                return Unit
            }
            3 -> {
                val type = this.first as ConfettiType
                val configState = this.second as MutableState<ConfettiConfig>
                val configStore = this.third as ConfettiConfigStore
                // Stores the enum constant's name rather than the constant itself, so the saved
                // config keeps a plain string for the type.
                val updatedConfig = (configState.value as ConfettiConfig).copy(typeName = type.name)
                configState.value = updatedConfig
                configStore.save(updatedConfig)
                return Unit
            }
            4 -> {
                val feed = this.first as RssFeed
                val selectedUrl = this.second as State<String?>
                val flag = this.third as MutableState<Boolean>
                // Only sets the flag when this feed is the selected one and never clears it; a
                // null selection matches no feed unless the feed's url is also null.
                if (feed.url == selectedUrl.value as String?) {
                    StateUtils.setFlag(flag, true)
                }
                return Unit
            }
            5 -> {
                val context = this.first as Context
                val provider = this.second as ItemProvider
                val running = this.third as MutableState<Boolean>
                // Nothing happens unless every required permission is granted.
                for (index in 0 until 3) {
                    // Only the first three entries of the permission array are checked, and any
                    // one that is not granted ends the handler before the provider is touched.
                    if (ScreenHelpers.checkPermissionGranted(context, PingServiceConfig.BLUETOOTH_PERMISSIONS[index]) != 0) {
                        return Unit
                    }
                }
                // Toggles between start and stop using the current state and then flips it. For
                // example, with running false, start is called and running becomes true.
                if (running.value) {
                    provider.stop()
                } else {
                    provider.start()
                }
                running.value = !running.value
                return Unit
            }
            6 -> {
                val context = this.first as Context
                val hapticSelectionState = this.third as HapticSelectionState
                val seen = this.second as MutableState<Boolean>
                // Writes the seen marker with apply, which commits asynchronously, before closing
                // the sheet and updating the in-memory flag that the UI reads.
                val preferences = context.getSharedPreferences("gaming_launcher_prefs", 0)
                val editor = preferences.edit()
                editor.putBoolean("theme_share_info_seen", true)
                editor.apply()
                hapticSelectionState.close()
                seen.value = true
                return Unit
            }
            7 -> {
                val context = this.first as Context
                val command = this.second as String?
                val message = this.third as String?
                val systemService = context.getSystemService("clipboard") as ClipboardManager
                // The plain-text clip uses a fixed label, and the command is copied even if it is
                // null; the toast then shows the caller-supplied message.
                systemService.setPrimaryClip(ClipData.newPlainText("ADB Command", command))
                Toast.makeText(context, message, 0).show()
                return Unit
            }
            8 -> {
                // Returns the delegate call's result unchanged after casting the three slots to
                // the parameter types it expects.
                return OperationKt.a(this.first as Anchor, this.second as SlotWriter, this.third as OperationErrorContext)
            }
            9 -> {
                // Returns the delegate call's result unchanged, with the third slot cast to a
                // Kotlin Ref.IntRef.
                return AwaiterQueue.a(
                    this.first as AwaiterQueue.Awaiter,
                    this.second as AwaiterQueue,
                    this.third as kotlin.jvm.internal.Ref.IntRef
                )
            }
            10 -> {
                val viewModel = this.first as InputViewModel
                val pendingType = this.second as MutableState<InputDialogType?>
                val input = this.third as MutableState<String>
                val type = pendingType.value as InputDialogType?
                val branch = if (type == null) -1 else PackNameSwitchMap.mapping[type.ordinal]
                if (branch != -1) {
                    // Any mapped value other than 1 through 4 throws, leaving the pending type
                    // set.
                    when (branch) {
                        1 -> viewModel.createEntry(input.value as String)
                        2 -> viewModel.renameEntry(input.value as String)
                        3 -> viewModel.duplicateEntry(input.value as String)
                        4 -> viewModel.importEntry(input.value as String)
                        else -> {
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                    }
                }
                // Clearing the pending type after the action is what closes the input dialog in
                // both the handled and the null case.
                pendingType.value = null
                return Unit
            }
            11 -> {
                val hapticSelectionState = this.third as HapticSelectionState
                val viewModel = this.first as CleanerViewModel
                val query = this.second as MutableState<String>
                // A blank query does nothing at all: the selection UI is not opened and no search
                // task starts.
                if (!(query.value as String).isBlank()) {
                    hapticSelectionState.open(null)
                    val trimmed = (query.value as String).trim().toString()
                    if (!trimmed.isBlank()) {
                        // The query is trimmed and lower-cased with the root locale, so "  Foo "
                        // becomes "foo" regardless of the device language.
                        val normalized = trimmed.trim().toString().lowercase(Locale.ROOT)
                        viewModel.viewModelScope.launch(block = QueryTask(viewModel, normalized, null, 26))
                    }
                }
                return Unit
            }
            12 -> {
                val header = this.first as String?
                val preferences = this.second as SharedPreferences
                val folders = this.third as MutableState<List<*>>
                val value = folders.value as List<*>
                // Drops every folder equal to the header, so duplicates all go. For example, ["a",
                // "b", "a"] with header "a" leaves ["b"].
                val remaining = ArrayList<Any?>()
                for (folder in value) {
                    if (folder as String? != header) {
                        remaining.add(folder)
                    }
                }
                folders.value = remaining
                val editor = preferences.edit()
                // The list is saved as a string set, so order is not kept in preferences, and any
                // remaining duplicates collapse into one entry.
                editor.putStringSet("jingle_local_folders", remaining.toSet() as Set<String>)
                editor.apply()
                return Unit
            }
            13 -> {
                val sheetState = this.first as SheetState
                val scope = this.second as CoroutineScope
                val targetSheet = this.third as SheetState
                // Asks the first sheet's drag state whether moving to Expanded is allowed, and
                // only then launches the task on the target sheet.
                if (sheetState.anchoredDraggableState.confirmValueChange.invoke(SheetValue.Expanded) as Boolean) {
                    scope.launch(block = SheetTask(targetSheet, null, 6))
                }
                // Returns true whether or not the sheet change was allowed.
                return true
            }
            14 -> {
                val dismissState = this.first as DismissState
                val scope = this.second as CoroutineScope
                val visible = this.third as MutableState<Boolean>
                // When already hidden, nothing happens. Otherwise the dismiss task is launched and
                // the visibility flag is cleared at once, without waiting for the coroutine.
                if (dismissState.isVisible()) {
                    scope.launch(block = DismissTask(2, dismissState, null))
                    visible.value = false
                }
                return Unit
            }
            15 -> {
                val activity = this.first as Activity?
                val store = this.second as HistoryStore
                val rssItem = this.third as RssItem
                // A missing activity, or an openUrl call that returns false, both fall through to
                // the same failure notice.
                if (activity != null) {
                    val link = rssItem.link
                    if ((store as HistoryStoreImpl).openUrl(activity, link)) {
                        return Unit
                    }
                }
                NoticePoster.INSTANCE.postNotice(R.string.calvivio_rss_notice_link_failed)
                return Unit
            }
            16 -> {
                val listState = this.first as ReorderableListState
                val activity = this.second as Activity?
                val rssItem = this.third as RssItem
                // Runs the list's pre-change hook before any attempt to open the link, so it runs
                // even when opening fails.
                listState.beforeChange.invoke()
                if (activity != null) {
                    val host = listState.host
                    val link = rssItem.link
                    // The list state's host must be a HistoryStoreImpl, or the cast throws before
                    // any link is opened.
                    if ((host as HistoryStoreImpl).openUrl(activity, link)) {
                        return Unit
                    }
                }
                NoticePoster.INSTANCE.postNotice(R.string.calvivio_rss_notice_link_failed)
                return Unit
            }
            17 -> {
                val contentState = this.first as State<*>
                val scrollState = this.second as ListScrollState
                val itemScope = this.third as ListItemScope
                // Reads the current content and the nearest visible index range once, so the
                // provider is built from a single consistent snapshot.
                val content = contentState.value as ListContent
                val range = scrollState.scrollPosition.nearestRange.value as IndexRange
                val keyIndexMap = IntervalList(range, content)
                val provider = ListItemProvider()
                provider.state = scrollState
                provider.content = content
                provider.itemScope = itemScope
                provider.keyIndexMap = keyIndexMap
                // The store-store fence orders the field writes above before the provider
                // reference is published, so a reader on another thread that gets the provider
                // also sees its fields set.
                VarHandle.storeStoreFence()
                return provider
            }
            18 -> {
                val visible = this.first as MutableState<Boolean>
                val accounts = this.second as AccountRepository
                val selection = this.third as MutableState<Any?>
                visible.value = false
                selection.value = null
                // Hides the panel and clears the selection in all cases. The dialog is hidden as
                // well only when the account repository reports that it is not configured.
                if (!accounts.status().isConfigured()) {
                    DialogState.setVisible(false)
                }
                return Unit
            }
            19 -> {
                val holder = this.first as ItemHolder
                val app = this.second as DockApp
                val onActive = this.third as (String) -> Any?
                val packageName = app.packageName
                // Looks up the dock app's package in the callback's store. An active option routes
                // the package name to onActive, and anything else routes it to the holder's item
                // callback.
                if (OptionChecks.isActive(holder.callback.store.find(packageName))) {
                    onActive.invoke(packageName)
                } else {
                    holder.item.invoke(packageName)
                }
                return Unit
            }
            20 -> {
                val infoItem = this.first as InfoItem
                val context = this.second as Context
                val onOpened = this.third as () -> Any?
                val uri = Uri.parse(infoItem.url)
                // startActivity throws if no activity handles the URL; in that case onOpened is
                // not called.
                context.startActivity(Intent("android.intent.action.VIEW", uri))
                onOpened.invoke()
                return Unit
            }
            21 -> {
                val onDone = this.first as () -> Any?
                val fileState = this.second as MutableState<File?>
                val context = this.third as Context
                val file = fileState.value as File?
                if (file != null) {
                    // The FileProvider authority is built from the package name plus ".provider",
                    // and getUriForFile throws if the file is not under a path that provider
                    // exposes.
                    val uriForFile = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
                    val installIntent = Intent("android.intent.action.VIEW")
                    // The package-archive MIME type makes the view intent target an installer.
                    installIntent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
                    installIntent.setFlags(268435457)
                    context.startActivity(installIntent)
                }
                // onDone runs whether or not a file was present, so the caller's state is released
                // even when there is nothing to install.
                onDone.invoke()
                return Unit
            }
            22 -> {
                val contentState = this.first as State<*>
                val keyState = this.second as State<*>
                val countProvider = this.third as () -> Any?
                val itemContent = contentState.value as Function4<*, *, *, *, *>?
                val keyFunction = keyState.value as Function1<*, *>?
                val count = (countProvider.invoke() as Number).toInt()
                val pagedContent = PagedContent()
                pagedContent.itemContent = itemContent
                val intervals = IntervalList()
                val interval = PagedInterval()
                interval.key = keyFunction
                interval.item = itemContent
                VarHandle.storeStoreFence()
                // All items are added as one interval of count entries sharing the same key and
                // item functions. For example, a count of 5 makes a single interval of 5 items.
                intervals.addInterval(count, interval)
                pagedContent.intervals = intervals
                // The fence runs again after the intervals are attached, so they are visible to
                // any thread that later reads the published content object.
                VarHandle.storeStoreFence()
                return pagedContent
            }
            23 -> {
                val info = this.first as PinnedRomInfo
                val index = this.second as MutableIntState
                val selectedKey = this.third as MutableState<Any?>
                // Resets the index to -1 while recording the pinned entry's key as the new
                // selection.
                index.intValue = -1
                selectedKey.value = info.key
                return Unit
            }
            24 -> {
                val callback = this.first as (PinnedRomInfo?) -> Any?
                val info = this.second as PinnedRomInfo?
                val selection = this.third as MutableState<PinnedRomInfo?>
                // The callback receives the info, which may be null, before the selection is
                // cleared.
                callback.invoke(info)
                selection.value = null
                return Unit
            }
            25 -> {
                val pending = this.first as Int?
                val repository = this.second as GameRepository
                val focusRequester = this.third as FocusRequester
                // A null pending value means the scrape is queued directly and its outcome is
                // reported as a notice. Any non-null value opens the dialog instead.
                if (pending == null) {
                    // Ordinal 0 maps to the "started" notice and ordinal 1 to the "no credentials"
                    // notice; any other result throws before a notice is posted.
                    val message = when (GameRepository.enqueueScrape(repository).ordinal) {
                        0 -> R.string.calvivio_art_scrape_started
                        1 -> R.string.calvivio_art_scrape_no_credentials
                        else -> {
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                    }
                    NoticePoster.INSTANCE.postNotice(message)
                } else {
                    // The focus requester is set before the dialog is made visible, so it is
                    // already in place when the dialog appears.
                    DialogState.focusRequester = focusRequester
                    DialogState.setVisible(true)
                }
                return Unit
            }
            26 -> {
                val callback = this.first as (EsdeThemeFolder?, Any?) -> Any?
                val folder = this.second as EsdeThemeFolder?
                val choosing = this.third as Choosing
                // Passes the folder, which may be null, together with the current settings from
                // the choosing state.
                callback.invoke(folder, choosing.settings)
                return Unit
            }
            27 -> {
                val gameFolder = this.first as GameFolder
                val focusState = this.second as StepFocusState
                (this.third as MutableState<GameFolder>).value = gameFolder
                val treeUri = gameFolder.treeUri
                focusState.focusedItem.value = treeUri
                return Unit
            }
            28 -> {
                val activity = this.first as Activity?
                val appInfo = this.second as AppInfo
                val link = this.third as SupportLink
                if (activity != null) {
                    try {
                        val context = appInfo.context
                        // Ordinals 0 to 2 pick the URL resource. Any other value throws an
                        // exception that is not caught here, because the catch handles only a
                        // missing activity.
                        val urlRes = when (link.ordinal) {
                            0 -> R.string.settings_buy_me_coffee_url
                            1 -> R.string.settings_kofi_url
                            2 -> R.string.settings_discord_url
                            else -> throw UnmatchedBranchException()
                        }
                        val url = context.getString(urlRes)
                        val uri = Uri.parse(url)
                        // The BROWSABLE category limits matches to activities that can be opened
                        // from a web link.
                        activity.startActivity(
                            Intent("android.intent.action.VIEW", uri)
                                .addCategory("android.intent.category.BROWSABLE")
                        )
                        return Unit
                    } catch (e: ActivityNotFoundException) {
                        // No browser available: fall through to the failure notice.
                    }
                }
                // Reached when the activity is null or when no activity can handle the link.
                NoticePoster.INSTANCE.postNotice(R.string.calvivio_launcher_link_failed)
                return Unit
            }
            else -> {
                // Deactivates the preview only if one exists, then passes the entry, possibly
                // null, to the callback.
                val preview = this.first as PreviewController?
                val callback = this.second as (SelectedEntry?) -> Any?
                val entry = this.third as SelectedEntry?
                preview?.setActive(false)
                callback.invoke(entry)
                return Unit
            }
        }
    }
}
