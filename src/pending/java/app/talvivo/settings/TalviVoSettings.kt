/*
 * Draws the edit-mode settings card for picking a joystick mode and a camera sensitivity. Every
 * composable here is stateless: it shows the `mode` and `sensitivity` it is given and reports user
 * choices only through the callbacks. The caller must store the reported value and pass it back
 * in, or the selection and the slider thumb will not move. The card stacks the mode selector, a
 * thin divider and the sensitivity slider, and all colours come from the theme palette.
 */
package app.talvivo.settings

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
import launcher.JoystickMode
import gradient.GradientBrushes
import app.feed.ThemeColors
import jr.brian.home.R

@Composable
fun EditModeSettingsPanel(
    mode: JoystickMode,
    sensitivity: Float,
    onModeChange: (JoystickMode) -> Unit,
    onSensitivityChange: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // The card is drawn at 90% opacity, so whatever lies behind the panel shows through faintly.
    val cardColor = ThemeColors.getOledCardColor().copy(alpha = 0.9f)
    // The horizontal gradient runs from primary at 0.6 alpha to secondary at 0.4 alpha and is used
    // only for the card outline.
    val borderColor = GradientBrushes.gradientBrush(
        isHorizontal = true,
        colors = listOf(
            ThemeColors.getThemePrimaryColor().copy(alpha = 0.6f),
            ThemeColors.getThemeSecondaryColor().copy(alpha = 0.4f)
        )
    )
    // The caller's modifier is applied first, so its own size or offset comes before the 0.55
    // width fraction. The padding comes after the border, which keeps content inside the outline.
    Column(
        modifier = modifier
            .fillMaxWidth(0.55f)
            .background(cardColor, RoundedCornerShape(16.dp))
            .border(2.dp, borderColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        JoystickModeSelector(mode, onModeChange)
        // This is a 1dp divider at 80% of the card's width, and the 12dp spacing puts it evenly
        // between the two sections.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.2f)),
        )
        SensitivitySlider(sensitivity, onSensitivityChange)
    }
}

/**
 * This draws one radio-style choice. It keeps no state; whether it looks selected depends only on
 * `isSelected`.
 */
@Composable
fun JoystickModeOption(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val selectedShape = RoundedCornerShape(8.dp)
    // The clip comes before `clickable` so the touch ripple follows the 8dp rounded corners
    // instead of a square.
    Row(
        modifier = Modifier
            .clip(selectedShape)
            .clickable(onClick = onClick)
            .background(
                color = if (isSelected) ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f) else Color.Transparent,
                shape = selectedShape
            )
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The ring is 16dp with a 2dp border. After 3dp of padding, the fill is a 10dp dot, which
        // leaves a 1dp gap inside the ring when the option is selected.
        Box(
            modifier = Modifier
                .size(16.dp)
                .border(
                    width = 2.dp,
                    color = if (isSelected) ThemeColors.getThemePrimaryColor() else Color.White.copy(alpha = 0.5f),
                    shape = CircleShape,
                )
                .padding(3.dp)
                .background(
                    color = if (isSelected) ThemeColors.getThemePrimaryColor() else Color.Transparent,
                    shape = CircleShape,
                ),
        )
        Spacer(Modifier.width(4.dp))
        Text(label, color = Color.White, fontSize = 13.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
    }
}

/**
 * Only the option equal to `mode` is highlighted. A tap reports its mode even when that mode is
 * already selected, so the callback can receive the same value again.
 */
@Composable
fun JoystickModeSelector(
    mode: JoystickMode,
    onModeChange: (JoystickMode) -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.control_pad_joystick), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            JoystickModeOption(
                label = stringResource(R.string.control_pad_joystick_l),
                isSelected = mode == JoystickMode.LEFT_ONLY,
                onClick = { onModeChange(JoystickMode.LEFT_ONLY) },
            )
            JoystickModeOption(
                label = stringResource(R.string.control_pad_joystick_lr),
                isSelected = mode == JoystickMode.LEFT_RIGHT,
                onClick = { onModeChange(JoystickMode.LEFT_RIGHT) },
            )
            JoystickModeOption(
                label = stringResource(R.string.control_pad_joystick_r),
                isSelected = mode == JoystickMode.RIGHT_ONLY,
                onClick = { onModeChange(JoystickMode.RIGHT_ONLY) },
            )
        }
    }
}

/**
 * `onValueChange` is passed straight through, so the callback fires repeatedly while the user
 * drags, not just once on release.
 */
@Composable
fun SensitivitySlider(
    sensitivity: Float,
    onSensitivityChange: (Float) -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.control_pad_camera_sensitivity), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        val sliderColors = SliderDefaults.colors(
            thumbColor = ThemeColors.getThemePrimaryColor(),
            activeTrackColor = ThemeColors.getThemePrimaryColor(),
            inactiveTrackColor = ThemeColors.getThemeSecondaryColor().copy(alpha = 0.3f),
        )
        // The slider covers 0.01 to 0.25. With no steps set, any float in that range can be
        // reported.
        Slider(
            value = sensitivity,
            onValueChange = onSensitivityChange,
            valueRange = 0.01f..0.25f,
            colors = sliderColors,
        )
        // The readout always shows three decimals, for example 0.1 becomes "0.100". It uses the
        // default locale, so the decimal separator can be a comma.
        Text("%.3f".format(sensitivity), color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
    }
}
