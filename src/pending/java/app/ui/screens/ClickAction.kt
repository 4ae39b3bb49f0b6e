/*
 * Handles a tap on an RSS item. If the item's id equals the value in nameState, it shows a dialog.
 * Otherwise, if the item has a non-empty audio URL, it asks the MediaViewModel to play the item.
 * All four lateinit fields must be set before invoke. Every variant runs the same steps.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.MediaViewModel
import rss.model.RssItem

class ClickAction(val variant: Int) : Function0<Unit> {
  lateinit var item: RssItem
  lateinit var onAction: MediaViewModel
  lateinit var nameState: State<Any>
  lateinit var dialogVisible: MutableState<Boolean>

  override fun invoke() {
    when (variant) {
      0 -> {
        val current = item
        // nameState.value must hold a String, or the cast throws. When the ids match, playback is
        // skipped even if the item has audio.
        if (current.id == nameState.value as String) {
          dialogVisible.value = true
        } else if (current.audioUrl.length > 0) {
          onAction.playItem(current)
        }
      }
      1 -> {
        val current = item
        if (current.id == nameState.value as String) {
          dialogVisible.value = true
        } else if (current.audioUrl.length > 0) {
          onAction.playItem(current)
        }
      }
      else -> {
        val current = item
        if (current.id == nameState.value as String) {
          dialogVisible.value = true
        } else if (current.audioUrl.length > 0) {
          onAction.playItem(current)
        }
      }
    }
  }
}
