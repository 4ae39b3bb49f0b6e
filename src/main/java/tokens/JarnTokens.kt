package tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ixtelor.theme.ColorScheme
import app.ixtelor.theme.JarnRadius
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.Spacing

/** The current look's colors. */
@Composable
@ReadOnlyComposable
fun jarnColors(): ColorScheme = JarnTheme.colors

/** The current look's corner shapes. */
@Composable
@ReadOnlyComposable
fun jarnShapes(): JarnRadius = JarnTheme.radius

/** The current look's spacing. */
@Composable
@ReadOnlyComposable
fun jarnSpacing(): Spacing = JarnTheme.space
