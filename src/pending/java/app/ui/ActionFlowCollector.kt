/*
 * Applies each value emitted by a flow to a target object, with actionId picking one of thirteen
 * numbered reactions or a fallback, and the mutable action field supplying the target, cast to the
 * type that reaction needs. Callers build the collector, set action, then hand it to a flow's
 * collect, after which emit runs the chosen branch on each value. Most branches push the value
 * into a view model's state or a controller. The fallback stores the value in a Ref.ObjectRef and
 * aborts collection, so it keeps only the first value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.net.Uri
import android.os.Build
import android.view.View

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import java.util.Collections

import content.Placeholder
import app.launcher.model2.Folder
import home.FolderSyncController
import app.launcher.model.FolderItem
import brian.home.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import loader.ContentLoader
import loader.PendingState
import model.ReceivedTheme
import screen.DisplayState
import selection.SelectionSnapshot
import session.DismissableSession
import viewmodel.CollectionsViewModel
import viewmodel.EntriesViewModel
import viewmodel.SelectionViewModel
import viewmodel.WallpaperSharingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Flow collector whose reaction to each emitted value is picked by [actionId]
 * and applied to [action].
 */
class ActionFlowCollector(val actionId: Int) : FlowCollector<Any?> {

    /**
     * Target of every branch. It must be set before the first emit, and its runtime type must
     * match the branch chosen by actionId or the cast throws ClassCastException.
     */
    var action: Any? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any actionId outside 0 through 12 falls to the final branch.
        when (actionId) {
            0 -> {
                val received = value as Triple<*, *, *>
                val uri = received.second as Uri
                val name = received.third as String
                val sharing = action as WallpaperSharingViewModel
                val uriString = uri.toString()
                // The key is taken once, before the retry loop, so every retry inserts under the
                // same millisecond-based key.
                val key = System.currentTimeMillis().toString()
                val themes = sharing.receivedThemes
                // Compare-and-set retry loop: each pass rebuilds the map from the latest value, so
                // a concurrent change between read and swap is not overwritten. The save runs on
                // every pass, before the swap is tried.
                while (true) {
                    val current = themes.value
                    val theme = ReceivedTheme(name, uriString)
                    // An empty map becomes a single-entry map. Otherwise the entries are copied
                    // into a LinkedHashMap, which keeps their order and puts the new key last
                    // unless that key is already present.
                    val updated = if (current.isEmpty()) {
                        Collections.singletonMap(key, theme)
                    } else {
                        val copy = LinkedHashMap(current)
                        copy[key] = theme
                        copy
                    }
                    sharing.saveReceivedThemes(updated)
                    if (themes.compareAndSet(current, updated)) break
                }
                val context = sharing.context
                // The notification is posted only when this call returns 0 for the
                // POST_NOTIFICATIONS permission. Otherwise the theme is still stored, but no
                // notification is shown.
                if (be.k.p(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    val notification = NotificationCompat.Builder(context, "ping_received_themes")
                        .setSmallIcon(R.drawable.ic_launcher_foreground)
                        .setContentTitle(context.getString(R.string.wallpaper_sharing_notification_title))
                        .setContentText(context.getString(R.string.wallpaper_sharing_notification_text))
                        .setAutoCancel(true)
                        .build()
                    // The notification id is the current time in milliseconds truncated to Int, so
                    // notifications posted at different moments usually get distinct ids.
                    NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), notification)
                }
            }
            1 -> {
                val loader = action as f2.a0_2
                // f is called with true only when h.b() does not return an f2.k0_2 instance.
                if (loader.h.b() !is f2.k0_2) {
                    f2.a0_2.f(loader, true)
                }
            }
            2 -> {
                val placeholder = value as Placeholder?
                val contentLoader = action as ContentLoader
                // The state is replaced only while it is already a PendingState and the emitted
                // placeholder is non-null. A null emission or any other state leaves it untouched.
                if (contentLoader.currentState() is PendingState && placeholder != null) {
                    contentLoader.updateState(PendingState(placeholder))
                }
            }
            3 -> {
                val session = action as DismissableSession
                // The flag is set before dismiss is called, so it already reads true while dismiss
                // runs.
                session.dismissed = true
                session.dismiss(null)
            }
            4 -> {
                (action as Function0<*>).invoke()
            }
            5 -> {
                val entries = value as List<*>
                val state = (action as EntriesViewModel).uiState
                // The same list is passed as both of the first two copy arguments, with false as
                // the third.
                state.value = state.value.copy(entries, entries, false)
            }
            6 -> {
                val selected = value as Set<*>
                (action as SelectionViewModel).uiState.update { it.copy(selected.toList()) }
            }
            7 -> {
                val lists = value as Triple<*, *, *>
                val first = lists.first as List<*>
                val second = lists.second as List<*>
                val keys = lists.third as Set<*>
                val state = (action as CollectionsViewModel).uiState
                // The two lists are taken from the triple by position, and the key set goes into
                // selectedKeys. The state is replaced by plain assignment, not by update.
                state.value = state.value.copy(first, second, selectedKeys = keys)
            }
            8 -> {
                (action as DisplayStateHolder).state.value = value as DisplayState
            }
            9 -> {
                val snapshot = value as SelectionSnapshot
                val controller = action as l4.m_2
                (controller.c as MutableState<SelectionSnapshot>).value = snapshot
                val currentIndex = (controller.d as MutableIntState).intValue
                val lastIndex = snapshot.items.size - 1
                // Clamps the index into the new snapshot. With 5 items lastIndex is 4, so a
                // current index of -1 falls back to defaultIndex, and a defaultIndex of 7 becomes
                // 4. A current index of 2 stays 2, and an empty snapshot gives -1.
                controller.U(
                    if (lastIndex >= 0) {
                        if (currentIndex == -1) {
                            snapshot.defaultIndex.coerceIn(0, lastIndex)
                        } else {
                            currentIndex.coerceIn(0, lastIndex)
                        }
                    } else {
                        -1
                    }
                )
            }
            10 -> {
                val session = action as u0.n_2
                // The handwriting call is made only on API level 34 or higher. On older devices
                // this action does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.h().startStylusHandwriting(session.c as View)
                }
            }
            11 -> {
                val folders = value as List<Folder>
                val controller = action as FolderSyncController
                // A null page index means there is no page to add to, so the emitted folders are
                // ignored.
                val pageIndex = controller.currentPageIndex()
                if (pageIndex != null) {
                    // Folder ids that already have an item on the current page.
                    val existingFolderIds = (
                        controller.repository.getPage(pageIndex).items
                            .filterIsInstance<FolderItem>()
                            .map { it.folderId }
                    ).toSet()
                    // Only folders with no FolderItem on the page yet are added, each under the
                    // item id "folder-" plus the folder id.
                    folders
                        .filter { !existingFolderIds.contains(it.id) }
                        .forEach { folder ->
                            controller.repository.addItem(pageIndex, FolderItem("folder-" + folder.id, folder.id))
                        }
                }
            }
            // A null value is passed on as the kotlinx NULL marker, never as null itself.
            12 -> {
                (action as wc.s_2).e.g(value ?: NULL)
            }
            else -> {
                (action as Ref.ObjectRef).element = value
                // Throwing AbortFlowException owned by this collector stops the flow after the
                // first value reaches this branch. The value has already been stored in the ref
                // for the caller to read.
                throw AbortFlowException(this)
            }
        }
    }
}
