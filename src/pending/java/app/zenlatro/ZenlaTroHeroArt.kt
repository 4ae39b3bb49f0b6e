/*
 * Mutable hero-art data: wall art, continue title and cover, system logos and name.
 */
package app.zenlatro

data class ZenlaTroHeroArt(
    var wall: List<GameArt> = emptyList(),
    var continueTitle: String = "",
    var continueCover: String = "",
    var systemLogos: List<android.graphics.drawable.Drawable> = emptyList(),
    var systemName: String? = null,
)
