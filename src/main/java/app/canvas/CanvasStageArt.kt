/*
 * Holds a title, optional image paths, a media map and a pending flag.
 */
package app.canvas

data class CanvasStageArt(
    val title: String,
    val path: String?,
    val logoPath: String? = null,
    val media: Map<String, Any> = emptyMap(),
    val isPending: Boolean = false
)
