/*
 * Holds shared theme UI state as observable Compose states, plus plain flags and callbacks that
 * start as no-ops.
 */
package app.filecache

import androidx.compose.runtime.mutableStateOf
import app.theme4.EsdeThemeFolder

object ThemeUiState {
    @JvmField var initialized = false

    @JvmField val busy = mutableStateOf(false)

    @JvmField val selection = mutableStateOf<EsdeThemeFolder?>(null)

    val preview = mutableStateOf<PreviewState?>(null)

    /**
     * Each editor field gets its own fresh state: text and draft empty, error null, status Ok.
     */
    @JvmField val editor = InstallState().apply {
        text = mutableStateOf("")
        error = mutableStateOf<String?>(null)
        status = mutableStateOf(OnlyFieldError.Ok)
        draft = mutableStateOf("")
    }

    @JvmField var onConfirm: () -> Unit = {}
    @JvmField var onDismiss: () -> Unit = {}
}
