/*
 * Renders a titled card whose body text can color every case-insensitive occurrence of a set of
 * phrases. The highlighted flag switches three things together: the background brush, the border
 * brush and the title color. When highlighted, these come from the brush factories and the theme
 * accent; otherwise they are faint white gradients. Highlight spans are built once inside remember
 * and reused across recompositions until the text, phrases or color change. The title and body are
 * stacked in a column inside the padded card.
 */
@file:JvmName("InfoBoxKt")

package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.feed.ThemeColors
import app.animation3.BrushFactory
import app.launcher.withBackgroundBrush
import app.launcher.withBorderBrush
import ui.gradient.BorderBrushFactory
import androidx.compose.material3.Text

@Composable
fun InfoBox(
    title: String,
    text: String,
    modifier: Modifier,
    highlighted: Boolean = false,
    highlights: List<String> = emptyList(),
    highlightColor: Color = Color.White.copy(alpha = 0.95f),
) {

    // Highlighted cards use the factory focus brush. Others use a gradient fading from 10% to 5%
    // white.
    val backgroundBrush = when {
        highlighted -> BrushFactory.focusBrush(true)

        else -> Brush.linearGradient(
            listOf(
                Color.White.copy(alpha = 0.1f),
                Color.White.copy(alpha = 0.05f),
            )
        )
    }

    // Both stops are equal, so the unhighlighted border is effectively a solid 20% white line,
    // written as a brush because withBorderBrush takes a Brush.
    val borderBrush = when {
        highlighted -> BorderBrushFactory.borderBrush(true)

        else -> Brush.linearGradient(
            listOf(
                Color.White.copy(alpha = 0.2f),
                Color.White.copy(alpha = 0.2f),
            )
        )
    }

    val headerColor = when {
        highlighted -> ThemeColors.getThemeAccentColor()
        else -> Color.White.copy(alpha = 0.8f)
    }

    // highlighted is not a key, because it changes only the brushes and the title, not the spans.
    val annotated = remember(text, highlights, highlightColor) {
        when {
            // With no phrases, the search is skipped and the text stays plain.
            highlights.isEmpty() -> AnnotatedString(text)
            else -> buildAnnotatedString {
                append(text)

                // Case-insensitive occurrences of every highlight in the text
                val ranges = highlights.flatMap { highlight ->
                    buildList {
                        // Example: in "Cat cat" with phrase "cat", matches are found at 0 and 4,
                        // giving ranges 0..2 and 4..6; the next search returns -1 and ends the
                        // loop.
                        var idx = text.indexOf(highlight, startIndex = 0, ignoreCase = true)

                        // The isNotEmpty check stops an empty phrase from looping forever, since
                        // it would match at idx with length 0 and never advance.
                        while (idx != -1 && highlight.isNotEmpty()) {
                            add(idx until (idx + highlight.length))
                            // Searching resumes after the end of the match, so overlapping hits of
                            // one phrase are skipped: "aa" in "aaa" yields only 0..1.
                            idx = text.indexOf(highlight, startIndex = idx + highlight.length, ignoreCase = true)
                        }
                    }
                }.sortedBy { it.first }

                // addStyle takes an exclusive end, so last + 1 converts each inclusive IntRange.
                // Ranges from different phrases may overlap, and their styles then stack.
                ranges.forEach { range ->
                    addStyle(
                        style = SpanStyle(color = highlightColor),
                        start = range.first,
                        end = range.last + 1,
                    )
                }
            }
        }
    }

    // Background and border are applied before padding(20.dp), so they span the full width while
    // the content is inset.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .withBackgroundBrush(16.dp, backgroundBrush)
            .withBorderBrush(16.dp, 2.dp, borderBrush)
            .padding(20.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = headerColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )

            // Fixed 8dp gap between title and body.
            Spacer(modifier = Modifier.height(8.dp))

            // Highlight spans override this base color only inside the matched ranges.
            Text(
                text = annotated,
                color = Color.White.copy(alpha = 0.95f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 26.sp,
            )
        }
    }
}
