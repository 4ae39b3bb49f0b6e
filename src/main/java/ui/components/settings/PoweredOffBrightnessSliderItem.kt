/*
 * Renders a focusable settings card that shows and edits the powered-off brightness percentage.
 * The current value comes from the app settings' brightness flow. Every slider move writes back
 * through setPoweredOffBrightness, so the label and thumb follow the stored value rather than a
 * local copy. A local focus flag, set by the card's focus listener, switches the background brush,
 * border width, icon animation and the title's size and weight.
 */
package ui.components.settings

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Brightness6
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.instance.collectAsComposeState
import app.locals.LocalAppSettings
import app.animation3.BrushFactory
import ui.gradient.focusBorderBrush
import app.feed.ThemeColors
import app.uwb.focusAnimated
import jr.brian.home.R

@Composable
fun PoweredOffBrightnessSliderItem() {
    val prefs = LocalAppSettings.current
    val brightness = prefs.brightnessFlow.collectAsComposeState()
    // Focus lives only in this composition and starts as false; it is not saved with the settings.
    val (focused, setFocused) = remember { mutableStateOf(false) }

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The brush is recomputed on each recomposition, so the background changes as soon as the
        // focus flag flips.
        val focusBrush = BrushFactory.focusBrush(focused)

        // The focus listener sits before focusable() in the chain, so it reports that node's
        // focus, and focusable() is what lets the card take focus at all. The border is 0 dp while
        // unfocused, so the gradient outline shows only on focus. The final padding insets the
        // content inside the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { setFocused(it.isFocused) }
                .background(brush = focusBrush, shape = RoundedCornerShape(16.dp))
                .border(
                    width = if (focused) 2.dp else 0.dp,
                    brush = focusBorderBrush(
                        focused,
                        listOf(
                            ThemeColors.themePrimaryColor.copy(alpha = 0.8f),
                            ThemeColors.themeSecondaryColor.copy(alpha = 0.6f)
                        )
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .focusable()
                .padding(16.dp)
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Brightness6,
                        contentDescription = stringResource(R.string.settings_powered_off_brightness_title),
                        modifier = Modifier.size(32.dp).focusAnimated(focused),
                        tint = Color.White
                    )

                    Spacer(Modifier.width(16.dp))

                    // While focused, the title grows from 16 to 18 sp and switches from semi-bold
                    // to bold.
                    Text(
                        stringResource(R.string.settings_powered_off_brightness_title),
                        color = Color.White,
                        fontSize = if (focused) 18.sp else 16.sp,
                        fontWeight = if (focused) FontWeight.Bold else FontWeight.SemiBold
                    )

                    // The weighted spacer takes all remaining row width, pushing the percentage
                    // label to the right edge.
                    Spacer(Modifier.weight(1f))

                    // Shows the stored value with a percent sign, for example 45 becomes "45%".
                    Text(
                        "${brightness.value}%",
                        color = ThemeColors.themePrimaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(12.dp))

                // A range of 5 to 100 with 18 intermediate steps gives 20 stops spaced (100 − 5) /
                // 19 = 5 apart: 5, 10, …, 100. toInt() truncates the snapped float, so a thumb at
                // 45.0 stores 45, and the lowest value this slider can store is 5.
                Slider(
                    value = (brightness.value as Int).toFloat(),
                    onValueChange = { prefs.setPoweredOffBrightness(it.toInt()) },
                    valueRange = 5f..100f,
                    steps = 18,
                    colors = SliderDefaults.colors(
                        thumbColor = ThemeColors.themePrimaryColor,
                        activeTrackColor = ThemeColors.themePrimaryColor,
                        inactiveTrackColor = Color.White.copy(alpha = 0.2f)
                    )
                )
            }
        }
    }
}
