package app.launcher4

import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** One status bar notification as the launcher lists it. */
data class Item(
    val key: String,
    val packageName: String,
    val label: String,
    val title: String?,
    val text: String?,
    val postTime: Long,
)

/** The status bar's notifications, newest first, as the notification listener last reported them. */
class NotificationManager2 {
    private val items = MutableStateFlow<List<Item>>(emptyList())

    val notifications: StateFlow<List<Item>> = items.asStateFlow()

    /**
     * The home page the notification count goes with, as the page order coordinator moves it when
     * pages are removed or reordered.
     */
    val state = mutableIntStateOf(0)

    fun set(page: Int) {
        state.intValue = page
    }

    /** How many notifications the list holds. */
    val notificationCount = mutableIntStateOf(0)

    /** Cancels a notification by its key; the notification listener sets it while connected. */
    var cancel: ((String) -> Unit)? = null

    /** Replaces the whole list. */
    fun updateNotifications(notifications: List<Item>) {
        items.value = notifications
        notificationCount.intValue = notifications.size
    }

    /** Takes the notification off the list and has the status bar cancel it. */
    fun dismissNotification(key: String) {
        updateNotifications(items.value.filter { it.key != key })
        cancel?.invoke(key)
    }
}
