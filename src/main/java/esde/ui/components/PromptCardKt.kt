/*
 * Draws a full-width rounded card that shows a block of dimmed, centered text. The box paints a
 * background brush, then a thin two-tone gray gradient outline, then applies inner padding, so the
 * text sits 20dp inside the outline while the fill and border cover the whole card.
 */
package esde.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation3.BrushFactory
import ui.gradient.BorderBrushFactory

@Composable
fun PromptCard(
    text: String,
    modifier: Modifier = Modifier
) {
    // Background and border come before padding in the modifier chain, so both span the full card
    // and the 20dp padding only insets the content; both use the same 16dp corner radius so the
    // fill and outline line up.
    Box(
        modifier = modifier.fillMaxWidth()
            .background(
                brush = BrushFactory.focusBrush(false),
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                1.dp,
                BorderBrushFactory.gradientBrush(
                    true,
                    listOf(
                        Color.Gray.copy(alpha = 0.5f),
                        Color.Gray.copy(alpha = 0.3f)
                    )
                ),
                RoundedCornerShape(16.dp)
            )
            .padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The box aligns content to the top start, but this text fills the width and centers its
        // lines, so it appears horizontally centered and top-aligned; its 70% white assumes a dark
        // card fill.
        Text(
            text = text,
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
