/*
 * Pairs a shortcut kind with an optional app package name.
 */
package app.dranenor

data class JarnBackChoice(
    val shortcut: AppKind,
    val appPackage: String?,
)
