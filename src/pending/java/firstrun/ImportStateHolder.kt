package firstrun

import androidx.compose.runtime.mutableStateOf

import app.settings2.ImportState

/** Process-wide holder for an [ImportState]; starts out empty. */
internal object ImportStateHolder {
    /**
     * Null until set; composables reading it recompose on change.
     */
    val state = mutableStateOf<ImportState?>(null)
}
