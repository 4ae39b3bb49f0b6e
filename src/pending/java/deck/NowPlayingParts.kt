/*
 * Composables for a now-playing screen: a blurred backdrop, a cover sized to its art's aspect
 * ratio and shifted by a parallax offset, the session time, play stats, a clock with battery,
 * pills and the title block. The callers pass in a WakeState. readoutColor turns it into a text
 * color for sessionTime and status. status calls battery, which picks a statusIcon. The top-level
 * constants set the cover bounds, the blur and the icon size. The only cached values are the
 * remembered path lists and the interaction source.
 */
package deck

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import art.GameTitleBacking
import app.editor.JarnText
import components.StatLine
import app.shell.DeviceStatus
import focus.jarnFocusable
import brian.home.R
import library.JarnPill
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryHeldArt
import app.library5.NowGameArt
import library.artRatio
import app.library5.nowLastPlayedText
import library.nowPlaytimeText
import library.nowStatsStyle
import library.rememberNowArtBounds
import app.ixtelor.theme.JarnTheme
import theme.defaultSpacing
import app.launcher.JarnHelpers

/**
 * Target height of the cover. A portrait ratio keeps this height and narrows the width.
 */
val coverSize = 280.dp

/**
 * Cap on the cover's width. Because it equals coverSize, any ratio above 1 is clamped to this
 * width and the height shrinks to match.
 */
val coverMaxSize = 280.dp

val blurRadius = 24.dp

val iconSize = 20.dp

/** Full-bleed blurred cover behind the screen; nothing without a cover. */
@Composable
fun BoxScope.backdrop(cover: String?) {
    if (cover == null) return
    // Keyed on cover, so the same list instance is passed on each recomposition until the cover
    // path changes.
    val paths = remember(cover) { listOf(cover) }
    // Only this box is blurred. The veil box below is drawn after it, so it stacks on top.
    Box(Modifier.matchParentSize().blur(blurRadius)) {
        LibraryHeldArt(paths = paths, contentScale = ContentScale.Crop, crossfade = true)
    }
    // A veil over the blur.
    Box(Modifier.matchParentSize().background(JarnTheme.colors.surface))
}

/** The big cover, sized to the art's aspect ratio within the cover bounds. */
@Composable
fun cover(game: LibraryGame, art: NowGameArt, parallax: Float, modifier: Modifier) {
    val path = art.coverPath
    val shape = JarnHelpers.tileShape
    // A ratio that is not finite or not above zero becomes null, which also keeps the division by
    // ratio below from using zero.
    val ratio = rememberNowArtBounds(path).artRatio.takeIf { it.isFinite() && it > 0f }
    val sized =
        if (ratio != null) {
            // Ratio 0.75 gives a width of 210dp, within 280, so the size is 210×280. Ratio 1.5
            // gives 420dp, too wide, so the size becomes 280 by 280/1.5, about 186.7dp. An unknown
            // ratio falls back to 224×280.
            val width = coverSize * ratio
            if (width <= coverMaxSize) {
                DpSize(width, coverSize)
            } else {
                DpSize(coverMaxSize, coverMaxSize / ratio)
            }
        } else {
            // Unknown ratio: a portrait box.
            DpSize(0.8f * coverSize, coverSize)
        }
    Box(
        modifier =
            modifier
                .size(sized.width, sized.height)
                // Decorative — the title and the pill already say which game this is.
                .clearAndSetSemantics {}
                .clip(shape)
                .background(JarnHelpers.colors.surfaceVariant, shape)
                .drawWithContent {
                    // Shifts the drawn art vertically by parallax pixels. The clip earlier in the
                    // chain keeps the shifted art inside the tile shape.
                    translate(top = parallax) { this@drawWithContent.drawContent() }
                },
        contentAlignment = Alignment.TopStart,
    ) {
        // Until the art is loaded, only the surfaceVariant background shows. Once loaded, a null
        // path shows the title backing instead of an image.
        if (art.isLoaded) {
            if (path == null) {
                GameTitleBacking(title = game.title, modifier = Modifier.matchParentSize())
            } else {
                val paths = remember(path) { listOf(path) }
                LibraryHeldArt(
                    paths = paths,
                    contentScale = ContentScale.Fit,
                    crossfade = true,
                    fallback = { GameTitleBacking(title = game.title, modifier = Modifier.fillMaxSize()) },
                )
            }
        }
    }
}

/** The session's elapsed time, read out as the session label. */
@Composable
fun sessionTime(time: String, wake: WakeState) {
    // The formatted label replaces the bare digits as the accessibility description of the
    // readout.
    val label = stringResource(R.string.calvivio_now_playing_session, time)
    val typography = JarnTheme.type
    // Tabular figures keep every digit the same width, so the readout does not jitter as the time
    // changes.
    JarnText(
        text = time,
        style = typography.display.copy(fontFeatureSettings = "tnum"),
        color = readoutColor(wake, JarnTheme.colors.muted),
        maxLines = 1,
        modifier = Modifier.semantics { contentDescription = label },
    )
}

