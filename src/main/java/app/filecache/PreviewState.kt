package app.filecache

/**
 * The preview of the ES-DE theme being installed, as ThemeUiState.preview holds it (null while
 * there is none). No file reads a member of it.
 */
class PreviewState
