/*
 * An immutable set of optional theme choices, each null unless one is given.
 */
package app.layout

data class EsdeThemeSelection(
    val variant: String? = null,
    val colorScheme: String? = null,
    val fontSize: String? = null,
    val aspectRatio: String? = null,
)
