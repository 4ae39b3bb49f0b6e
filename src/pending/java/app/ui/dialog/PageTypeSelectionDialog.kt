/*
 * Wraps the page type selection content in a bottom sheet and supplies a focus-aware card for each
 * option. PageTypeSelectionDialog passes the caller's modifier, selection callback and dismiss
 * callback straight to PageTypeSelectionContent, and the sheet gets onDismiss too. PageTypeOption
 * keeps its own focus flag, and that one flag drives the focus effect, gradient, border width and
 * border brush, so all focus visuals change together.
 */
package app.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.PageTypeSelectionContent
import app.ui.modifier.focusEffect
import ui.gradient.CardGradients
import ui.gradient.BorderBrushFactory

/**
 * Dialog for selecting the type of page
 */
@Composable
fun PageTypeSelectionDialog(
    onSelectPageType: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The modifier goes to the content, not to AppBottomSheet.
    AppBottomSheet(onDismiss) {
            PageTypeSelectionContent(modifier, onSelectPageType, onDismiss)
        }
}

@Composable
fun PageTypeOption(
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Starts false and changes only in the onFocusChanged callback below; each change recomposes
    // the card with its focused or unfocused styling.
    var isFocused by remember { mutableStateOf(false) }

    // onFocusChanged sits ahead of focusable, so it reports that node's focus. Background, border
    // and clip share one 16.dp rounded shape. Clip comes after them, so click feedback and content
    // stay within the corners. The border grows from 2.dp to 3.dp while focused.
    Box(
        modifier =
            modifier.fillMaxWidth()
                .focusEffect(isFocused)
                .onFocusChanged { isFocused = it.isFocused }
                .background(CardGradients.cardGradient(isFocused), RoundedCornerShape(16.dp))
                .border(
                    border = BorderStroke(
                        width = if (isFocused) 3.dp else 2.dp,
                        brush = BorderBrushFactory.borderBrush(isFocused)
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .focusable()
                .padding(20.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
            // A 6.dp gap separates the bold title from the description, which is white at 85%
            // alpha.
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = description,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = Color.White.copy(alpha = 0.85f)
            )
        }
    }
}
