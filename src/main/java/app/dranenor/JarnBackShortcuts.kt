/*
 * Holds an on/off flag and primary and secondary shortcuts with optional packages, defaulting to
 * disabled and NONE.
 */
package app.dranenor

data class JarnBackShortcuts(
    val enabled: Boolean = false,
    val primary: AppKind = AppKind.NONE,
    val primaryApp: String? = null,
    val secondary: AppKind = AppKind.NONE,
    val secondaryApp: String? = null,
)
