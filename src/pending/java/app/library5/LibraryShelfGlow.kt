package app.library5

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.MotionToken

/** Blur radius of the shelf wash art. */
val shelfSize: Dp = 48.dp

/** Shelf wash host for the current composition; null when none is provided. */
val localShelfWash: ProvidableCompositionLocal<ShelfWashHost?> =
    staticCompositionLocalOf { null }

/** Crossfades the shelf glow to the host's current state. */
@Composable
fun LibraryShelfGlowLayer(
    host: ShelfWashHost,
    modifier: Modifier,
) {
    val glow = host.state.value
    val motion = JarnTheme.motion
    val swipeThreshold = MotionToken.toAnimationSpec(motion.pulseSpring)
    // Each change of glow crossfades using the theme's pulse spring spec.
    Crossfade(glow, modifier, swipeThreshold, "shelfGlow", AudioModeContent.content)
}

/** Registers the item's art with the shelf wash host while it stays composed. */
@Composable
internal fun LibraryShelfWash(item: Any?, config: LibraryListConfig) {
    // Without a provided host, nothing is registered or released.
    val host = localShelfWash.current ?: run {
        return
    }
    // Identity of this wash entry at the host.
    val key = remember { Any() }
    // Throws if the key property is null or not a String.
    val artPath = config.keyProperty.get(item) as String

    // Shows again when the art path changes, without releasing; release lives in the effect below.
    DisposableEffect(host, artPath) {
        host.show(key, config, item)
        onDispose { }
    }
    // Keyed only on host, so it releases on leaving composition or a host change, never on an art
    // change.
    DisposableEffect(host) {
        onDispose { host.release(key) }
    }
}

/** Faded, blurred full-size box holding the wash artwork. */
@Composable
fun LibraryShelfWashArt(
    content: @Composable BoxScope.() -> Unit,
) {
    val modifier = Modifier
        .fillMaxSize(1.0f).alpha(0.22f).blur(shelfSize)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        content = content
    )
}
