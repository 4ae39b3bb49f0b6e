/*
 * Decides, for each screen slot, whether to show a blackout, the now-playing page or the slot's
 * normal content while a game session is registered, and draws the page with its dimming, drift
 * and wake behaviour. NowPlayingSlot owns a per-launch NowPlayingBlackoutState, and NowPlayingPage
 * owns a NowPlayingDimState that is passed down to the content, drift, lift and wake layer. Every
 * key or touch writes lastInteractionMs and clears dimmedAt. Because the dim timer's
 * LaunchedEffect is keyed on lastInteractionMs, each interaction restarts the countdown. A minute
 * clock aligned to the session start drives the elapsed time, the drift steps and the long-dim
 * check.
 */
@file:JvmName("NowPlayingPage")
package deck

import ambient.AmbientBackground
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import artwork.rememberGameArtwork
import common.animateDimAsState
import common.dimmedBy
import common.rememberSystemStatus
import app.ixtelor.theme.JarnTheme
import data.prefsStoreOrNull
import app.settings2.ScreenState
import display.ScreenStateStore
import java.util.Locale
import kotlinx.coroutines.delay
import app.library5.JarnLibraryGame as LibraryGame
import library.LibraryRepository
import media.rememberGameBackdrop
import overlay.FocusOverlay
import overlay.OverlayMode
import overlay.ScreenSlot
import routing.resolveNowPlayingScreen
import settings.NowPlayingPrefs
import settings.ScreenTimeout
import switcher.ScreenSwitchHint
import switcher.activeScreenSwitch
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.LinearEasing

@Composable
fun rememberNowPlayingPrefs(): NowPlayingPrefs {
    val context: Context = LocalContext.current
    // When no prefs store can be obtained, the default NowPlayingPrefs is returned. The store is
    // looked up again only when the context changes.
    val store = remember(context) { prefsStoreOrNull(context) } ?: return NowPlayingPrefs()
    return store.prefs.collectAsState().value
}

@Composable
fun NowPlayingSlot(
    slot: ScreenSlot,
    screens: ScreenState,
    content: @Composable () -> Unit,
) {
    val focusedSlot = screens.focusedSlot
    val dualScreen = screens.dualScreen
    val prefs = rememberNowPlayingPrefs()
    val session = NowPlayingRegistry.current()
    val launchId = session?.launchId
    val timeout = prefs.screenTimeout

    // Keyed on launchId, so each new launch starts with fresh blackout state.
    val blackout = remember(launchId) { NowPlayingBlackoutState() }
    val wokenAt = blackout.wokenAtMs.value
    // Restarts whenever the wake time or timeout changes. It ticks nowMs once a second until the
    // timeout has passed since the last wake, which lets showBlackout flip back to true without
    // other input.
    LaunchedEffect(blackout, wokenAt, timeout) {
        val delayMs = nowPlayingTimeoutMs(timeout) ?: return@LaunchedEffect
        if (wokenAt == null) return@LaunchedEffect
        while (blackout.nowMs.longValue - wokenAt < delayMs) {
            delay(1_000L)
            blackout.nowMs.longValue = System.currentTimeMillis()
        }
    }

    val current = NowPlayingRegistry.current()
    val blackoutEnabled = prefs.blackoutEnabled
    val externalDisplay = screens.usesExternalDisplay()
    val switching = activeScreenSwitch() != null
    // The blackout never covers the screen opposite the focused one.
    val blackoutSlot = if (blackoutEnabled && !switching) {
        resolveNowPlayingScreen(current, dualScreen, externalDisplay)?.takeUnless {
            focusedSlot == (if (it == ScreenSlot.Stage) ScreenSlot.Deck else ScreenSlot.Stage)
        }
    } else {
        null
    }

    // The timing check runs only for the slot the blackout resolved to. The blackout shows before
    // any wake, or once the timeout has elapsed since the last wake. With no timeout (null), a
    // single wake hides it for the rest of the launch.
    val showBlackout = blackoutSlot == slot && run {
        val woken = blackout.wokenAtMs.value
        val now = blackout.nowMs.longValue
        woken == null || nowPlayingTimeoutMs(timeout).let { it != null && now - woken >= it }
    }

    if (showBlackout) {
        // Tapping records the wake time, which restarts the polling effect above.
        NowPlayingBlackout { blackout.wokenAtMs.value = System.currentTimeMillis() }
    } else if (session != null) {
        val pageSession = NowPlayingRegistry.current()
        val enabled = prefs.nowPlayingEnabled
        val pageExternalDisplay = screens.usesExternalDisplay()
        // Sessions flagged showAsPill never get the full page here; NowPlayingHeaderPill shows
        // them only when that flag is set, so the two displays exclude each other.
        val pageSlot = if (enabled && pageSession != null && !pageSession.showAsPill) {
            resolveNowPlayingScreen(pageSession, dualScreen, pageExternalDisplay)?.takeUnless {
                focusedSlot == (if (it == ScreenSlot.Stage) ScreenSlot.Deck else ScreenSlot.Stage)
            }
        } else {
            null
        }
        if (pageSlot == slot) {
            NowPlayingPage(session, timeout)
        } else {
            content()
        }
    } else {
        content()
    }

    val gameSlot = resolveNowPlayingScreen(NowPlayingRegistry.current(), dualScreen, screens.usesExternalDisplay())
    // The switch hint goes on the game's resolved slot, or on Deck when there is no session or no
    // resolved slot.
    if ((gameSlot ?: ScreenSlot.Deck) == slot) {
        ScreenSwitchHint(dualScreen, focusedSlot)
    }
}

