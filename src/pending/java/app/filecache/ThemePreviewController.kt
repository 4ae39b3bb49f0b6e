/*
 * Tracks the previewed theme; on each change it cancels the previous job and launches one in the
 * scope that loads the new theme or resets the source.
 */
package app.filecache

import androidx.compose.runtime.MutableState
import app.theme4.EsdeThemeFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ThemePreviewController(
    private val source: PreviewSource,
    private val scope: CoroutineScope,
    private val previewLoading: MutableState<Boolean>,
    private val previewError: MutableState<Boolean>,
    private val previewPalette: MutableState<ColorScheme?>,
) {
    var theme: EsdeThemeFolder? = null
        private set

    private var job: Job? = null

    fun setTheme(theme: EsdeThemeFolder?) {
        // Passing the same theme again, null included, does nothing and restarts no job.
        if (theme == this.theme) return

        this.theme = theme
        // Cancelling first stops the previous load or reset job, and the old palette is cleared at
        // once.
        job?.cancel()
        previewPalette.value = null

        if (theme == null) {
            job = scope.launch {
                source.reset()
                previewLoading.value = false
                previewError.value = false
            }
            return
        }

        // Only the error flag is cleared here; loading and palette are left for the source to
        // update.
        job = scope.launch {
            previewError.value = false
            source.load(theme)
        }
    }
}
