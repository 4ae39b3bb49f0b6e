/*
 * Draws a rounded card with a bold title above body text, recoloring every case-insensitive match
 * of the given key hint strings inside the body. The isKeyHint flag switches background, border
 * and title colour together between the shared gradient and theme helpers and fixed translucent
 * white. The highlighted text is rebuilt only when the text, the hints or the highlight colour
 * change.
 */
package app.keyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation3.LayoutModifiers
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients

@Composable
fun infoBox(
    title: String,
    text: String,
    modifier: Modifier,
    isKeyHint: Boolean = false,
    keyHints: List<String> = emptyList(),
    keyHintColor: Color = Color.White.copy(alpha = 0.95f)
) {
    // Key hint cards use the shared subtle gradient, and other cards use a faint white fade from
    // 10% to 5% alpha.
    val backgroundColor = if (isKeyHint) {
        CardGradients.subtleCardGradient(true)
    } else {
        Brush.linearGradient(
            colors = listOf(
                Color.White.copy(alpha = 0.10f),
                Color.White.copy(alpha = 0.05f)
            )
        )
    }

    val borderBrush = if (isKeyHint) {
        BorderBrushFactory.gradientBorder(true)
    } else {
        // Both stops are equal, so the border looks like a flat 20% white, but it stays a Brush so
        // both branches give the border modifier the same type.
        Brush.linearGradient(
            colors = listOf(
                Color.White.copy(alpha = 0.2f),
                Color.White.copy(alpha = 0.2f)
            )
        )
    }

    val titleColor = if (isKeyHint) {
        LayoutModifiers.surfaceColor()
    } else {
        Color.White.copy(alpha = 0.8f)
    }

    // Highlight key hints in the content text
    val annotatedText = remember(text, keyHints, keyHintColor) {
        if (keyHints.isEmpty()) {
            AnnotatedString(text)
        } else {
            // Each hint is searched from the end of its previous match, so one hint never yields
            // overlapping ranges. For example, "Press ESC or esc" with hint "esc" gives 6..8 and
            // 13..15.
            val ranges = keyHints.flatMap { hint ->
                val indices = mutableListOf<IntRange>()
                var index = text.indexOf(hint, startIndex = 0, ignoreCase = true)
                while (index != -1) {
                    indices.add(index until (index + hint.length))
                    index = text.indexOf(hint, startIndex = index + hint.length, ignoreCase = true)
                }
                indices
            }.sortedBy { it.first }

            buildAnnotatedString {
                append(text)
                for (range in ranges) {
                    addStyle(
                        style = SpanStyle(
                            color  = keyHintColor,
                        ),
                        start = range.first,
                        end = range.last + 1
                    )
                }
            }
        }
    }

    // Background and border come before padding, so the 20dp inset falls inside the painted card.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = backgroundColor,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 2.dp,
                brush = borderBrush,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(8.dp))

            // This colour applies to unstyled text only. The SpanStyle colour overrides it on
            // highlighted ranges.
            Text(
                text = annotatedText,
                color = Color.White.copy(alpha = 0.95f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 26.sp
            )
        }
    }
}
