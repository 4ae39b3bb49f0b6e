/*
 * Draws the spotlight's art in two layers that sit in the same box. The backdrop blurs the app's
 * banner, or its icon, in a fixed slot and lays a colour wash over the whole box. The foreground
 * shows the hero text in an accent colour next to an art slot. Both layers look up the art with
 * rememberSpotlightArt and build a scheme from its dominant colour. The scheme's plated flag
 * decides whether the slot shows the icon on a bordered plate.
 */
@file:JvmName("SpotlightAppUi")

package app.spotlight

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.options.appIcon
import app.options.drawableIcon
import app.ui.colors
import app.ui.tileShape
import brian.home.R

val iconSize = 135.dp
val backdrop = 117.dp
val artSlot = 208.dp
val blurRadius = 12.dp
val icon = 6.dp
val iconPlate = 1.dp

/**
 * A banner always wins, at iconSize wide and spotlightBandHeight tall. Without one, showPlate
 * chooses the bordered plate over the bare clipped icon.
 */
@Composable
fun artSlotSection(letter: LetterTab, app: SpotlightAppArt?, showPlate: Boolean) {
    val banner = app?.banner
    when {
        banner != null ->
            drawableIcon(banner, Modifier.size(iconSize, spotlightBandHeight))

        showPlate -> iconPlateSection(letter)

        else -> iconSection(letter, Modifier.size(spotlightBandHeight))
    }
}

/**
 * The artwork, blurred and centred, with a wash derived from its colour laid over the whole
 * box. Nothing is drawn while the artwork is not available.
 */
@Composable
fun BoxScope.backdropSection(letter: LetterTab, palette: SpotlightPalette) {
    // With no art, this returns early, so neither the blurred image nor the wash is drawn.
    val app = rememberSpotlightArt(letter) ?: return
    // Remembered on palette and app, so the scheme is rebuilt only when one of them changes.
    val scheme = remember(palette, app) { buildScheme(app.dominant, palette) }
    Box(
        Modifier
            .align(Alignment.Center)
            .size(artSlot, backdrop)
            .graphicsLayer { clip = true }
            .blur(blurRadius),
        contentAlignment = Alignment.TopStart,
    ) {
        imageSection(letter, app, Modifier.fillMaxSize())
    }
    // matchParentSize spans the whole parent, not only the blurred slot, and this is drawn after
    // the blur so it sits on top.
    Box(Modifier.matchParentSize().background(scheme.wash))
}

/** The text in front, in the art's own voice. */
@Composable
fun BoxScope.foregroundSection(letter: LetterTab, palette: SpotlightPalette, hints: List<EditorBlock>) {
    val app = rememberSpotlightArt(letter)
    // Null art still gives a scheme: buildScheme falls back to palette.raised and sets plated, so
    // the slot shows the plated icon.
    val scheme = remember(app, palette) { buildScheme(app?.dominant, palette) }
    SpotlightHero(
        SpotlightHeroModel(
            letter.label,
            stringResource(R.string.calvivio_spotlight_app),
            scheme.accent,
            hints,
            emptyList(),
            true,
        ),
    ) {
        artSlotSection(letter, app, scheme.plated)
    }
}

/** The app's banner, or its icon when it has none. */
@Composable
fun imageSection(letter: LetterTab, app: SpotlightAppArt, modifier: Modifier) {
    val banner = app.banner
    if (banner != null) {
        drawableIcon(banner, modifier)
    } else {
        appIcon(letter.icon, letter.iconPath, letter.version, modifier)
    }
}

@Composable
fun iconSection(letter: LetterTab, modifier: Modifier) {
    appIcon(letter.icon, letter.iconPath, letter.version, modifier.clip(tileShape()))
}

@Composable
fun iconPlateSection(letter: LetterTab) {
    val colors = colors()
    val shape = tileShape()
    // The 6dp padding on every side leaves the icon 12dp smaller than spotlightBandHeight in each
    // dimension, and the 1dp border draws inside that same box.
    Box(
        Modifier.size(spotlightBandHeight)
            .background(colors.surface, shape)
            .border(iconPlate, colors.outline, shape)
            .padding(icon),
        contentAlignment = Alignment.TopStart,
    ) {
        iconSection(letter, Modifier.fillMaxSize())
    }
}
