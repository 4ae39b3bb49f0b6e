package app.keyboard2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ixtelor.theme.ColorScheme
import app.ixtelor.theme.JarnRadius

/** How roomy the keyboard's keys are: Roomy keys are taller and set in large type. */
enum class KeyboardSpacing { Compact, Roomy }

/** A key's shape: the look's small corners. */
val JarnRadius.key: Shape get() = sm

/** A key's fill: the look's raised surface. */
val ColorScheme.keyBackground: Color
    @Composable @ReadOnlyComposable get() = surfaceVariant

/** A key's label: the text on the raised surface. */
val ColorScheme.keyContent: Color
    @Composable @ReadOnlyComposable get() = textHigh