@Composable
fun NowPlayingHeaderPill(slot: ScreenSlot, modifier: Modifier) {
    val prefs = rememberNowPlayingPrefs()
    val session = NowPlayingRegistry.current() ?: return
    val screens = ScreenStateStore.state.value
    val enabled = prefs.nowPlayingEnabled
    val dualScreen = screens.dualScreen
    val externalDisplay = screens.usesExternalDisplay()
    val pillSlot = if (enabled && session.showAsPill) {
        resolveNowPlayingScreen(session, dualScreen, externalDisplay)
    } else {
        null
    }
    // Shown only on the slot the session resolves to, and without the focus check that the full
    // page applies.
    if (pillSlot == slot) {
        NowPlayingPill(session.game.title, modifier)
    }
}

@Composable
fun NowPlayingPage(
    session: NowPlayingSession,
    projection: ScreenTimeout,
) {
    val dim = remember { NowPlayingDimState() }
    // Each interaction changes lastInteractionMs and cancels the pending delay, so the page dims
    // only after a full timeout with no input. A null timeout disables dimming.
    LaunchedEffect(projection, dim.lastInteractionMs.longValue) {
        val delayMs = nowPlayingTimeoutMs(projection) ?: return@LaunchedEffect
        delay(delayMs)
        dim.dimmedAt.value = System.currentTimeMillis()
    }
    val dimAlpha = animateDimAsState(if (dim.isDimmed) 1f else 0f, ::dimAnimationSpec)

    val startedAt = session.startedAtMs
    val clock = remember(startedAt) { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(startedAt) {
        while (true) {
            val now = System.currentTimeMillis()
            clock.longValue = now
            // Sleeps until the next whole minute since startedAt, so ticks land when the
            // elapsed-minute count changes. For example, at 90 000 ms after start it waits 30 000
            // ms. A clock earlier than startedAt is treated as zero elapsed, giving a full 60 s
            // wait.
            delay(60_000L - (now - startedAt).coerceAtLeast(0L) % 60_000L)
        }
    }
    val nowMs = clock.longValue

    // Half an hour after dimming the page switches to the long dim.
    val wakeState = if (!dim.isDimmed) {
        WakeState.Awake
    } else {
        val dimmedAt = dim.dimmedAt.value
        // nowMs only advances on the minute ticks, so this switch can lag up to a minute behind
        // the half-hour mark.
        if (dimmedAt != null && nowMs - dimmedAt >= 1_800_000L) WakeState.LongDimmed else WakeState.Dimmed
    }

    val game = session.game
    val library = LibraryRepository.library()
    val libraryGame = produceState<LibraryGame?>(null, library, game) {
        value = library.find(game.systemId, game.romName)
    }.value ?: remember(game) {
        LibraryGame("${game.systemId}:${game.romName}", game.systemId, game.title, game.romPath)
    }

    val backdrop = rememberGameBackdrop(libraryGame, true)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("jarn_now_playing")
            .onPreviewKeyEvent {
                // The return value decides whether the key is consumed. A key that wakes a dimmed
                // page is swallowed so it triggers nothing; while awake it passes through to the
                // children.
                val wasDimmed = dim.isDimmed
                dim.lastInteractionMs.longValue = System.currentTimeMillis()
                dim.dimmedAt.value = null
                wasDimmed
            }
            .pointerInput(dim) {
                awaitEachGesture {
                    // requireUnconsumed = false counts touches that children already handled, and
                    // nothing is consumed here, so taps still reach the page.
                    awaitFirstDown(requireUnconsumed = false)
                    dim.lastInteractionMs.longValue = System.currentTimeMillis()
                    dim.dimmedAt.value = null
                }
            },
    ) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.Black)
                .dimmedBy(dimAlpha, 0.75f),
        ) {
            AmbientBackground()
            NowPlayingBackdrop(backdrop)
        }
        // Receives the animated dim value rather than the state, so text fades in step with the
        // background.
        NowPlayingContent(session, libraryGame, dimAlpha.value, wakeState, nowMs, dim)
        if (dim.isDimmed) {
            // Present only while dimmed, so it intercepts input only until the first wake.
            NowPlayingWakeLayer(dim)
        }
    }
}

