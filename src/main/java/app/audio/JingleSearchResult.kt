/*
 * Holds one repository search hit: its slug, an optional description and a star count.
 */
package app.audio

data class JarnJingleSearchResult(
    val slug: String,
    val description: String?,
    val stars: Int,
)
