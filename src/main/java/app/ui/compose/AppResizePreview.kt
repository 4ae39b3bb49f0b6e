/*
 * Renders a resize panel for an app icon: a title, a 120 dp preview box showing the icon at the
 * current size, a minus/plus stepper with a size read-out, and two action buttons. The composable
 * holds no state of its own. It shows the size it is given and reports each step through
 * onValueChange, so the caller must store the new value and recompose before the preview and label
 * change. The two buttons only invoke firstCallback and secondCallback, and any size change they
 * cause reaches this view only as a new size argument.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.AppInfo
import app.feed.ThemeColors
import coil.compose.rememberAsyncImagePainter
import jr.brian.home.R

/**
 * size is read as dp; the stepper keeps results within 32 to 128 in steps of 8, but a value passed
 * in outside that range is shown as given.
 */
@Composable
fun AppResizePreview(
    appInfo: AppInfo?,
    size: Float,
    onValueChange: (Float) -> Unit,
    firstCallback: () -> Unit,
    secondCallback: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.app_options_resize_preview),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium,
        )

        // Preview area showing the icon at the selected size
        Box(
            modifier = Modifier
                .size(120.dp)
                .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // With a null appInfo the box stays empty yet keeps its 120 dp footprint, so the
            // layout does not shift.
            if (appInfo != null) {
                // requiredSize ignores the parent's 120 dp constraint, so at 128 the icon is laid
                // out centered at full size and can extend past the box, which does not clip it.
                Image(
                    painter = rememberAsyncImagePainter(appInfo.icon),
                    contentDescription = null,
                    modifier = Modifier.requiredSize(size.dp),
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each tap subtracts 8 and clamps at 32, e.g. 36 becomes 28, then 32; the button is
            // disabled once size is 32 or less.
            IconButton(
                onClick = { onValueChange((size - 8f).coerceAtLeast(32f)) },
                enabled = size > 32f,
            ) {
                // The tint repeats the enabled test so the icon dims to 30% alpha exactly when the
                // button is disabled.
                Icon(
                    imageVector = Icons.Default.Remove,
                    contentDescription = null,
                    tint = if (size > 32f) Color.White else Color.White.copy(alpha = 0.3f),
                )
            }

            // toInt truncates, so 47.9 shows as "47 dp".
            Text(
                text = "${size.toInt()} dp",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
            )

            // Adds 8 and clamps at 128, e.g. 124 becomes 132, then 128; disabled at 128 or above.
            IconButton(
                onClick = { onValueChange((size + 8f).coerceAtMost(128f)) },
                enabled = size < 128f,
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    tint = if (size < 128f) Color.White else Color.White.copy(alpha = 0.3f),
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            Button(
                onClick = firstCallback,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Gray.copy(alpha = 0.3f)
                ),
            ) {
                Text(stringResource(R.string.widget_options_resize_button))
            }

            // Filled with the theme accent colour, while the button beside it uses translucent
            // gray.
            Button(
                onClick = secondCallback,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColors.accentColor()
                ),
            ) {
                Text(stringResource(R.string.clear_size_string))
            }
        }
    }
}
