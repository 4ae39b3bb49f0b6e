/*
 * Renders a settings block where the user picks one GameImageType from a horizontally scrollable
 * row of chips. GameImageTypeSelector lays out a title, a description and the row, and builds one
 * GameImageTypeChip for each enum entry except Description. Each chip compares its type with
 * currentType to choose its look, and it reports a tap back through onTypeSelected. The selector
 * keeps no selection of its own, so the caller must pass the chosen value back in as currentType
 * before the highlight moves. Each composable remembers only its own focus flag.
 */
@file:JvmName("GameImageTypeSelectorKt")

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher2.GameImageType
import app.feed.ThemeColors
import brian.home.R

@Composable
fun GameImageTypeChip(
    type: GameImageType,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Set only by the onFocusChanged callback below, and read both by focusIndicator and by the
    // background and border choices.
    var isFocused by remember { mutableStateOf(false) }
    
    // Because this when is an expression over the enum, it must be exhaustive, so a new
    // GameImageType entry will not compile until it gets a label here.
    val labelRes = when (type) {
        GameImageType.None -> R.string.esde_settings_game_image_none
        GameImageType.All -> R.string.esde_settings_game_image_all
        GameImageType.Screenshots -> R.string.esde_settings_game_image_screenshots
        GameImageType.Fanart -> R.string.esde_settings_game_image_fanart
        GameImageType.Titlescreens -> R.string.esde_settings_game_image_titlescreens
        GameImageType.Covers -> R.string.esde_settings_game_image_covers
        GameImageType.PhysicalMedia -> R.string.esde_settings_game_image_physicalmedia
        GameImageType.Marquee -> R.string.esde_settings_game_image_marquee
        GameImageType.MixImages -> R.string.esde_settings_game_image_miximages
        GameImageType.Description -> R.string.esde_settings_game_image_description
    }
    
    // Selection outranks focus, so a chip that is both selected and focused gets the 0.7 accent
    // fill. The border is 0dp only when the chip is neither selected nor focused, and a chip that
    // is focused but not selected gets a 1dp translucent white border. onFocusChanged sits before
    // focusable so that it sees that focusable's focus changes.
    Box(
        modifier = modifier
            .height(40.dp)
            .focusIndicator(isFocused)
            .background(
                if (isSelected) ThemeColors.accentColor().copy(alpha = 0.7f) 
                else if (isFocused) ThemeColors.accentColor().copy(alpha = 0.3f) 
                else Color.White.copy(alpha = 0.1f),
                RoundedCornerShape(8.dp)
            )
            .border(
                if (isSelected || isFocused) 1.dp else 0.dp,
                if (isSelected) ThemeColors.accentColor() else Color.White.copy(alpha = 0.3f),
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 8.dp)
            .onFocusChanged { isFocused = it.isFocused }
            .clickable { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // Only the weight marks the selected chip's text; the colour stays white in every state.
        Text(
            text = stringResource(labelRes),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
        )
    }
}

@Composable
fun GameImageTypeSelector(
    currentType: GameImageType,
    onTypeSelected: (GameImageType) -> Unit
) {
    // Tracks focus on the whole column, which is a focus target separate from the chips inside it.
    var isFocused by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .focusIndicator(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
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
        
        Spacer(modifier = Modifier.height(4.dp))
        
        Text(
            text = stringResource(R.string.esde_settings_game_image_type_description),
            color = Color.Gray,
            fontSize = 14.sp
        )
        
        Spacer(modifier = Modifier.height(12.dp))
        
        // Horizontally scrollable row of chips
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Chips appear in enum declaration order. If currentType is Description, no chip
            // matches, so none is shown as selected.
            GameImageType.entries.forEach { type ->
                // Description is not offered as a choice here
                if (type == GameImageType.Description) return@forEach
                
                // The 80dp minimum keeps short labels at a common width, while longer labels widen
                // their chip and the row scrolls to fit them.
                GameImageTypeChip(
                    type = type,
                    isSelected = type == currentType,
                    onClick = { onTypeSelected(type) },
                    modifier = Modifier.widthIn(min = 80.dp)
                )
            }
        }
    }
}
