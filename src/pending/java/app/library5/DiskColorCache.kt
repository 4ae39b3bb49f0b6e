/*
 * Keeps cover colors in two stages: loadFromFile fills cache with CoverSample entries read once
 * from a tab-separated file, and applyColors computes colors for the given keys on the IO
 * dispatcher and writes them into the observable colors map. The lateinit source, colors and cache
 * must be assigned before either method runs.
 */
package app.library5

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import app.seldeto.MapFileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiskColorCache {
    lateinit var source: MapFileStore
    lateinit var colors: SnapshotStateMap<String, Color>
    lateinit var cache: MutableMap<String, CoverSample>
    var pending: Any? = null
    var onChange: ((Any?) -> Unit)? = null
    var loaded = false

    fun loadFromFile() {
        // The flag is set before reading, so a failed or empty read is never retried on this
        // instance.
        if (loaded) return
        loaded = true
        // Parsed completely before anything is stored, so a failure leaves the cache untouched.
        val entries = runCatching {
            if (!source.file.exists()) {
                return@runCatching emptyMap<String, CoverSample>()
            }

            source.file.readLines().mapNotNull { line ->
                val parts = line.split('\t', limit = 3)
                if (parts.size != 3) {
                    return@mapNotNull null
                }
                val argb = parts[0].toIntOrNull() ?: return@mapNotNull null
                val mtime = parts[1].toLongOrNull() ?: return@mapNotNull null
                parts[2] to CoverSample(mtime, argb)
            }.toMap()
        }.getOrDefault(emptyMap())
        // Entries are merged into cache, so keys absent from the file keep their current samples.
        for ((key, value) in entries) {
            cache[key] = value
        }
    }

    suspend fun applyColors(keys: ArrayList<String>) {
        if (keys.isEmpty()) return
        val result = withContext(Dispatchers.IO) {
            ColorCacheLoader(this@DiskColorCache, keys)()
        }
        for ((key, color) in result) {
            // A null color removes the key, and only a differing color is written, so unchanged
            // entries cause no map write.
            if (color == null) {
                colors.remove(key)
                continue
            }
            if (colors[key] != color) {
                colors[key] = color
            }
        }
    }
}
