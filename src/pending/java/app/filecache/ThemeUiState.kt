package app.filecache

import androidx.compose.runtime.mutableStateOf
import app.theme4.EsdeThemeFolder

object ThemeUiState {
    var initialized = false

    val busy = mutableStateOf(false)

    val selection = mutableStateOf<EsdeThemeFolder?>(null)

    val preview = mutableStateOf<PreviewState?>(null)

    /**
     * The editor starts with empty text and draft, no error, and status Ok.
     */
    val editor = InstallState().apply {
        text = mutableStateOf("")
        error = mutableStateOf<FieldError?>(null)
        status = mutableStateOf(ThemeFetchState.Ok)
        draft = mutableStateOf("")
    }

    /**
     * Both callbacks do nothing until assigned.
     */
    var onConfirm: () -> Unit = {}
    var onDismiss: () -> Unit = {}
}
