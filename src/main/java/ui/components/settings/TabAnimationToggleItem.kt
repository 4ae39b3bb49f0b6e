/*
 * Draws a settings row that shows and flips the swipe animation setting held by the settings view
 * model. The row's own remembered focus flag, set by onFocusChanged, drives the background, the
 * gradient border, the icon effect and the text styling. A click saves the negation of the view
 * model's current value. The separate on/off label reads the setting at composition, so it updates
 * whenever that state changes. The row is also tied to a focus requester from
 * rememberConditionalFocus.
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

import animations.iconFocusEffect
import brushes.backgroundBrushForState
import brushes.getBorderBrushForState
import app.display.rememberConditionalFocus
import settings.LocalSettingsViewModel
import theme.getThemePrimaryColor
import theme.getThemeSecondaryColor
import jr.brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Animation

@Composable
fun TabAnimationToggleItem() {
    // The view model comes from a composition local, so this item must be composed under a
    // provider of LocalSettingsViewModel.
    val viewModel = LocalSettingsViewModel.current
    // Reading .value during composition subscribes this item to the setting, so any change to
    // isSwipeAnimationEnabled recomposes the on/off label and its color.
    val isSwipeAnimationEnabled = viewModel.isSwipeAnimationEnabled.value
    
    // State for focus animation
    val interactionSource = remember { androidx.compose.runtime.mutableStateOf(false) }
    // Attached to the box below, with shouldFocus set to true, so this item is the one the
    // requester asks to focus.
    val focusRequester = rememberConditionalFocus(shouldFocus = true)
    
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // focusRequester and onFocusChanged come before focusable() so they act on that focus
        // target. The click lambda reads the view model's value at click time, not the captured
        // isSwipeAnimationEnabled, so it always negates the latest state: true saves false. Border
        // width is 0.dp unfocused, so the gradient (theme primary at 0.8 alpha, secondary at 0.6)
        // shows only on focus.
        Box(
            modifier = Modifier.fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { interactionSource.value = it.isFocused }
                .background(
                    brush = backgroundBrushForState(interactionSource.value),
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width = if (interactionSource.value) 2.dp else 0.dp,
                    brush = getBorderBrushForState(
                        interactionSource.value,
                        listOf(
                            getThemePrimaryColor().copy(alpha = 0.8f),
                            getThemeSecondaryColor().copy(alpha = 0.6f)
                        )
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable(
                    onClick = { viewModel.saveSwipeAnimationEnabled(!viewModel.isSwipeAnimationEnabled.value) }
                )
                .focusable()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // SpaceBetween, together with the weighted inner row, pushes the on/off label to the
            // right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the icon and texts the width left after the label is measured,
                // so a long title or description wraps instead of pushing the label out of the
                // row.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title string doubles as the icon's content description, and
                    // iconFocusEffect receives the same focus flag as the rest of the row.
                    Icon(
                        imageVector = Icons.Filled.Animation,
                        contentDescription = stringResource(R.string.settings_tab_animation_title),
                        modifier = Modifier.size(32.dp).iconFocusEffect(interactionSource.value),
                        tint = Color.White
                    )
                    
                    Spacer(modifier = Modifier.size(16.dp))
                    
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // On focus the title grows from 16 to 18 sp and goes from SemiBold to
                        // Bold.
                        Text(
                            text = stringResource(R.string.settings_tab_animation_title),
                            fontSize = if (interactionSource.value) 18.sp else 16.sp,
                            fontWeight = if (interactionSource.value) FontWeight.Bold else FontWeight.SemiBold,
                            color = Color.White
                        )
                        
                        Spacer(modifier = Modifier.height(4.dp))
                        
                        // The description keeps 14 sp and only changes color, from gray to white
                        // at 0.9 alpha when the row is focused.
                        Text(
                            text = stringResource(R.string.settings_tab_animation_description),
                            fontSize = 14.sp,
                            color = if (interactionSource.value) Color.White.copy(alpha = 0.9f) else Color.Gray
                        )
                    }
                }
                
                // Current state indicator
                Text(
                    text = if (isSwipeAnimationEnabled) stringResource(R.string.settings_toggle_on) else stringResource(R.string.settings_toggle_off),
                    fontSize = 16.sp,
                    color = if (isSwipeAnimationEnabled) Color.Green else Color.Gray,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
