/*
 * Renders a focusable, clickable settings row that shows and flips the nearby auto-start flag held
 * by the theme settings object from LocalThemeSettings. The flag is read once per composition into
 * isEnabled, and a click writes its negation back, so the on/off label reflects whatever the
 * settings object reports on the next recomposition. A remembered isFocused state, updated from
 * the row's focus events, drives the highlight brush, border width, icon effect and text styling.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.display.rememberConditionalFocus
import app.graphics.brushFor
import app.graphics.gradientFor
import app.icons.wallpaperNearby
import app.locals.LocalThemeSettings
import app.feed.ThemeColors.getThemePrimaryColor
import app.feed.ThemeColors.getThemeSecondaryColor
import app.ui.modifier.focusEffect
import jr.brian.home.R

/**
 * Settings toggle item for the wallpaper nearby auto-start option.
 * Clicking the item flips the current setting.
 */
@Composable
fun WallpaperNearbyAutoStartToggleItem() {
    val viewModel = LocalThemeSettings.current
    // This value is captured at composition time; the click handler negates this captured value
    // instead of re-reading the setting when the click happens.
    val isEnabled = viewModel.isNearbyAutoStartEnabled()
    // Held in remembered state so focus styling survives recomposition; it changes only through
    // the onFocusChanged callback on the row.
    val isFocused = remember { mutableStateOf(false) }

    // With shouldFocus set to true, this requester is attached to the row's Box, making the row a
    // candidate to receive focus when shown.
    val focusRequester = rememberConditionalFocus(shouldFocus = true)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here: onFocusChanged sits before clickable and focusable, which
        // supply the focus target it observes. Clip follows background and border, so the click
        // indication is clipped to the 16 dp rounded shape. Padding comes last, so the clickable
        // and focused area includes the 16 dp inset. The border width is 0 dp unless focused.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused.value = it.isFocused }
                .background(
                    brush = brushFor(isFocused.value),
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width = if (isFocused.value) 2.dp else 0.dp,
                    brush = gradientFor(
                        isFocused.value,
                        listOf(
                            getThemePrimaryColor().copy(alpha = 0.8f),
                            getThemeSecondaryColor().copy(alpha = 0.6f)
                        )
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable { viewModel.setNearbyAutoStartEnabled(!isEnabled) }
                .focusable()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the icon and texts all the width left after the status label,
                // keeping the on/off label pinned to the trailing edge by SpaceBetween.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // focusEffect receives the same focus flag that drives the surrounding
                    // background, border and text styling.
                    Icon(
                        imageVector = wallpaperNearby(),
                        contentDescription = stringResource(id = R.string.wallpaper_nearby_auto_start_title),
                        modifier = Modifier.size(32.dp).focusEffect(isFocused.value),
                        tint = Color.White
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title grows from 16 to 18 sp and switches from semi-bold to bold
                        // while the row is focused.
                        Text(
                            text = stringResource(id = R.string.wallpaper_nearby_auto_start_title),
                            color = Color.White,
                            fontSize = (if (isFocused.value) 18 else 16).sp,
                            fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.SemiBold
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // The description changes from gray to 90% white while focused.
                        Text(
                            text = stringResource(id = R.string.wallpaper_nearby_auto_start_description),
                            color = if (isFocused.value) Color.White.copy(alpha = 0.9f) else Color.Gray,
                            fontSize = 14.sp
                        )
                    }
                }

                // The status label reads the captured isEnabled, showing the on string in green or
                // the off string in gray.
                Text(
                    text = if (isEnabled) {
                        stringResource(id = R.string.settings_toggle_on)
                    } else {
                        stringResource(id = R.string.settings_toggle_off)
                    },
                    color = if (isEnabled) Color.Green else Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
