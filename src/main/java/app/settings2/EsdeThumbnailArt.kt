/*
 * Pairs an optional background string with an optional logo string; each may be null.
 */
package app.settings2

internal data class EsdeThumbnailArt(
    val background: String?,
    val logo: String?,
)
