/*
 * Renders a settings card for choosing one SystemImageType from a row of labelled chips.
 * SystemImageTypeSelector draws a focusable card with a title, a description and one
 * SystemImageTypeChip per enum entry. The caller owns the current selection: it passes it in as
 * selectedType and learns of clicks through onTypeSelected. Each chip keeps only its own focus
 * flag, which drives its scale, background and border.
 */
@file:JvmName("SystemImageTypeUi")
package esde.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import app.launcher.ComposeUtils
import app.prefs.SystemImageType
import app.feed.ThemeColors
import jr.brian.home.R

@Composable
fun SystemImageTypeChip(
    type: SystemImageType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Focus is local to each chip and is set only by the onFocusChanged callback below.
    var isFocused by remember { mutableStateOf(false) }

    // The when is an expression over the enum, so it must be exhaustive: adding a SystemImageType
    // entry needs a new string branch or the code will not compile.
    val label = stringResource(
        when (type) {
            SystemImageType.None -> R.string.esde_settings_system_image_none
            SystemImageType.All -> R.string.esde_settings_system_image_all
            SystemImageType.Fanart -> R.string.esde_settings_system_image_fanart
            SystemImageType.Screenshots -> R.string.esde_settings_system_image_screenshots
            SystemImageType.Titlescreens -> R.string.esde_settings_system_image_titlescreens
        }
    )

    // Selection is checked before focus, so a chip that is both selected and focused uses the 0.7
    // alpha, not 0.3.
    val backgroundColor = when {
        selected -> ThemeColors.getThemePrimaryColor().copy(alpha = 0.7f)
        isFocused -> ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f)
        else -> Color.White.copy(alpha = 0.1f)
    }

    // The border has width only when the chip is selected or focused; an idle chip gets a width of
    // 0.dp.
    val borderWidth = if (selected || isFocused) 1.dp else 0.dp
    val borderColor = if (selected) {
        ComposeUtils.rememberLong()
    } else {
        Color.White.copy(alpha = 0.3f)
    }

    // onFocusChanged sits before focusable in the chain, so it sees the focus changes of that
    // focusable.
    Box(
        modifier = modifier
            .size(40.dp)
            .let { ComposeUtils.scaleWhenActive(isFocused, it) }
            .let { ComposeUtils.withBackgroundColor(8f, it, backgroundColor) }
            .let { ComposeUtils.withBorderColor(8f, it, borderWidth, borderColor) }
            .clip(RoundedCornerShape(8.dp))
            .onFocusChanged { isFocused = it.isFocused }
            .clickable { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // A bold label adds a second visual cue for the selected chip besides its background.
        Text(
            text = label,
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
        )
    }
}

/**
 * The selector does not store the selection: unless the caller updates selectedType in
 * onTypeSelected, the highlighted chip stays the same.
 */
@Composable
fun SystemImageTypeSelector(
    selectedType: SystemImageType,
    onTypeSelected: (SystemImageType) -> Unit
) {
    // This flag tracks focus on the card itself, separately from each chip's own focus.
    var isFocused by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .focusableSettingCard(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .focusable()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.esde_settings_system_image_type),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )

        ComposeUtils.addSpacerHeight(4f, Modifier)

        Text(
            text = stringResource(R.string.esde_settings_system_image_type_description),
            color = Color.Gray,
            fontSize = 14.sp
        )

        ComposeUtils.addSpacerHeight(12f, Modifier)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Chips follow the enum's declaration order and share the row width through equal
            // weight. Selection is an equality test, so only the chip matching selectedType is
            // highlighted.
            SystemImageType.entries.forEach { type ->
                SystemImageTypeChip(
                    type = type,
                    selected = type == selectedType,
                    onClick = { onTypeSelected(type) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