/** Last played and playtime, each only when known. */
@Composable
fun stats(state: LibraryGame) {
    val metadata = state.metadata
    val lastPlayed =
        metadata.lastPlayedAtMs?.takeIf { it > 0L }?.let {
            stringResource(R.string.calvivio_library_last_played, nowLastPlayedText(it))
        }
    // Like lastPlayed, a playtime of zero or less is treated as unknown and omitted.
    val playtime = metadata.playtimeMinutes?.takeIf { it > 0L }?.let { nowPlaytimeText(it) }
    StatLine(
        parts = listOfNotNull(lastPlayed, playtime),
        style = nowStatsStyle(),
        color = JarnTheme.colors.tertiary,
        spacing = defaultSpacing.lg,
    )
}

/** Clock and battery. */
@Composable
fun status(
    status: DeviceStatus,
    wake: WakeState,
) {
    val colors = JarnHelpers.colors
    val spacing = JarnHelpers.space
    val typography = JarnHelpers.type
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        JarnText(
            text = status.time,
            style = typography.heading.copy(fontFeatureSettings = "tnum"),
            color = readoutColor(wake, colors.secondary),
            maxLines = 1,
        )
        // The battery only shows while awake.
        if (wake == WakeState.Awake) {
            battery(status)
        }
    }
}

/** Charge wins over level; nothing without a known level. */
@Composable
fun battery(status: DeviceStatus) {
    // With no known percentage, nothing is emitted, not even the row.
    val percent = status.batteryPercent ?: return
    val charging = status.charging
    val colors = JarnHelpers.colors
    // At 15% and not charging, the battery is low, so the tint is the warning color and the low
    // icon shows. At 15% while charging, the bolt shows and the text stays in the secondary color.
    val low = !charging && percent <= 15
    val tint = if (low) colors.warning else colors.secondary
    Row(
        horizontalArrangement = Arrangement.spacedBy(JarnHelpers.space.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // There is no else branch, so a battery that is neither charging nor low shows only the
        // percentage.
        when {
            charging -> statusIcon(R.drawable.ic_jarn_bolt, R.string.calvivio_now_playing_charging, colors.charging)
            low -> statusIcon(R.drawable.ic_jarn_battery_low, R.string.calvivio_now_playing_battery_low, colors.warning)
        }
        JarnText(
            text = stringResource(R.string.calvivio_battery_percent, percent),
            style = JarnHelpers.type.heading.copy(fontFeatureSettings = "tnum"),
            color = tint,
            maxLines = 1,
        )
    }
}

/** The screen's eyebrow label. */
@Composable
fun eyebrow() {
    JarnPill(
        text = stringResource(R.string.calvivio_now_playing_title),
        selected = true,
        compact = true,
    )
}

/** A focusable, clickable pill naming [title]. */
@Composable
fun pill(
    title: String,
    buttonModifier: Modifier,
) {
    // The same source is given to clickable and jarnFocusable, so both react to the same
    // interactions. A null indication means clickable draws no ripple of its own.
    val source = androidx.compose.runtime.remember { MutableInteractionSource() }
    Box(
        modifier =
            buttonModifier
                .clickable(
                    interactionSource = source,
                    indication = null,
                ) {}
                .jarnFocusable(JarnTheme.radius.pill, source),
        contentAlignment = Alignment.TopStart,
    ) {
        // The title is formatted into the pill's string resource.
        JarnPill(
            text = stringResource(R.string.calvivio_now_playing_pill, title),
            selected = true,
            compact = true,
        )
    }
}

/** Game title and console. */
@Composable
fun title(
    title: String,
    console: String,
) {
    val colors = JarnHelpers.colors
    Column(
        verticalArrangement = Arrangement.spacedBy(JarnHelpers.space.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title may wrap to two lines, while the console line below it is cut to one.
        JarnText(
            text = title,
            style = JarnHelpers.type.title,
            color = colors.secondary,
            maxLines = 2,
        )
        JarnText(
            text = console,
            style = JarnHelpers.type.caption,
            color = colors.tertiary,
            maxLines = 1,
        )
    }
}

/**
 * Draws a drawable at iconSize, tinted, and announces it with the string resource named by name.
 */
@Composable
fun statusIcon(
    icon: Int,
    name: Int,
    tint: Color,
) {
    Image(
        painter = painterResource(icon),
        contentDescription = stringResource(name),
        modifier = Modifier.size(iconSize),
        colorFilter = ColorFilter.tint(tint),
    )
}

/** A graphics layer with the given alpha. */
fun Modifier.Companion.alpha(value: Float): Modifier = graphicsLayer { alpha = value }

/** [awake] while awake; otherwise the theme's readout color, dimmed by the wake state. */
@Composable
fun readoutColor(
    wake: WakeState,
    awake: Color,
): Color =
    when (wake) {
        // While awake, the caller's color is used unchanged.
        WakeState.Awake -> awake
        else -> {
            val reading = JarnTheme.colors.readout
            val scale =
                when (wake.ordinal) {
                    0 -> 1.0f
                    1 -> 0.9f
                    2 -> 0.54f
                    else -> throw NoWhenBranchMatchedException()
                }
            // Multiplies instead of replacing, so the theme's own alpha is kept. A readout alpha
            // of 0.8 at ordinal 2 becomes 0.432.
            reading.copy(alpha = reading.alpha * scale)
        }
    }
