/*
 * Draws a reader panel as a composable object. It shows a header with a title and a click action,
 * then a body that fills the remaining height, then a copy row that appears only when entries
 * exist. Every input is fixed when the object is constructed, so each call to invoke draws with
 * those values. The scroll and focus state are passed in and owned by the caller.
 */
package app.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.compositeOver
import app.launcher.JarnHelpers
import androidx.compose.foundation.ScrollState

/**
 * Implements the composable function type, so an instance can be passed wherever a composable
 * lambda is expected.
 */
class UtilityReaderContent(
  private val modifier: Modifier,
  private val title: String,
  private val onClick: () -> Unit,
  private val label: String,
  private val entries: List<String>,
  private val expanded: Boolean,
  private val selection: ScrollState,
  private val focusRequester: FocusRequester,
) : @Composable () -> Unit {
  @Composable override fun invoke() {
    val colors = JarnHelpers.getColors()
    val space = JarnHelpers.getSpace()
    // The overlay colour is composited over a fully opaque copy of the surface colour, so the
    // panel background stays opaque even if the surface colour carries transparency.
    Column(
      modifier =
        modifier
          .fillMaxWidth()
          .background(colors.overlay.compositeOver(colors.surface.copy(alpha = 1f)))
          .padding(space.panelPadding),
      verticalArrangement = Arrangement.spacedBy(space.itemSpacing),
      horizontalAlignment = Alignment.Start,
    ) {
      UtilityComponents.ReaderHeader(title = title, onClick = onClick)
      // weight(1f) comes from the Column scope and gives the body all the height left over after
      // the header and the copy row.
      UtilityComponents.ReaderBody(
        label = label,
        entries = entries,
        expanded = expanded,
        selection = selection,
        focusRequester = focusRequester,
        modifier = Modifier.weight(1f).fillMaxHeight(),
      )
      // With an empty list the copy row is skipped and the body takes its space.
      if (entries.isNotEmpty()) {
        UtilityComponents.SnippetCopyRow(entries = entries)
      }
    }
  }
}
