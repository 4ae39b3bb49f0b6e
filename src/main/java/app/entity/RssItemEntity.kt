/*
 * Room table of RSS items, each keyed by its own id and linked to its feed through feedUrl.
 */
package app.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The feedUrl index serves lookups of all items of one feed.
 */
@Entity(tableName = "rss_items", indices = [Index("feedUrl")])
data class RssItemEntity(
    @PrimaryKey val id: String,
    val feedUrl: String,
    val title: String,
    val link: String,
    val description: String,
    val pubDate: String,
    val pubDateTimestamp: Long,
    val imageUrl: String,
    val videoUrl: String,
    val audioUrl: String,
)
