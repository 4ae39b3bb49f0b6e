/*
 * Acts as a two-argument function whose case is picked by caseId and whose input is the mutable
 * value, which must be set before invoke. Cases 0 and 1 render a usage-time badge or a color
 * swatch into the passed Composer. Any other case returns a LibraryState in which the LibraryFeed
 * is stored under key value, and a focus lost from that feed moves to a nearby item.
 */
package app.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.feed.ThemeColors
import app.keyboard.ColorPreviewSwatch
import app.library5.LibraryFeed
import app.library5.LibraryState

private class UsageBadgeContent(private val caseId: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Milliseconds, color or collection key, depending on caseId.
   */
  var value: Long = 0L

  override fun invoke(o: Any?, o1: Any?): Any? = when (caseId) {
    0 -> {
      val usageTimeMs = value
      val content: @Composable () -> Unit = {
        Row(
          modifier = androidx.compose.ui.Modifier
            .padding(horizontal = 14.dp, vertical = 6.dp),
          horizontalArrangement = Arrangement.spacedBy(6.dp),
          verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
          Icon(
            imageVector = Icons.Filled.AccessTime,
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.size(16.dp),
            tint = ThemeColors.iconTint(),
          )
          // Under one minute, including negative values, shows <1m; minutes are truncated, not
          // rounded.
          val label = if (usageTimeMs < 60_000) {
            "<1m"
          } else {
            val totalMinutes = usageTimeMs / 60_000
            // E.g. 3_720_000 ms is 62 minutes, giving 1h 2m; 7_200_000 ms gives 2h; 1_800_000 ms
            // gives 30m.
            when {
              totalMinutes / 60 <= 0 -> "${totalMinutes % 60}m"
              totalMinutes % 60 > 0 -> "${totalMinutes / 60}h ${totalMinutes % 60}m"
              else -> "${totalMinutes / 60}h"
            }
          }
          Text(
            text = label,
            color = Color.White.copy(alpha = 0.9f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
          )
        }
      }
      // The composable content runs with the caller's composer and change flags.
      @Suppress("UNCHECKED_CAST")
      val render = content as (Composer, Int) -> Unit
      render(o as Composer, o1 as Int)
    }

    1 -> {
      val colorValue = value
      val content: @Composable () -> Unit = {
        ColorPreviewSwatch(Color(colorValue))
      }
      @Suppress("UNCHECKED_CAST")
      val render = content as (Composer, Int) -> Unit
      render(o as Composer, o1 as Int)
    }

    else -> {
      val keys = value
      val state = o as LibraryState
      val page = o1 as LibraryFeed
      val itemsByCollection = state.itemsByCollection
      val focusedItemByCollection = state.focusedItemByCollection
      val availableKeys = page.items
        .map { it.key }
        .toHashSet()
      // Non-null only when the collection has a focused item that the new page no longer contains.
      val focusedKey = focusedItemByCollection[keys]
        .takeIf { it != null && it !in availableKeys }
      // The feed replaces or adds the entry for this key in both branches.
      val updatedItemsByCollection = itemsByCollection + (keys to page)

      if (focusedKey == null) {
        state.copy(itemsByCollection = updatedItemsByCollection)
      } else {
        // Searched in the old list, since the focused index refers to the old order. E.g. old
        // a,b,c,d with c focused: new a,b,d moves focus to d, new a,b moves it to b.
        val focusedItems = itemsByCollection[keys]?.items.orEmpty()
        // A missing key gives index -1, so the forward search scans the whole old list and the
        // backward one nothing.
        val focusedIndex = focusedItems.indexOfFirst { it.key == focusedKey }
        // Prefer the next still available item, else the closest one before it.
        val nextFocusedKey = focusedItems
          .drop(focusedIndex + 1)
          .firstOrNull { it.key in availableKeys }
          ?.key
          ?: focusedItems
            .take(focusedIndex.coerceAtLeast(0))
            .lastOrNull { it.key in availableKeys }
            ?.key

        state.copy(
          itemsByCollection = updatedItemsByCollection,
          focusedItemByCollection = nextFocusedKey?.let {
            // When no old item survives, the focus map is left as it was.
            focusedItemByCollection + (keys to it)
          } ?: focusedItemByCollection,
        )
      }
    }
  }
}