@Composable
fun NowPlayingContent(
    session: NowPlayingSession,
    game: LibraryGame,
    dimAlpha: Float,
    wakeState: WakeState,
    nowMs: Long,
    dim: NowPlayingDimState,
) {
    // Reads nowMs from the minute clock, so drift steps can only change on those ticks.
    val drift = rememberNowPlayingDrift(dim, nowMs)
    val lift = rememberWakeLift(dim.isDimmed)
    val artwork = rememberGameArtwork(game)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(JarnTheme.space.xxxl)
            .offset { drift },
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.lg),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NowPlayingArtwork(
                game,
                artwork,
                dimAlpha,
                Modifier.graphicsLayer {
                    scaleX = lift
                    scaleY = lift
                },
            )
            NowPlayingDetails(
                session,
                game,
                dimAlpha,
                wakeState,
                nowMs,
                Modifier.weight(1f).fillMaxHeight(),
            )
        }
        Box(modifier = Modifier.align(Alignment.TopEnd)) {
            NowPlayingStatus(rememberSystemStatus(), wakeState)
        }
    }
}

@Composable
fun NowPlayingDetails(
    session: NowPlayingSession,
    game: LibraryGame,
    dimAlpha: Float,
    wakeState: WakeState,
    nowMs: Long,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.md),
    ) {
        // This spacer and the one before the actions share the leftover height equally. The title,
        // clock and meta block therefore floats mid-column, and the actions sit at the bottom.
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier.nowPlayingDim(dimAlpha),
            verticalArrangement = Arrangement.spacedBy(JarnTheme.space.xs),
        ) {
            NowPlayingEyebrow()
            val title = game.title
            val systemId = game.systemId
            // Falls back to the raw system id when the library has no title for it.
            val systemTitle = LibraryRepository.current().catalog.systems
                .firstOrNull { it.id == systemId }?.title ?: systemId
            NowPlayingTitle(title, systemTitle)
        }
        // Whole minutes since start, clamped at zero. For example, 125 minutes formats as "02:05";
        // hours are not capped, so 100 hours gives "100:00".
        val elapsedMinutes = (nowMs - session.startedAtMs).coerceAtLeast(0L) / 60_000L
        NowPlayingClock(
            String.format(Locale.ROOT, "%02d:%02d", elapsedMinutes / 60L, elapsedMinutes % 60L),
            wakeState,
        )
        Box(modifier = Modifier.nowPlayingDim(dimAlpha)) {
            NowPlayingGameMeta(game)
        }
        Spacer(Modifier.weight(1f))
        Box(modifier = Modifier.nowPlayingDim(dimAlpha)) {
            // Actions are shown only when fully awake; both dimmed states hide them.
            NowPlayingActions(session, wakeState == WakeState.Awake)
        }
    }
}

