/*
 * Renders a focusable, clickable pill with a back arrow and a label, and calls onBack when it is
 * activated. A remembered focus flag is set from onFocusChanged. That flag drives the card
 * background, a gradient border that only has width while focused, and the label's weight. The
 * caller's modifier comes first in the chain, so its size and position apply to the whole pill.
 */
package app.ui.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brian.home.R
import app.feed.themePrimaryColor
import app.feed.themeSecondaryColor
import ui.gradient.cardBackgroundBrush
import ui.gradient.focusBorderBrush
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.Icons

@Composable
fun BackButton(onBack: () -> Unit, modifier: Modifier) {
    // The getter and setter of a remembered flag are destructured here. The flag starts false,
    // only the focus callback updates it, and it is reset if the button leaves composition.
    val (focusState, setFocused) = remember { mutableStateOf(false) }

    // Modifier order matters here. onFocusChanged sits before focusable so it observes that focus
    // target. clip follows background and border so the click ripple is trimmed to the 12dp
    // corners. padding comes last, so the whole padded area stays clickable.
    Box(
        modifier = modifier
            .onFocusChanged { setFocused(it.isFocused) }
            .background(cardBackgroundBrush(focusState), RoundedCornerShape(12.dp))
            .border(
                width = if (focusState) 2.dp else 0.dp,
                brush = focusBorderBrush(
                    focusState,
                    listOf(
                        themePrimaryColor().copy(alpha = 0.8f),
                        themeSecondaryColor().copy(alpha = 0.6f)
                    )
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable { onBack() }
            .focusable()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            val backIcon = Icons.AutoMirrored.Filled.ArrowBack
            // The same string serves as the icon's accessibility description and as the visible
            // label.
            val backIconDescription = stringResource(R.string.settings_back_button)
            Icon(
                imageVector = backIcon,
                contentDescription = backIconDescription,
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
            Text(
                text = stringResource(R.string.settings_back_button),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = if (focusState) FontWeight.Bold else FontWeight.Medium
            )
        }
    }
}
