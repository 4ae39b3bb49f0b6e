/*
 * Adapts one upstream flow for the launcher, converting each emitted value according to the fixed
 * mode before forwarding it to downstream. Modes 0, 3 and 4 map entity lists into an icon path
 * map, feed objects or item objects. Modes 1, 2 and 5 read a key from a Preferences snapshot. A
 * missing key yields an empty set or list. Mode 6 unwraps a DataStoreResult, and any other mode
 * forwards non-null values unchanged. downstream starts null and must be assigned before the first
 * emit, because every branch dereferences it with !!.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import kotlinx.coroutines.flow.FlowCollector
import app.launcher4.WidgetConfigStore
import app.entity.CustomIconEntity
import widget.model.WidgetConfig as RecordList
import app.entity.RssFeedEntity
import app.entity.RssItemEntity
import app.datastore.DataStoreResult
import kotlinx.serialization.builtins.ListSerializer
import androidx.datastore.preferences.core.Preferences
import rss.model.RssFeed
import rss.model.RssItem

// Converts each emitted value according to mode and passes it on to downstream.
class DataStoreMapper(@JvmField val mode: Int) : FlowCollector<Any?> {
    /**
     * Receiver of converted values; it is left null by init, so an emit before assignment throws
     * NullPointerException.
     */
    @JvmField
    var downstream: FlowCollector<Any?>?

    init {
        this.downstream = null
    }

    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 -> {
                val list = value as List<CustomIconEntity>
                // The capacity is sized from the list length and floored at 16 below, so a
                // three-element list still starts with a 16-slot map.
                val capacity = mapCapacity(list.collectionSizeOrDefault(10))
                val linkedHashMap = LinkedHashMap<String, String>(if (capacity < 16) 16 else capacity)
                for (element in list) {
                    // If two entities share a packageName, the later path replaces the earlier
                    // one, but the key keeps its first insertion position.
                    linkedHashMap.put(element.packageName, element.customIconPath)
                }
                this.downstream!!.emit(linkedHashMap)
                return
            }
            5 -> {
                val list2 = (value as Preferences).get(WidgetConfigStore.widgetConfigsKey) as String?
                val list3 = if (list2 != null) list2 else "[]"
                // A missing key is decoded as "[]", and any decoding exception also yields an
                // empty list, so malformed stored JSON never reaches downstream as an error.
                var records: List<RecordList> = try {
                    val lazy = WidgetConfigStore.widgetStore
                    lazy.decodeFromString(ListSerializer(RecordList.serializer()), list3) as List<RecordList>
                } catch (e: Exception) {
                    emptyList()
                }
                this.downstream!!.emit(records)
            }
            1 -> {
                // A missing folder path set is forwarded as an empty set rather than null.
                val list3 = (value as Preferences).get(FolderPathKeys.folderPathsKey) as Set<*>?
                if (list3 != null) {
                    this.downstream!!.emit(list3)
                } else {
                    this.downstream!!.emit(emptySet<Any?>())
                }
            }
            2 -> {
                // Same handling as mode 1, but reading the PreferenceKeys.FOLDER_PATHS key.
                val list3 = (value as Preferences).get(PreferenceKeys.FOLDER_PATHS) as Set<*>?
                if (list3 != null) {
                    this.downstream!!.emit(list3)
                } else {
                    this.downstream!!.emit(emptySet<Any?>())
                }
            }
            6 -> {
                val dataStoreResult = value as DataStoreResult
                // The stored exception is rethrown, so it propagates to whoever is collecting this
                // flow.
                if (dataStoreResult is DataStoreResult.FailureResult) {
                    throw dataStoreResult.exception
                }
                if (dataStoreResult is DataStoreResult.Result<*>) {
                    this.downstream!!.emit(dataStoreResult.value)
                } else if (dataStoreResult is DataStoreResult.ClearedResult ||
                    dataStoreResult is DataStoreResult.ReplacedResult ||
                    dataStoreResult is DataStoreResult.EmptyResult) {
                    // Only the Result state carries a value; cleared, replaced or empty states
                    // here raise IllegalStateException through error.
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val list4 = value as List<RssFeedEntity>
                val arrayList = ArrayList<RssFeed>(list4.collectionSizeOrDefault(10))
                for (entity in list4) {
                    // The apply block reassigns the same entity fields already passed to the
                    // constructor, so every feed mirrors its entity one to one.
                    val feed = RssFeed(entity.url, entity.title, entity.description, entity.refreshIntervalMinutes, entity.lastRefreshedAt).apply {
                        url = entity.url
                        title = entity.title
                        description = entity.description
                        refreshIntervalMinutes = entity.refreshIntervalMinutes
                        lastRefreshedAt = entity.lastRefreshedAt
                    }
                    arrayList.add(feed)
                }
                this.downstream!!.emit(arrayList)
            }
            4 -> {
                val list4 = value as List<RssItemEntity>
                val arrayList2 = ArrayList<RssItem>(list4.collectionSizeOrDefault(10))
                for (entity in list4) {
                    val item = RssItem(entity.id, entity.feedUrl, entity.title, entity.link, entity.description, entity.pubDate, entity.imageUrl, entity.videoUrl, entity.audioUrl).apply {
                        id = entity.id
                        feedUrl = entity.feedUrl
                        title = entity.title
                        link = entity.link
                        description = entity.description
                        pubDate = entity.pubDate
                        imageUrl = entity.imageUrl
                        videoUrl = entity.videoUrl
                        audioUrl = entity.audioUrl
                    }
                    arrayList2.add(item)
                }
                this.downstream!!.emit(arrayList2)
            }
            else -> {
                // Null values are dropped silently in unrecognised modes, so downstream receives
                // only non-null values there.
                if (value != null) {
                    this.downstream!!.emit(value)
                }
            }
        }
    }
}
