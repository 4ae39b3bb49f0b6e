/*
 * One notification's key, package, label, optional title and text, and post time.
 */
package app.launcher

data class NotificationItem(
    var key: String,
    var packageName: String,
    var appLabel: String,
    var title: String? = null,
    var text: String? = null,
    var postTime: Long = 0
)
