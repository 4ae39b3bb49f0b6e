/*
 * Renders a settings card for the pager swipe sensitivity, with an icon, a title, a description,
 * the current percentage and a slider. The value comes from the power settings manager's flow, and
 * each slider move is written back through updateSwipeSensitivity. The new value then comes back
 * through the flow and redraws both the label and the slider, so the manager holds the only copy.
 * The card also tracks its own focus, which changes its gradient, border, icon scale and text
 * styling.
 */
package app.ui.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.providers.LocalPowerSettingsManager
import app.feed.ThemeColors
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Swipe
import androidx.compose.ui.draw.scale
import animation.getAnimatedFocusedScale

object SwipeSensitivitySliderItem {
    @Composable
    fun render() {
        val settingsManager = LocalPowerSettingsManager.current
        // The flow is collected only while the lifecycle is at least started, and reading .value
        // below ties this composition to each new emission.
        val swipeSensitivity = settingsManager.pagerSwipeSensitivityFlow.collectAsStateWithLifecycle()
        var isFocused by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The focus flag is read once into a local, so every style choice in this pass sees
            // the same value.
            val isFocusedResult = isFocused
            // Order matters: onFocusChanged comes before focusable so it reports the box's own
            // focus, and padding comes last so the 16dp inset applies to the content inside the
            // drawn background and border.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .onFocusChanged { isFocused = it.isFocused }
                    .background(
                        CardGradients.subtleCardGradient(isFocusedResult),
                        RoundedCornerShape(16f.dp)
                    )
                    .border(
                        if (isFocusedResult) 2f.dp else 0f.dp,
                        BorderBrushFactory.borderBrush(
                            isFocusedResult, listOf(
                                ThemeColors.primary().copy(alpha = 0.8f), ThemeColors.secondary().copy(alpha = 0.6f)
                            )
                        ), RoundedCornerShape(16f.dp)
                    )
                    .clip(RoundedCornerShape(16f.dp))
                    .focusable()
                    .padding(16f.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // SpaceBetween together with the weighted middle column puts the icon at the
                    // start and the percentage at the end, and the text column takes all the width
                    // between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Swipe,
                            contentDescription = stringResource(R.string.settings_layout_swipe_sensitivity),
                            modifier = Modifier.size(32f.dp).scale(getAnimatedFocusedScale(isFocusedResult)),
                            tint = Color.White
                        )
                        Spacer(Modifier.width(16f.dp))
                        Column(
                            modifier = Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.settings_layout_swipe_sensitivity),
                                color = Color.White,
                                fontSize = if (isFocusedResult) 18.sp else 16.sp,
                                fontWeight = if (isFocusedResult) FontWeight.Bold else FontWeight.SemiBold
                            )
                            Spacer(Modifier.height(4f.dp))
                            Text(
                                text = stringResource(R.string.settings_layout_swipe_sensitivity_description),
                                color = if (isFocusedResult) Color.White.copy(alpha = 0.9f) else Color.Gray,
                                fontSize = 14.sp
                            )
                        }
                        // Shows the stored integer as it stands, so a stored 45 reads "45%".
                        Text(
                            text = "${swipeSensitivity.value}%",
                            color = ThemeColors.primary(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(Modifier.height(12f.dp))
                    val sliderValue = swipeSensitivity.value.toFloat()
                    // Keyed on the manager, so the same lambda instance is reused across
                    // recompositions unless the manager changes. toInt truncates the float toward
                    // zero.
                    val onValueChange: (Float) -> Unit = remember(settingsManager) {
                        { value -> settingsManager.updateSwipeSensitivity(value.toInt()) }
                    }
                    val valueRange = 0f..100f
                    // With a 0..100 range, 19 steps add 19 stops between the two ends, which gives
                    // 21 positions 5 apart (0, 5, ..., 100); the thumb snaps to these.
                    Slider(
                        value = sliderValue,
                        onValueChange = onValueChange,
                        valueRange = valueRange,
                        steps = 19,
                        colors = SliderDefaults.colors(
                            thumbColor = ThemeColors.primary(),
                            activeTrackColor = ThemeColors.primary(),
                            inactiveTrackColor = Color.White.copy(alpha = 0.2f)
                        )
                    )
                }
            }
        }
    }
}
