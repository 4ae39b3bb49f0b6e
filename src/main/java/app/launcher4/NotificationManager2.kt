package app.launcher4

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

    /** Replaces the whole list. */
    fun updateNotifications(notifications: List<Item>) {
        items.value = notifications
    }
}
