/*
 * Renders a settings card that lets the user pick which kind of game image to show, as a
 * horizontally scrollable row of chips. GameImageTypeSelector draws the card's title and
 * description, then one GameImageTypeChip per offered type. It marks the chip whose type equals
 * the selected parameter and reports a tap through onSelect. It keeps no selection state of its
 * own, so the highlight moves only when the caller passes a new selected value. The card and each
 * chip each track their own focus flag, which drives their focused styling.
 */
package esde.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import jr.brian.home.R

@Composable
fun GameImageTypeSelector(
    selected: GameImageType,
    onSelect: (GameImageType) -> Unit
) {
    // Remembered across recompositions so the card's focused styling survives redraws; it is
    // flipped only by the onFocusChanged callback below.
    val isFocused = remember { mutableStateOf(false) }

    // onFocusChanged sits before focusable so that it observes the card's own focus target;
    // focusableSettingCard reads the flag set here, so the card's look follows keyboard or
    // controller focus.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .focusableSettingCard(isFocused.value)
            .onFocusChanged { isFocused.value = it.isFocused }
            .focusable()
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.esde_settings_game_image_type),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The 4 dp gap separates title from description, and the 12 dp gap below separates the
        // description from the chip row.
        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.esde_settings_game_image_type_description),
            color = Color.Gray,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Type selection row — each option is a focusable chip
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Every type except Description is offered as a choice
            listOf(
                GameImageType.None,
                GameImageType.All,
                GameImageType.Screenshots,
                GameImageType.Fanart,
                GameImageType.Titlescreens,
                GameImageType.Covers,
                GameImageType.Marquee,
                GameImageType.Miximages
            ).forEach { type ->
                GameImageTypeChip(
                    type = type,
                    selected = type == selected,
                    onClick = { onSelect(type) },
                    modifier = Modifier.widthIn(min = 80.dp)
                )
            }
        }
    }
}

@Composable
fun GameImageTypeChip(
    type: GameImageType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Description has a label here too, so the chip can render any type, even though the selector
    // row never passes it.
    val label = when (type) {
        GameImageType.None -> R.string.esde_settings_game_image_none
        GameImageType.All -> R.string.esde_settings_game_image_all
        GameImageType.Screenshots -> R.string.esde_settings_game_image_screenshots
        GameImageType.Fanart -> R.string.esde_settings_game_image_fanart
        GameImageType.Titlescreens -> R.string.esde_settings_game_image_titlescreens
        GameImageType.Covers -> R.string.esde_settings_game_image_covers
        GameImageType.Marquee -> R.string.esde_settings_game_image_marquee
        GameImageType.Miximages -> R.string.esde_settings_game_image_miximages
        GameImageType.Description -> R.string.esde_settings_game_image_description
    }

    // Holds this chip's own focus state, apart from the card's, so only the focused chip gets the
    // focus tint and border.
    val isFocused = remember { mutableStateOf(false) }

    // The caller's modifier comes first, so its minimum width of 80 dp combines with the fixed 40
    // dp height added here.
    Box(
        modifier = modifier
            .height(40.dp)
            .scaleWhenActive(isFocused.value)
            .background(
                color = when {
                    // Selection is checked before focus, so a chip that is both selected and
                    // focused keeps the stronger 0.7 alpha tint. A focused but unselected chip
                    // gets 0.3 alpha, and an idle chip gets a faint white fill.
                    selected -> ThemeColors.getThemePrimaryColor().copy(alpha = 0.7f)
                    isFocused.value -> ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f)
                    else -> Color.White.copy(alpha = 0.1f)
                },
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = if (selected || isFocused.value) 1.dp else 0.dp,
                color = if (selected) ThemeColors.getThemePrimaryColor() else Color.White.copy(alpha = 0.3f),
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable(onClick = onClick)
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // Bold weight marks the selected chip's label, in addition to its tint.
        Text(
            text = stringResource(label),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
        )
    }
}
