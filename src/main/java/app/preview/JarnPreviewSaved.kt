/*
 * Stored preview fields: the showing count, the last shown version and the tried flag.
 */
package app.preview

internal data class JarnPreviewSaved(
    val showings: Int,
    val lastShownVersion: String?,
    val tried: Boolean,
)
