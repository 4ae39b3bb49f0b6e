/*
 * Draws one focusable settings card that shows and flips a boolean held by the ThemeManagerLocal
 * view model. The card reads the flag once per composition through isEnabled() and writes it only
 * through setEnabled(), called from the click handler with the negated value. A local focus flag,
 * set by onFocusChanged, drives the card's gradient, border, icon modifier and text styling. The
 * status label at the right shows the On or Off string for the flag.
 */
package app.ui.settings2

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
import app.esde2.AppUtils
import app.feed.ThemeColors
import app.icons.IconResources
import app.providers.ThemeManagerLocal
import app.ui2.FocusRequesterFactory
import brian.home.R
import ui.gradient.BorderBrushFactory
import ui.gradient.subtleCardGradient

@Composable
fun WallpaperNearbyAutoStartToggleItem() {
    // The flag is read and written only through this object, which comes from the composition
    // local.
    val viewModel = ThemeManagerLocal.current

    // The status label and the click handler both use this one value, so within a composition they
    // never disagree.
    val isEnabled = viewModel.isEnabled()

    // Kept across recompositions by remember; only onFocusChanged below writes it, and every
    // focus-dependent style reads it.
    val isFocused = remember { mutableStateOf(false) }

    // The returned requester is attached in baseModifier, ahead of the focus target that the Box
    // adds.
    val focusRequester = AppUtils.rememberConditionalFocus(true)

    val icon = IconResources.nearbyIcon()
    // Recomputed whenever isFocused changes, so the background follows focus.
    val gradientBrush = subtleCardGradient(isFocused.value)

    // focusRequester and onFocusChanged sit before the .focusable() added in the Box, which lets
    // them reach and observe that focus target. Focused gives a 2.dp border, unfocused gives 0.dp.
    // The clip comes before the Box's clickable, so the click indication stays inside the 16.dp
    // rounded shape.
    val baseModifier = Modifier
        .fillMaxWidth(1f)
        .focusRequester(focusRequester)
        .onFocusChanged { isFocused.value = it.isFocused }
        .background(gradientBrush, RoundedCornerShape(16.dp))
        .border(
            width = if (isFocused.value) 2.dp else 0.dp,
            brush = BorderBrushFactory.brushFor(
                focused = isFocused.value,
                focusedColors = listOf(
                    ThemeColors.cardColor().copy(alpha = 0.8f),
                    ThemeColors.accentColor().copy(alpha = 0.6f)
                )
            ),
            shape = RoundedCornerShape(16.dp)
        )
        .clip(RoundedCornerShape(16.dp))

    // Flips the stored setting to the opposite of its current value
    val clickHandler = remember(viewModel, isEnabled) {
        { viewModel.setEnabled(!isEnabled) }
    }

    // This wrapper only stretches the card to full width.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding comes after background and border, so the inner space lies inside the card's
        // painted area.
        Box(
            modifier = baseModifier
                .clickable(onClick = clickHandler)
                .focusable()
                .padding(16.dp)
        ) {
            // SpaceBetween pushes the status label to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the icon and text all the width left over after the status
                // label, so long text cannot push the label out.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title string is reused as the icon's accessibility description.
                    Icon(
                        modifier = FocusRequesterFactory.focusedIconModifier(
                            isFocused = isFocused.value,
                            defaultModifier = Modifier.size(32.dp)
                        ),
                        imageVector = icon,
                        contentDescription = stringResource(R.string.wallpaper_nearby_auto_start_title),
                        tint = Color.White
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Focused gives 18.sp bold and unfocused gives 16.sp semibold, so the
                        // title visibly grows on focus.
                        Text(
                            text = stringResource(R.string.wallpaper_nearby_auto_start_title),
                            color = Color.White,
                            fontSize = if (isFocused.value) 18.sp else 16.sp,
                            fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.SemiBold
                        )

                        Spacer(modifier = Modifier.size(4.dp))

                        // The description turns near-white on focus and stays gray otherwise.
                        Text(
                            text = stringResource(R.string.wallpaper_nearby_auto_start_description),
                            color = if (isFocused.value)
                                Color.White.copy(alpha = 0.9f)
                            else
                                Color.Gray,
                            fontSize = 14.sp
                        )
                    }
                }

                // true gives the green On string and false gives the gray Off string, both taken
                // from the isEnabled snapshot.
                Text(
                    text = if (isEnabled)
                        stringResource(R.string.settings_toggle_on)
                    else
                        stringResource(R.string.settings_toggle_off),
                    color = if (isEnabled) Color.Green else Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
