/*
 * Draws a centred card with a title, a description and a full-width action button, on black with a
 * border in the theme accent colour. The overlays place it over their dim and pass in the button's
 * action and whether it is the final step.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import jr.brian.home.R

/**
 * Tooltip content panel
 */
@Composable
fun OnboardingTooltip(
    title: String,
    description: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the 40 dp horizontal padding both overlays pass insets
    // the card from the screen edges. The 20 dp padding applied after the background and border
    // keeps the text inside the rounded card.
    Column(
        modifier = modifier
            .fillMaxWidth().background(androidx.compose.ui.graphics.Color.Black, RoundedCornerShape(16.dp)).border(2.dp, ThemeColors.getThemeAccentColor(), RoundedCornerShape(16.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and description are both centre-aligned, so wrapped lines stay balanced in the
        // centred column.
        Text(
            text = title,
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // A 12 dp gap between title and description, smaller than the 20 dp gap before the button,
        // groups the two texts apart from the action.
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = description,
            color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.9f),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )

        // The button reads the accent colour again, so its fill matches the card's border whenever
        // the theme changes.
        Spacer(modifier = Modifier.height(20.dp))

        // The label is "finish" when selected and "next" otherwise. The title and description
        // never reach the button.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ThemeColors.getThemeAccentColor(),
                contentColor = androidx.compose.ui.graphics.Color.White
            )
        ) { Text(stringResource(if (selected) R.string.onboarding_finish else R.string.onboarding_next), Modifier.padding(vertical = 4.dp), fontSize = 16.sp, fontWeight = FontWeight.SemiBold) }
    }
}
