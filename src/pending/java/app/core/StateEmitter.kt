/*
 * Implements a flow collector whose emit performs one of ten actions picked by caseIndex, each
 * pushing a collected value into a view model, an activity, a holder or a channel. The caller must
 * assign target before collection starts, using the type that case casts it to. A wrong type fails
 * with ClassCastException on the first value. Cases 3 and 8 update state flows in compare-and-set
 * retry loops, so an update that races with another writer is retried rather than lost.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.app.Notification
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import flow.ClearedResult
import flow.StreamHolder
import app.home.ContentConfig
import app.home.MediaViewModel
import app.home.NearbyWallpaperViewModel
import app.home.PackageListViewModel
import app.input2.ComponentHolder
import jr.brian.home.MainActivity
import jr.brian.home.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import app.model.ReceivedWallpaper
import app.result.AppDrawerUIState as AppDrawerUiState
import app.nearby.internal.AppUtils
import app.viewmodel.ContentState

class StateEmitter(
    val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Set after construction and read on every emit. The type it must have depends on caseIndex.
     */
    var target: Any? = null

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val state = target as ContentState
                state.loaded = true
                state.update(null)
            }

            1 -> {
                val activity = target as MainActivity
                activity.content.value = true
            }

            2 -> {
                val list = value as List<*>
                val flow = (target as ContentConfig).stream
                // The same list fills both list fields of the drawer state, and the flag is set to
                // false.
                flow.value = AppDrawerUiState(list, list, false)
            }

            3 -> {
                val set = value as Set<*>
                val flow = (target as PackageListViewModel).mutableState
                // Retries until no other writer has changed the state between the read and
                // compareAndSet. Only the deleted list is replaced.
                while (true) {
                    val current = flow.value
                    val next = current.copy(deleted = set.toList())
                    if (flow.compareAndSet(current, next)) break
                }
            }

            4 -> {
                val triple = value as Triple<*, *, *>
                val flow = (target as MediaViewModel).state
                // Replaces app, apk and selected with the triple's three elements, as a single
                // read-then-set with no retry loop.
                flow.value = flow.value.copy(
                    app = triple.first as List<*>,
                    apk = triple.second as List<*>,
                    selected = triple.third as Set<*>
                )
            }

            5 -> {
                val holder = target as StreamHolder
                // Clears the holder only when its flow does not already hold a ClearedResult, so
                // repeated values clear it once.
                if (holder.flow.value !is ClearedResult) {
                    holder.clear(true)
                }
            }

            6 -> {
                // Forwards each value to the producer channel, with null replaced by the NULL marker
                val scope = target as ProducerScope<Any>
                scope.channel.send(value ?: NULL)
            }

            7 -> {
                // Keeps the first value and stops the collection
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }

            8 -> {
                val triple = value as Triple<*, *, *>
                // The triple's second element is used as a URI, and its string form is stored
                // together with the third element as the id.
                val uri = triple.second as Uri
                val id = triple.third as String
                val model = target as NearbyWallpaperViewModel
                val key = uri.toString()
                // Entries are keyed by the current millisecond as a string. A second value in the
                // same millisecond replaces the earlier entry.
                val timestamp = System.currentTimeMillis().toString()
                val flow = model.wallpaper
                var next: Map<String, ReceivedWallpaper>
                while (true) {
                    val current = flow.value
                    // An empty map becomes a one-entry map. Otherwise a LinkedHashMap copy keeps
                    // the existing order and appends the new entry.
                    next = if (current.isEmpty()) {
                        mapOf(timestamp to ReceivedWallpaper(id, key))
                    } else {
                        LinkedHashMap(current).apply {
                            put(timestamp, ReceivedWallpaper(id, key))
                        }
                    }
                    // Saving happens inside the loop, so each retry saves its own candidate map
                    // before the compare-and-set.
                    model.saveNearbyWallpapers(next)
                    if (flow.compareAndSet(current, next)) break
                }
                val context = model.context
                // A result of 0 (PERMISSION_GRANTED) is needed before a notification is posted.
                // Without it, the wallpaper is still stored and saved.
                if (AppUtils.checkSelfPermission(
                        context,
                        "android.permission.POST_NOTIFICATIONS"
                    ) == 0
                ) {
                    val builder = NotificationCompat.Builder(context, "ping_received_themes")
                    builder.setSmallIcon(R.drawable.ic_launcher_foreground)
                    builder.setContentTitle(context.getString(R.string.wallpaper_sharing_notification_title))
                    builder.setContentText(context.getString(R.string.wallpaper_sharing_notification_text))
                    builder.setAutoCancel(true)
                    val notification: Notification = builder.build()
                    // The notification id is the current time in milliseconds, truncated to Int.
                    NotificationManagerCompat.from(context)
                        .notify(System.currentTimeMillis().toInt(), notification)
                }
            }

            else -> {
                val holder = target as ComponentHolder
                // startStylusHandwriting is called only on API 34 and above. On older versions,
                // emit does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    holder.inputMethodManager.startStylusHandwriting(holder.holder as View)
                }
            }
        }
    }
}
