/*
 * Content defaults: the Games library, no hero art, two screens.
 */
package app.zenlatro

data class ZenlaTroContent(
    val library: CompanionItem = CompanionItem.Games,
    val heroArt: ZenlaTroHeroArt? = null,
    val twoScreens: Boolean = true,
)
