package app.themeeditor

/**
 * Preview settings for the theme editor screen.
 *
 * @property case Which screen the preview renders.
 * @property systemId Selected system id, if any.
 * @property gameId Selected game id, if any.
 * @property reducedMotion Whether the preview renders with reduced motion.
 */
data class ThemeEditorPreviewSettings(
    val case: CanvasFlow = CanvasFlow.Library,
    val systemId: String? = null,
    val gameId: String? = null,
    val reducedMotion: Boolean = false,
)
