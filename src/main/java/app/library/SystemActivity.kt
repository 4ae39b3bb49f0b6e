/*
 * Holds one system's activity summary: the last play time if known, the minutes played and the
 * favorite count.
 */
package app.library

internal data class SystemActivity(
    val lastPlayedAt: Long?,
    val playTimeMinutes: Int,
    val favoriteCount: Int
)
