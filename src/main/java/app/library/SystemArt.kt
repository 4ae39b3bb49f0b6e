/*
 * Holds optional background and logo paths for a system; both default to null.
 */
package app.library

internal data class SystemArt(
    val backgroundPath: String? = null,
    val logoPath: String? = null
)
