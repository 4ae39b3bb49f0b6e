@file:JvmName("LibrarySystemCards")
package app.library5

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.theme5.ArtFit
import app.theme5.ArtKind
import app.ui.focus.TileFocusStyle
import app.ui.focus.tileFocusable
import app.ui.theme.getLibraryColors
import app.ui.theme.getTileShape
import calvivio.ui.util.shouldShowSystemFocusBorder

/**
 * Clickable, clipped tile of the given aspect ratio; [content] draws inside it. [showFocusBorder]
 * selects the focus style with a border.
 */
@Composable
fun LibraryNamelessCard(name: String, onClick: () -> Unit, modifier: Modifier, aspectRatio: Float, showFocusBorder: Boolean, content: @Composable BoxScope.() -> Unit) {
    val style = if (showFocusBorder) TileFocusStyle.FloatBorder else TileFocusStyle.Float
    // Remembered so focus and press state survive recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = getTileShape()
    // tileFocusable comes before clip so its focus styling is not cut to the shape; background
    // comes after clip so it fills only the shape.
    Box(
        modifier.aspectRatio(aspectRatio)
            .semantics { contentDescription = name }
            .tileFocusable(shape = shape, interactionSource = interactionSource, style = style, onClick = onClick)
            .clip(shape)
            .background(getLibraryColors().cardBackground)
    ) {
        content()
    }
}

/** Card for a system, labelled with the system's name. */
@Composable
fun LibrarySystemCard(system: LibrarySystem, onClick: () -> Unit, modifier: Modifier, aspectRatio: Float = 1.3877552f, artFit: ArtFit? = null, artKind: ArtKind? = null, showFocusBorder: Boolean = shouldShowSystemFocusBorder()) {
    LibraryNamelessCard(system.name, onClick, modifier, aspectRatio, showFocusBorder) {
        SystemCardArt(system, artFit, artKind)
    }
}

/**
 * Shelf card for a system. Unless the config is enabled or uses another fit than [ArtFit.Fit],
 * the tile takes 80% of the width and gets the image's aspect ratio once it is known.
 */
@Composable
fun LibrarySystemShelfCard(system: LibrarySystem, config: LibraryCardConfig, showFocusBorder: Boolean = shouldShowSystemFocusBorder()) {
    // Enabled configs and non-Fit shapes use the generic shelf card, so the code below handles
    // only an unenabled Fit config.
    if (config.enabled || config.shape != ArtFit.Fit) {
        LibraryShelfCard(config, showFocusBorder) {
            SystemShelfArt(system, config)
        }
        return
    }
    // Keyed on system id, so a different system starts with no known aspect instead of the
    // previous image's.
    val imageAspectState = remember(system.id) { mutableStateOf<Float?>(null) }
    // The outer box takes full height at tabWidth aspect, and the tile is centred in it at 80%
    // width.
    Box(Modifier.fillMaxHeight().aspectRatio(config.tabWidth), contentAlignment = Alignment.Center) {
        // The aspect is null until the art reports the loaded image's ratio through
        // imageAspectState.
        libraryTile(config.label, config.onClick, config.modifier.fillMaxWidth(0.8f), config.tabWidth, imageAspectState.value, showFocusBorder) {
            SystemShelfTileArt(config, system, imageAspectState)
        }
    }
}
