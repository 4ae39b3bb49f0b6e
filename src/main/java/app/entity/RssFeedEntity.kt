/*
 * Room table of RSS feeds keyed by URL, with refresh interval, last refresh time and sort
 * position.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rss_feeds")
data class RssFeedEntity(
    @PrimaryKey val url: String,
    val title: String,
    val description: String,
    val refreshIntervalMinutes: Int,
    val lastRefreshedAt: Long,
    val sortOrder: Int,
)
