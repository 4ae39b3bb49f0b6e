/*
 * Draws a fallback tile for a canvas widget: a widget icon above one or two lines of small
 * centered text. When the widget is missing, it shows an unavailable title and a detail line;
 * otherwise it shows a label formatted with the widget id. All text goes through one shared helper
 * so every line is styled the same.
 */
package canvas.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Widgets

@Composable
fun CanvasWidgetPlaceholder(widgetId: Int, missing: Boolean) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
  ) {
    // Tinted from the app theme, while the text below stays a fixed near-white.
    Icon(
      imageVector = Icons.Filled.Widgets,
      contentDescription = stringResource(R.string.canvas_widget_placeholder_description),
      modifier = Modifier.size(36.dp),
      tint = ThemeColors.tint(),
    )
    Spacer(modifier = Modifier.height(4.dp))
    // The two missing lines are capped at 2 and 3 lines, so long translations ellipsize instead of
    // wrapping further.
    if (missing) {
      CanvasWidgetPlaceholderText(
        text = stringResource(R.string.canvas_widget_unavailable),
        maxLines = 2,
      )
      CanvasWidgetPlaceholderText(
        text = stringResource(R.string.canvas_widget_unavailable_detail),
        maxLines = 3,
      )
    } else {
      // widgetId fills the format argument of the id label string, which is kept to one line.
      CanvasWidgetPlaceholderText(
        text = stringResource(R.string.canvas_widget_id_label, widgetId),
        maxLines = 1,
      )
    }
  }
}

@Composable
fun CanvasWidgetPlaceholderText(text: String, maxLines: Int) {
  // Fixed 10sp text at 85% white alpha, ellipsized after maxLines and centered under the icon.
  Text(
    text = text,
    fontSize = 10.sp,
    color = Color.White.copy(alpha = 0.85f),
    overflow = TextOverflow.Ellipsis,
    maxLines = maxLines,
    textAlign = TextAlign.Center,
  )
}
