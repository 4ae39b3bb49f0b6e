/*
 * Draws one focusable, clickable option row for the options dialogs. The row tracks its own focus
 * in remembered state and restyles itself when that focus changes. The caller's modifier comes
 * first in the chain, so its size and placement apply before this row's own styling.
 */
package ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors

/**
 * One choice of an options dialog: an icon and a label in a rounded row that takes focus and
 * clicks. Focus fills it with the theme's primary colour and gives it a white border.
 */
@Composable
fun DialogOptionButton(
    modifier: Modifier,
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
) {
    // The focus flag is kept per button and starts false. It is updated only through the
    // onFocusChanged callback below.
    val isFocused = remember { mutableStateOf(false) }
    // One 12 dp shape is shared by the background, the border and the clip, so all three have
    // matching corners.
    val shape = RoundedCornerShape(12.dp)
    // onFocusChanged comes before focusable in the chain so it observes that node's focus. The
    // clip comes before clickable so the press ripple stays inside the rounded corners. When
    // unfocused, the row has a white fill at 0.08 alpha and a 1 dp white border at 0.2 alpha. When
    // focused, it has the primary colour at 0.6 alpha and a solid 2 dp white border.
    Row(
        modifier = modifier
            .onFocusChanged { isFocused.value = it.isFocused }
            .background(
                if (isFocused.value) ThemeColors.getThemePrimaryColor().copy(alpha = 0.6f) else Color.White.copy(alpha = 0.08f),
                shape,
            )
            .border(if (isFocused.value) 2.dp else 1.dp, if (isFocused.value) Color.White else Color.White.copy(alpha = 0.2f), shape)
            .clip(shape)
            .clickable { onClick() }
            .focusable()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the label next to it already names the
        // choice.
        Icon(imageVector = icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(22.dp))
        Text(text = text, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
}
