/*
 * Renders one crash log as a rounded card in a list. The left side shows a bold timestamp and a
 * two-line monospace preview, and the right side holds a red delete button. Focus is tracked
 * locally and drives the gradient background, the border brush and the border width, so the card
 * shows focus whether it is reached by touch or by key focus. Tapping the card runs onClick, and
 * the delete button runs onLongClick.
 */
package app.crashlogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.jingle.model.CrashLog
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun CrashLogListItem(
    crashLog: CrashLog,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Set by onFocusChanged below; while true the border grows from 1 dp to 2 dp and both brushes
    // switch to their focused variant.
    var isFocused by remember { mutableStateOf(false) }
    // Remembered so the formatter is built once per item instead of on each recomposition;
    // Locale.US keeps month names in English whatever the device language, while the time zone
    // stays the device default.
    val displayDateFormatter = remember { SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.US) }

    // Order matters: onFocusChanged sits before focusable so it observes that node's focus, clip
    // follows background and border so the click ripple is cut to the 12 dp corners, and padding
    // comes last so content is inset while the background covers the whole card.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused = it.isFocused }
            .background(CardGradients.backgroundBrush(isFocused), RoundedCornerShape(12.dp))
            .border(
                width = if (isFocused) 2.dp else 1.dp,
                brush = BorderBrushFactory.borderBrush(isFocused),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .focusable()
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weight 1 gives the text column all width left after the 40 dp button, so a long
            // preview is ellipsized instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // timestamp is read as epoch milliseconds; for example 0, shown in a UTC zone,
                // reads as Jan 01, 1970 00:00:00.
                Text(
                    text = displayDateFormatter.format(Date(crashLog.timestamp)),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = crashLog.preview,
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 13.sp,
                    fontFamily = FontFamily.Monospace,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // The delete button runs onLongClick, not onClick; the card itself has no long-press
            // gesture.
            IconButton(onClick = onLongClick, modifier = Modifier.size(40.dp)) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = "Delete",
                        tint = Color.Red,
                        modifier = Modifier.size(20.dp)
                    )
            }
        }
    }
}
