/*
 * Draws an edit-mode settings panel with two controls: a three-way joystick mode selector and a
 * camera sensitivity slider. None of these composables keeps its own state. The caller passes in
 * the current ChangeEvent and sensitivity and gets changes back through callbacks. The controls
 * only show a new choice once the caller stores the value and recomposes with it.
 * EditModeSettingsPanel stacks JoystickModeSelector and SensitivitySlider, and the selector builds
 * one JoystickModeOption per mode.
 */
@file:JvmName("TalviVoSettingsKt")

package app.gesture2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import brian.home.R

import app.launcher4.ChangeEvent

import ui.gradient.BorderBrushFactory
import app.feed.ThemeColors

/**
 * Passes the current values and callbacks straight through to the two sections, so this panel
 * never changes eventMode or mouseSensitivity on its own.
 */
@Composable
fun EditModeSettingsPanel(
    eventMode: ChangeEvent,
    mouseSensitivity: Float,
    onEventModeChange: (ChangeEvent) -> Unit,
    onMouseSensitivityChange: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the 55% width, fill, border and padding are applied on
    // top of it. Background and border share the same 16dp rounded shape so their corners match.
    // The padding is applied last, so it insets the content inside the drawn border.
    Column(
        modifier = modifier
            .fillMaxWidth(0.55f)
            .background(
                color = ThemeColors.panelBackground().copy(
                    alpha = 0.9f
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 2.dp,
                brush = BorderBrushFactory.gradientBrush(
                    true,
                    listOf(
                        ThemeColors.primary().copy(
                            alpha = 0.6f
                        ),
                        ThemeColors.secondary().copy(
                            alpha = 0.4f
                        )
                    )
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A tap here calls onEventModeChange with the chosen constant; the highlight moves only
        // after the caller passes that value back in.
        JoystickModeSelector(eventMode, onEventModeChange)
        // Divider between the joystick and sensitivity sections
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(1.dp)
                .background(color = Color.White.copy(alpha = 0.2f))
        )
        // Every slider movement is forwarded to onMouseSensitivityChange; the thumb and label
        // follow only the mouseSensitivity the caller supplies.
        SensitivitySlider(mouseSensitivity, onMouseSensitivityChange)
    }
}

/**
 * One radio-style choice. Its look depends only on isActive, and onClick runs on every tap, even
 * when this option is already selected.
 */
@Composable
fun JoystickModeOption(
    label: String,
    isActive: Boolean,
    onClick: () -> Unit
) {
    // clip comes before clickable so the touch ripple is cut to the same 8dp rounded corners as
    // the highlight behind it.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .background(
                color = if (isActive) {
                    // The active option gets a translucent primary-colour fill; inactive options
                    // show no fill.
                    ThemeColors.primary().copy(alpha = 0.3f)
                } else {
                    Color.Transparent
                },
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            // Radio-style selection indicator
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .border(
                        width = 2.dp,
                        color = if (isActive) {
                            // Draws the ring: primary colour when active, half-transparent white
                            // otherwise.
                            ThemeColors.primary()
                        } else {
                            Color.White.copy(alpha = 0.5f)
                        },
                        shape = CircleShape
                    )
                    .padding(3.dp)
                    .background(
                        color = if (isActive) {
                            // Because padding(3.dp) comes between the border and this background,
                            // the fill is a centred dot 16 - 2 × 3 = 10dp wide inside the ring.
                            // Only the active option fills it.
                            ThemeColors.primary()
                        } else {
                            Color.Transparent
                        },
                        shape = CircleShape
                    )
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = label,
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal
            )
        }
    )
}

/**
 * Compares eventMode with LEFT_ONLY, LEFT_RIGHT and RIGHT_ONLY in turn. An option is highlighted
 * only when eventMode equals its constant, and clicking an option reports that constant to
 * onEventModeChange.
 */
@Composable
fun JoystickModeSelector(
    eventMode: ChangeEvent,
    onEventModeChange: (ChangeEvent) -> Unit
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = stringResource(R.string.control_pad_joystick),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    val l = stringResource(R.string.control_pad_joystick_l)
                    val isActive = eventMode == ChangeEvent.LEFT_ONLY
                    JoystickModeOption(
                        label = l,
                        isActive = isActive,
                        onClick = { onEventModeChange(ChangeEvent.LEFT_ONLY) }
                    )
                    val l1 = stringResource(R.string.control_pad_joystick_lr)
                    val isActive1 = eventMode == ChangeEvent.LEFT_RIGHT
                    JoystickModeOption(
                        label = l1,
                        isActive = isActive1,
                        onClick = { onEventModeChange(ChangeEvent.LEFT_RIGHT) }
                    )
                    val l1r = stringResource(R.string.control_pad_joystick_r)
                    val isActive1r = eventMode == ChangeEvent.RIGHT_ONLY
                    JoystickModeOption(
                        label = l1r,
                        isActive = isActive1r,
                        onClick = { onEventModeChange(ChangeEvent.RIGHT_ONLY) }
                    )
                }
            )
        }
    )
}

/**
 * Shows a titled slider over the range 0.01 to 0.25, plus a text label of the value the caller
 * passed in.
 */
@Composable
fun SensitivitySlider(
    sensitivity: Float,
    onSensitivityChange: (Float) -> Unit
) {
    // The label prints sensitivity with three decimals, so 0.125 shows as "0.125" and 0.0123 as
    // "0.012". String.format uses the default locale, so the decimal separator follows it. The
    // label shows the value exactly as passed in, even one outside the slider's range.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = stringResource(R.string.control_pad_camera_sensitivity),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            val closedFloatingPointRange = 0.01f..0.25f
            val slider = SliderDefaults.colors(
                thumbColor = ThemeColors.primary(),
                activeTrackColor = ThemeColors.primary(),
                inactiveTrackColor = ThemeColors.secondary().copy(alpha = 0.3f)
            )
            Slider(
                value = sensitivity,
                onValueChange = onSensitivityChange,
                valueRange = closedFloatingPointRange,
                colors = slider
            )
            Text(
                text = String.format("%.3f", sensitivity),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 12.sp
            )
        }
    )
}
