/*
 * Mutable preview state: the saved fields plus the install source.
 */
package app.preview

internal data class JarnPreviewState(
    var showings: Int,
    var lastShownVersion: String?,
    var tried: Boolean,
    var installKind: InstallSource,
)
