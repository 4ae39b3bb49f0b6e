package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.flow.animatePressEffect
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients

/** The press feedback of a keyboard key: its scale (first) and the padding around it (second). */
@Composable
fun animateScale(isPressed: Boolean): Pair<Float, Dp> = animatePressEffect(isPressed)

/** A key's fill: the card gradient of its focus and press state, in OLED colours only while [isOledMode]. */
@Composable
fun keyboardBrush(isFocused: Boolean, isPressed: Boolean, isOledMode: Boolean): Brush =
    CardGradients.cardGradient(isFocused = isFocused, isPressed = isPressed, isExempt = !isOledMode)

/** A key's border: the linear gradient over [colors] while [enabled], the flat idle outline otherwise. */
fun gradient(enabled: Boolean, colors: List<Color>): Brush = BorderBrushFactory.gradientBrush(enabled, colors)

/** The icon of the button that reopens the ES-DE results. */
fun reopenIcon(): ImageVector = Icons.Filled.SportsEsports

/** The icon of the button that flips the keyboard to the other side. */
fun flipIcon(): ImageVector = Icons.Filled.Flip
