/*
 * Caches theme data and the screen size derived from it, keyed by a folder's path plus a stamp
 * read from that folder, and mirrors the size into a SnapshotStateMap keyed by folder. syncState
 * and refreshState both build the key, fetch or build the data through getResource, and derive the
 * size through resolveCached. Each then writes or removes the folder's stateMap entry after
 * leaving its dispatcher. Only refreshState serialises work per path through withMutex, and the
 * shared lock object guards both the data map and the size map.
 */
package app.filecache

import app.ui.ChooserViewModelLocator
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.settings2.EsdeThemeStampReaderFunction
import app.settings2.parseSize
import java.io.File
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.layout.ThemeData
import app.theme4.EsdeThemeFolder

class ResourceCache {
    lateinit var lock: Any
    lateinit var snapshots: CacheMap<CacheKey, ThemeData>
    lateinit var resources: CacheMap<CacheKey, ThemeData>
    lateinit var stateMap: SnapshotStateMap<File, ThemeSize>
    lateinit var requestCount: AtomicInteger

    lateinit var sourceFactory: (EsdeThemeFolder) -> ThemeData

    lateinit var mainContext: CoroutineDispatcher
    lateinit var ioContext: CoroutineDispatcher

    lateinit var mutexes: HashMap<String, Mutex>
    lateinit var results: HashMap<CacheKey, Result<ThemeSize?>>
    lateinit var locator: ChooserViewModelLocator

    fun buildKey(request: EsdeThemeFolder): CacheKey? {
        val file = request.folder
        // A null stamp yields no key, and both callers turn that into removing the folder from
        // stateMap.
        val stamp = EsdeThemeStampReaderFunction.invoke(file) ?: return null
        val path = file.path
        return CacheKey().apply {
            this.path = path
            this.stamp = stamp
        }
    }

    suspend fun syncState(request: EsdeThemeFolder): ThemeLoadResult {
        var size: ThemeSize? = null
        val result = withContext(mainContext) {
            // Returning early here leaves size null, so the folder's entry is removed below even
            // though the call itself completes normally.
            val key = buildKey(request) ?: return@withContext ThemeLoadResult(null)
            val data = getResource(key, request)
            size = resolveCached(key, data)
            ThemeLoadResult(data)
        }
        val resolved = size
        if (resolved == null) {
            stateMap.remove(request.folder)
        } else {
            stateMap[request.folder] = resolved
        }
        return result
    }

    suspend fun refreshState(request: EsdeThemeFolder) {
        val size = withContext(ioContext) {
            val key = buildKey(request)
            if (key != null) {
                withMutex(key) { resolveCached(key, getResource(key, request)) }
            } else {
                null
            }
        }
        if (size == null) {
            stateMap.remove(request.folder)
        } else {
            stateMap[request.folder] = size
        }
    }

    // One mutex per theme path, so the same folder is never processed twice at once.
    suspend fun <T> withMutex(key: CacheKey, action: () -> T): T {
        val mutex = synchronized(mutexes) {
            // The mutex is keyed by path alone, so two stamps of one folder share it. The map
            // itself is guarded by its own monitor, separate from lock.
            mutexes.getOrPut(key.path) { Mutex() }
        }
        return mutex.withLock {
            action.invoke()
        }
    }

    fun getResource(key: CacheKey, request: EsdeThemeFolder): ThemeData {
        synchronized(lock) {
            val resource = resources.get(key)
            if (resource != null) {
                return resource
            }
        }
        // The factory runs outside the lock. Callers racing on the same key without the mutex can
        // each build the data, the later put overwrites the earlier one, and requestCount counts
        // every build. For example, two sequential calls with one key invoke the factory once and
        // raise requestCount by 1.
        val result: ThemeData = sourceFactory.invoke(request)
        requestCount.incrementAndGet()
        synchronized(lock) { resources.put(key, result) }
        return result
    }

    // The computed size is cached per key, including keys that yield no size.
    fun resolveCached(key: CacheKey, source: ThemeData): ThemeSize? {
        return synchronized(lock) {
            results.getOrPut(key) {
                // Only Parsed data carries metadata to read a resolution from. Any other variant
                // takes the null branch.
                val parsed = source as? ThemeData.Parsed
                val size = if (parsed != null) {
                    val dimensions = parseSize(parsed.metadata.resolution, false)
                    ThemeSize(dimensions.width, dimensions.height)
                } else {
                    null
                }
                Result.success(size)
            }.getOrNull()
        }
    }
}
