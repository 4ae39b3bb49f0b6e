package app.ixtelor.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** The look's type as the keyboard reads it: large for roomy keys, medium for the others. */
object JarnTypography {
    val large: TextStyle
        @Composable @ReadOnlyComposable get() = JarnTheme.type.title

    val medium: TextStyle
        @Composable @ReadOnlyComposable get() = JarnTheme.type.body
}
