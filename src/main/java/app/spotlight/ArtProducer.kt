package app.spotlight

import androidx.compose.runtime.ProduceStateScope
import app.library5.ItemSource
import app.library5.JarnLibraryGame as LibraryGame

/**
 * Collects the results that [source] reports for [item] into this produce-state scope, but only
 * while [enabled] is set; [attempt] selects how each result is stored.
 */
suspend fun ProduceStateScope<Any?>.produceArt(
  attempt: Int,
  enabled: Boolean,
  source: ItemSource,
  item: LibraryGame,
) {
  // Attempt 1 stores the bare hit; 0 and every other value store the item paired with the hit.
  when (attempt) {
    0 -> {
      // When disabled, value is left as it was.
      if (enabled) {
        source.search(item.id).collect { hit ->
          value = item to hit
        }
      }
    }

    1 -> {
      if (enabled) {
        source.search(item.id).collect { hit ->
          value = hit
        }
      }
    }

    else -> {
      if (enabled) {
        source.search(item.id).collect { hit ->
          value = item to hit
        }
      }
    }
  }
}
