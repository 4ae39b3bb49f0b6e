/*
 * Draws a settings card where the user picks where the logo (marquee) sits, using a three-row grid
 * of anchor chips plus a full-width free-position chip. The selector keeps only focus state, and
 * the selected value comes from the caller. A chip tap only calls onSelect, so the highlight moves
 * only after the caller passes the new value back in as selected. Each chip also tracks its own
 * focus to pick its colours and border, apart from the card's focus.
 */
package esde.ui.components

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.prefs.LogoAlignment
import brian.home.R

/**
 * Logo (marquee) alignment picker: a three-row grid of anchor chips followed by a
 * full-width free-position chip. The chosen value is reported through [onSelect].
 */
@Composable
fun LogoAlignmentSelector(
    selected: LogoAlignment,
    onSelect: (LogoAlignment) -> Unit,
) {
    // Whole-card focus flag, fed to focusableSettingCard to style the outer card; each chip keeps
    // its own separate flag.
    var focused by remember { mutableStateOf(false) }
    // The three lists plus the standalone FreePosition chip cover the same eight values the label
    // when in LogoAlignmentChip maps, so each value appears exactly once on screen.
    val topRow = listOf(LogoAlignment.TopLeft, LogoAlignment.Top, LogoAlignment.TopRight)
    val midRow = listOf(LogoAlignment.Center)
    val botRow = listOf(LogoAlignment.BottomLeft, LogoAlignment.Bottom, LogoAlignment.BottomRight)
    // onFocusChanged sits before focusable so it observes that focusable's focus state; swapping
    // them would leave the card's focused flag stuck at false.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .focusableSettingCard(focused)
            .onFocusChanged { focused = it.isFocused }
            .focusable()
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.esde_settings_marquee_alignment),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Top row (TopLeft / Top / TopRight)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each chip gets weight(1f), so the three chips split the row width equally after the
            // two 8dp gaps.
            topRow.forEach { alignment ->
                LogoAlignmentChip(
                    logoAlignment = alignment,
                    selected = selected == alignment,
                    onClick = { onSelect(alignment) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Centre row (Center only)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // As the row's only weighted child, the Center chip takes the full row width rather
            // than one third.
            midRow.forEach { alignment ->
                LogoAlignmentChip(
                    logoAlignment = alignment,
                    selected = selected == alignment,
                    onClick = { onSelect(alignment) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Bottom row (BottomLeft / Bottom / BottomRight)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            botRow.forEach { alignment ->
                LogoAlignmentChip(
                    logoAlignment = alignment,
                    selected = selected == alignment,
                    onClick = { onSelect(alignment) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Free position (full-width chip with an explanatory hint when selected).
        LogoAlignmentChip(
            logoAlignment = LogoAlignment.FreePosition,
            selected = selected == LogoAlignment.FreePosition,
            onClick = { onSelect(LogoAlignment.FreePosition) },
            modifier = Modifier.fillMaxWidth(),
        )
        // The spacer sits inside the condition, so no extra 8dp gap is left under the free chip
        // when another value is selected.
        if (selected == LogoAlignment.FreePosition) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.esde_settings_marquee_alignment_free_hint),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Renders one clickable, focusable chip whose label comes from the alignment and whose look comes
 * from the selected and focused flags.
 */
@Composable
internal fun LogoAlignmentChip(
    logoAlignment: LogoAlignment,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    var focused by remember { mutableStateOf(false) }
    // This when is used as a value and has no else branch, so any new LogoAlignment constant needs
    // a label branch here before the code compiles.
    val label = when (logoAlignment) {
        LogoAlignment.TopLeft -> stringResource(R.string.esde_settings_marquee_alignment_top_left)
        LogoAlignment.Top -> stringResource(R.string.esde_settings_marquee_alignment_top)
        LogoAlignment.TopRight -> stringResource(R.string.esde_settings_marquee_alignment_top_right)
        LogoAlignment.Center -> stringResource(R.string.esde_settings_marquee_alignment_center)
        LogoAlignment.BottomLeft -> stringResource(R.string.esde_settings_marquee_alignment_bottom_left)
        LogoAlignment.Bottom -> stringResource(R.string.esde_settings_marquee_alignment_bottom)
        LogoAlignment.BottomRight -> stringResource(R.string.esde_settings_marquee_alignment_bottom_right)
        LogoAlignment.FreePosition -> stringResource(R.string.esde_settings_marquee_alignment_free)
    }
    // Selected is checked first, so a chip that is both selected and focused uses the 0.7 alpha
    // primary fill, not the 0.3 focus fill.
    val bg = when {
        selected -> ThemeColors.primary().copy(alpha = 0.7f)
        focused -> ThemeColors.primary().copy(alpha = 0.3f)
        else -> Color.White.copy(alpha = 0.1f)
    }
    val borderColor = if (selected) ThemeColors.primary() else Color.White.copy(alpha = 0.3f)
    // With a 0dp width an idle chip shows no border, so the 0.3 white border colour only shows on
    // a chip that is focused but not selected.
    val borderWidth = if (selected || focused) 1.dp else 0.dp
    // clip comes before background so the fill follows the 8dp rounded corners, and onFocusChanged
    // precedes focusable so the chip's focused flag updates.
    Box(
        modifier = modifier
            .height(40.dp)
            .focusIndicator(focused)
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .border(borderWidth, borderColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .focusable(),
        contentAlignment = Alignment.Center,
    ) {
        // Bold weight marks the selected chip in addition to its stronger fill and
        // primary-coloured border.
        Text(
            text = label,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
        )
    }
}
