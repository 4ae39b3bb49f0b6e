package app.display

import androidx.compose.runtime.Composable
import app.ui.settings2.rememberHasExternalDisplayObserved

/** True while more than one display is attached; kept up to date while in composition. */
@Composable
fun rememberHasExternalDisplay(): Boolean = rememberHasExternalDisplayObserved()