@Composable
fun NowPlayingActions(session: NowPlayingSession, visible: Boolean) {
    val requester = remember { FocusRequester() }
    // The key handler returns false, so the overlay consumes no keys itself and the buttons
    // receive them.
    FocusOverlay(OverlayMode.Modal, visible, onKeyEvent = { false }) {
        NowPlayingActionButtons(session, requester)
    }
    // Each time the actions become visible again after a wake, focus moves back onto the buttons.
    LaunchedEffect(visible) {
        if (visible) requester.requestFocus()
    }
}

@Composable
fun NowPlayingWakeLayer(dim: NowPlayingDimState) {
    // Returns true for every key, so while dimmed no key reaches the page beneath, and each one
    // resets the dim timer.
    FocusOverlay(
        OverlayMode.Capture,
        onKeyEvent = {
            dim.lastInteractionMs.longValue = System.currentTimeMillis()
            dim.dimmedAt.value = null
            true
        },
    ) {
        Spacer(
            Modifier
                .fillMaxSize()
                .pointerInput(dim) {
                    awaitEachGesture {
                        awaitFirstDown(requireUnconsumed = false)
                        dim.lastInteractionMs.longValue = System.currentTimeMillis()
                        dim.dimmedAt.value = null
                    }
                },
        )
    }
}

// Moves the dimmed page by one step of the drift table per minute.
@Composable
private fun rememberNowPlayingDrift(dim: NowPlayingDimState, nowMs: Long): IntOffset {
    val dimmedAt = dim.dimmedAt.value
    val minutes = dimmedAt?.let { (nowMs - it) / 60_000L }
    val step = minutes?.let {
        // The minute count wraps modulo the table size, so the offsets cycle indefinitely.
        // Negative counts, from a clock behind dimmedAt, are clamped to the first entry. When not
        // dimmed the target is (0, 0), so the page glides back to centre.
        nowPlayingDriftOffsets[(it.coerceAtLeast(0L) % nowPlayingDriftOffsets.size).toInt()]
    } ?: (0 to 0)
    val (dx, dy) = step
    val density = LocalDensity.current
    val target = with(density) { IntOffset(dx.dp.roundToPx(), dy.dp.roundToPx()) }
    val motion = JarnTheme.motion
    return animateIntOffsetAsState(
        targetValue = target,
        animationSpec = if (motion.reduced) spring() else tween(durationMillis = 2000, easing = LinearEasing),
        label = "nowPlayingDrift",
    ).value
}

@Composable
private fun rememberWakeLift(dimmed: Boolean): Float {
    val motion = JarnTheme.motion
    val lift = remember { Animatable(1f) }
    // Skips the lift on first composition; only a wake from dim animates.
    val started = remember { BooleanArray(1) }
    LaunchedEffect(dimmed) {
        if (!started[0]) {
            started[0] = true
            return@LaunchedEffect
        }
        // Entering dim, or any change under reduced motion, resets the scale to 1 with no
        // animation.
        if (dimmed || motion.reduced) {
            lift.snapTo(1f)
        } else {
            lift.snapTo(0.96f)
            lift.animateTo(1f)
        }
    }
    return lift.value
}
