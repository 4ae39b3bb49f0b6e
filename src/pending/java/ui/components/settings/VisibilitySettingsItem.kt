/*
 * Builds the visibility section of a settings screen. VisibilitySettingsItem reads four boolean
 * flags from SettingsRepositoryKey.current and a collected flow from LocalAppSettings.current,
 * then hands them to a VisibilitySettingsItemContent object drawn inside a collapsible section.
 * VisibilityToggleOption draws one focusable, clickable card. Its styling follows its own focus
 * state, and its ON/OFF label follows isEnabled. The state change itself is left to the onToggle
 * callback.
 */
package ui.components.settings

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import brushes.focusBackgroundBrush
import ui.gradient.focusBorderBrush
import app.locals.LocalAppSettings
import app.locals.SettingsRepositoryKey
import app.feed.ThemeColors
import esde.ui.components.collapsibleSection
import jr.brian.home.R

/**
 * Visibility settings content with option toggles
 */
@Composable
fun VisibilitySettingsItem() {
    val settings = SettingsRepositoryKey.current
    val viewModel = LocalAppSettings.current
    
    // These four values come from plain calls, so they refresh only when this function recomposes.
    // visibleState differs: it is collected from musicFlow and follows the flow while the
    // lifecycle is active.
    val showAppNames = settings.isRepeatEnabled()
    val showHomeAppNames = settings.isScrollLocked()
    val showFolderNames = settings.isDragLocked()
    val showBackButton = settings.isExpanded()
    val visibleState = viewModel.musicFlow.collectAsStateWithLifecycle()

    // The section title comes from a string resource, and the content lambda builds the options
    // body.
    collapsibleSection(
        title = stringResource(R.string.settings_visibility_options_title),
        content = {
            VisibilitySettingsItemContent().also {
                // All properties are assigned before invoke runs, so the content object renders
                // with the values read above rather than with its defaults.
                it.showAppNames = showAppNames
                it.visibilityPrefs = settings
                it.showHomeScreenAppNames = showHomeAppNames
                it.showFolderNames = showFolderNames
                it.settingsPrefs = viewModel
                it.visibleState = visibleState
                it.showBackButton = showBackButton
            }.invoke(currentComposer, 0)
        }
    )
}

@Composable
fun VisibilityToggleOption(
    icon: ImageVector,
    title: String,
    description: String,
    isEnabled: Boolean,
    onToggle: () -> Unit
) {
    // isFocused is remembered so it survives recomposition. onFocusChanged writes it, and it
    // drives the background brush, border width, title size and text colours.
    val isFocused  = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // onFocusChanged sits earlier in the modifier chain than focusable, so it sees the focus
    // events of the focusable node added further down.
    val cardModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused.value = it.isFocused }

    // Border and background for focus
    val backgroundBrush = focusBackgroundBrush(isFocused.value)


    // Order matters here: background, border and clip all use the same 12dp shape, so the click
    // ripple stays inside the rounded card. Padding comes last, so the content is inset by 14dp
    // while the card fills the width. When unfocused, the border width is 0dp, so no border is
    // drawn.
    Box(
        modifier = cardModifier
            .background(brush = backgroundBrush, shape = RoundedCornerShape(12.dp))
            .border(
                width = if (isFocused.value) 2.dp else 0.dp,
                brush = focusBorderBrush(
                    isFocused.value,
                    listOf(
                        ThemeColors.getThemePrimaryColor().copy(alpha = 0.8f),
                        ThemeColors.themeSecondaryColor.copy(alpha = 0.6f)
                    )
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable { onToggle() }
            .focusable()
            .padding(14.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween pushes the icon and text group to the start and the ON/OFF label to the
        // end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this group all width the label does not need, so long descriptions
            // wrap rather than pushing the label off the card.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = title,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White.copy(alpha = 0.9f)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    // On focus the title grows from 14sp to 16sp and turns bold, and the
                    // description brightens from gray to 80% white.
                    Text(
                        text = title,
                        fontSize = if (isFocused.value) 16.sp else 14.sp,
                        fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.Medium,
                        color = Color.White
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = description,
                        fontSize = 12.sp,
                        color = if (isFocused.value) Color.White.copy(alpha = 0.8f) else Color.Gray
                    )
                }
            }
            // The label depends only on isEnabled: ON is shown in green and OFF in gray. A tap
            // changes it only after the caller updates isEnabled in response to onToggle.
            Text(
                text = if (isEnabled) stringResource(R.string.settings_toggle_on) else stringResource(R.string.settings_toggle_off),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = if (isEnabled) Color.Green else Color.Gray
            )
        }
    }
}
