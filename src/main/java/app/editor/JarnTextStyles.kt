package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.ixtelor.theme.JarnTheme

/** The text styles of the settings rows, from the current type scale. */
object JarnTextStyles {
    /** A row's label. */
    val label: TextStyle
        @Composable @ReadOnlyComposable get() = JarnTheme.type.label

    /** A row's value readout, in the caption style the value rows use. */
    val value: TextStyle
        @Composable @ReadOnlyComposable get() = JarnTheme.type.caption
}
