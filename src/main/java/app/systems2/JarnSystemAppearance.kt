/*
 * Immutable display settings; both URIs and the Long ARGB colour may be null.
 */
package app.systems2

data class JarnSystemAppearance(
    val backgroundUri: String?,
    val focusBackgroundUri: String?,
    val showName: Boolean,
    val solidColorArgb: Long?,

    )
