/*
 * Serializable settings for a grid of items: box, optional art, column count, item aspect ratio,
 * spacing, title flag, tints, unfocused saturation and dimming, fit and a whole-rows flag. The
 * ThemePrimary overrides return the art and the box as stored.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class Grid(override var box: ThemeRect,
           override var art: ArtSpec? = null,
           var columns: Int = 5,
           var itemAspect: Float = 0.75f,
           var spacing: Float = 0.010f,
           var showTitle: Boolean = false,
           var artTint: ThemeTint? = null,
           var focusedArtTint: ThemeTint? = null,
           var unfocusedArtSaturation: Float? = null,
           var unfocusedArtDimming: Float? = null,
           var itemFit: ArtFit? = null,
           var wholeRows: Boolean = false): ThemePrimary {



    override fun getPrimary(): ArtSpec? {
        return art
    }


    override fun getSecondary(): ThemeRect {
        return box
    }
}
