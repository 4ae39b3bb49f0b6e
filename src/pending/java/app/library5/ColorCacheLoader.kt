/*
 * Runs one of three coroutine bodies: marking an image as failed, reconciling the shared selection
 * with a screen and marker, or loading average cover colours through a disk cache. The first two
 * return Unit, and the third returns a map from file path to colour. The cache body reads the
 * file, samples only keys that have no sample for the current time, and saves only when something
 * new was sampled.
 */
package app.library5

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.layout.ImageProbe
import app.navigation.Screen
import app.spotlight.SpotlightColors
import kotlinx.coroutines.CoroutineScope
import java.io.File

// kind selects which of three coroutine bodies runs; f0 and f1 are its captured values.
class ColorCacheLoader(
    private val f0: Any?,
    private val f1: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST", "OPT_IN_USAGE", "OPT_IN_USAGE_ERROR", "UNUSED_VARIABLE")
    override suspend fun invoke(p1: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val state: State<*> = f1 as State<*>
                // The string is added to failedImages only when the state holds Failed, and any
                // other state leaves it alone.
                if (state.value == ImageLayoutNode.Failed) { SharedSelectionState.failedImages.add(f0 as String) }
                Unit
            }
            1 -> {
                val screen = f0 as Screen
                val marker = f1 as Marker4
                val store = SelectionStore.instance
                val selection = store.selection
                val selected = selection.value as SelectedItem?
                var clear = false
                if (selected != null) {
                    // The selection is kept only on the game list, and only when the marker is a
                    // game or system whose id matches the selected item. Any other screen or
                    // marker clears it.
                    val matches = if (screen == Screen.GameList) {
                        when (marker) {
                            is GameResume -> marker.game.id == selected.gameId
                            is SystemItem -> marker.system.id == selected.systemId
                            is CollectionItem2, is AppWrapper, NoNowState -> false
                        }
                    } else false
                    if (!matches) clear = true
                }
                // clear stays false when nothing is selected, so an empty selection is not written
                // again.
                if (clear) { selection.value = null }
                val isSystem = marker is SystemItem
                // Any marker other than a system item drops the overlay.
                if (!isSystem) { store.overlay.value = null }
                val systemId1 = (marker as? SystemItem)?.system?.id
                // A non-system marker gives a null id, so it clears any pending item whose
                // systemId is non-null. A system marker with id 3 keeps a pending item with
                // systemId 3.
                if (systemId1 != store.pendingItem?.systemId) { store.pendingItem = null }
                Unit
            }
            else -> {
                val cache = f0 as DiskColorCache3
                val cy = f1 as Collection<String>
                // The whole load runs under the pending lock, so it cannot interleave with other
                // code synchronized on that object while samples is read, changed or saved.
                val source = synchronized(cache.pending) {
                    cache.loadFromFile()
                    // Duplicate keys are removed before the loop, so each path is sampled at most
                    // once per call.
                    val keys = cy.toMutableSet().toList() as Iterable<String>
                    val entries = ArrayList<Pair<String, Color?>>()
                    var changed = false
                    for (key in keys) {
                        // Non-positive values become null, so those keys are skipped and left out
                        // of the result.
                        val value = cache.onChange(key).takeIf { it > 0L }
                        val entry = if (value != null) {
                            // A stored sample is reused only when its mtime equals the current
                            // value, so a changed file is sampled again.
                            var updated = cache.samples[key]?.takeIf { it.mtime == value }
                            if (updated == null) {
                                // Sample the image only when there is no entry for this modification time
                                val pixels = ImageProbe.downsampledPixels(File(key))
                                val color = if (pixels != null) SpotlightColors.averageColor(pixels) else null
                                // When no pixels come back, argb 0 is stored, so the file is not
                                // retried until its time changes.
                                val sampledArgb = color?.toArgb() ?: 0
                                updated = CoverSample(value, sampledArgb)
                                cache.samples[key] = updated
                                changed = true
                            }
                            val argb = updated.argb
                            // An argb of 0 becomes a null colour in the result, whether it came
                            // from a failed read or from a real average.
                            key to (if (argb == 0) null else Color(argb))
                        } else null
                        if (entry != null) entries.add(entry)
                    }
                    val result = entries.toMap()
                    // The save receives a copy of samples and happens only when something was
                    // added, so a fully cached load writes nothing.
                    if (changed) { cache.store.save(HashMap(cache.samples)) }
                    result
                }
                source
            }
        }
    }
}
