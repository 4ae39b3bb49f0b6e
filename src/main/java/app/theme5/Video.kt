/*
 * Serializable video element for a theme. It carries placement, layer, opacity and visibility from
 * ThemeSource, plus start delay, audio flag, fallback art, corner style, extra fallbacks and fit.
 * The four accessors return rect, z, visibleWhen and opacity as stored.
 */
package app.theme5

import kotlin.collections.List
import kotlinx.serialization.Serializable
import app.launcher2.ArtKind

@Serializable
data class Video(override var id: String,
                 override var rect: ThemeRect,
                 override var z: Int,
                 override var opacity: Float = 1f,
                 override var visibleWhen: ThemeVisibleWhen? = null,
                 var delayMs: Int = 0,
                 var audio: Boolean = false,
                 var fallback: ArtSpec? = GameMedia(ArtKind.Screenshot),
                 var corner: Corner = Corner.None,
                 var fallbacks: List<ArtSpec> = emptyList(),
                 var fit: ArtFit = ArtFit.Crop): ThemeSource {


    fun getSecondary(): ThemeRect {
        return rect
    }


    fun getTextRole(): Int {
        return z
    }


    fun getDrawableRes(): ThemeVisibleWhen? {
        return visibleWhen
    }


    fun getMaxLines(): Float {
        return opacity
    }
}
