package app.entity

import app.data.schema.FeedQueryRunner
import kotlinx.coroutines.flow.Flow

/**
 * The RSS tables' DAO (rss_feeds, rss_items) as FeedRefresher and the RSS tab's view model call it;
 * AppDatabase_Impl builds it as InsertAdapters.
 */
interface FeedDao {
    suspend fun insertFeed(feed: RssFeedEntity)

    suspend fun getAllFeeds(): List<RssFeedEntity>

    suspend fun updateFeed(query: FeedQueryRunner)

    suspend fun replaceItems(items: List<*>)

    suspend fun deleteItemsForFeed(url: String)

    suspend fun deleteFeed(url: String)

    suspend fun saveUrl(index: Int, url: String)

    /** The stored feeds in their saved order, read again on each change of rss_feeds. */
    val feeds: Flow<List<RssFeedEntity>>

    /** The stored items, newest first, read again on each change of rss_items. */
    val items: Flow<List<RssItemEntity>>
}
