/*
 * Holds mutable art data: a title, an optional path and a logo flag.
 */
package app.canvas

data class CanvasHeldArt(
    var title: String,
    var path: String?,
    var isLogo: Boolean,
)
