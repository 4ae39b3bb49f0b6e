package fonts

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import app.compose.lambdas2.AnimationPreset
import app.ui.animation.GraphicsLayerLambda

/**
 * The home pager's tab transition animations, by the name the app grid's settings store for the
 * chosen one ("None", stored as an empty name, for none). Each gives a page its graphics layer
 * from the page's offset in the pager (GraphicsLayerLambda's variants).
 */
object LauncherFonts {
    private fun preset(name: String, tag: String, description: String, variant: Int) =
        AnimationPreset(name, tag, description) { state: PagerState, page: Int ->
            val layer = GraphicsLayerLambda(variant).also {
                it.state = state
                it.target = page
            }
            @Suppress("UNCHECKED_CAST")
            Modifier.graphicsLayer(layer as GraphicsLayerScope.() -> Unit)
        }

    private val presets = listOf(
        AnimationPreset("None", "", "Pages slide without an effect") { _: PagerState, _: Int -> Modifier },
        preset("Flip", "3D", "Pages fold over their top and bottom edges", 0),
        preset("Squeeze", "2D", "Pages narrow into their side edge", 1),
        preset("Door", "3D", "Pages swing on their side edge", 2),
        preset("Slide up", "2D", "Pages move up and down as they fade", 3),
        preset("Fade", "2D", "Pages fade into each other", 4),
        preset("Spin", "2D", "Pages turn and shrink away", 5),
        preset("Zoom", "2D", "Pages grow and fade away", 6),
        preset("Cube", "3D", "Pages turn as the sides of a cube", 7),
    )

    fun all(): List<AnimationPreset> = presets
}
