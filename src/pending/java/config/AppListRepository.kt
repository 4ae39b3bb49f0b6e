/*
 * Reads stored entries from a FeedDao as url and refresh interval pairs, and writes a merged list
 * back. mergeApps keys the stored rows by url and merges them with the given list. It inserts a
 * row for each url not yet stored and updates interval and sort order for the rest. Each entry's
 * position in the merged list becomes its sort order.
 */
package config

import androidx.room.util.performSuspending
import app.entity.FeedDao
import app.entity.RssFeedEntity

class AppListRepository {

  /**
   * This must be assigned before either method is called, or lateinit access throws.
   */
  lateinit var source: FeedDao

  suspend fun loadApps(): List<AppEntry> =
      source.getAllEntries().map {
        AppEntry(
            url = it.url,
            refreshIntervalMinutes = it.refreshIntervalMinutes,
        )
      }

  suspend fun mergeApps(existing: List<AppEntry>?) {
    // A null list leaves the stored rows unchanged.
    if (existing == null) return
    // If a url appears in more than one row, associateBy keeps the last one.
    val current = source.getAllEntries().associateBy { it.url }
    // Build a local list of (url, interval) to compute merged ordering —
    // we then write DB rows.
    val dbAppList = current.values.map { AppEntry(it.url, it.refreshIntervalMinutes) }
    val merged = ArtOptionsPanel.merge(dbAppList, existing)

    merged.forEachIndexed { index, e ->
      val existingEntity = current[e.url]
      if (existingEntity == null) {
        // Writable transaction for the new row
        performSuspending(source.remoteService, false, true) { connection ->
          source.upsert(
              connection,
              RssFeedEntity(
                  url = e.url,
                  title = e.url,
                  description = "",
                  refreshIntervalMinutes = e.refreshIntervalMinutes,
                  lastRefreshedAt = 0L,
                  sortOrder = index,
              )
          )
        }
      } else {
        source.updateRefreshInterval(e.refreshIntervalMinutes, e.url)
        source.updateSortOrder(index, e.url)
      }
    }
  }
}
