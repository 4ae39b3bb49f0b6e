/*
 * Builds the lock-style screen shown while the device is powered off, plus a media widget and a
 * volume button it can use. PoweredOffScreen reads brightness, wake method and floaty settings
 * from composition locals, gets playback and feed state from a Hilt view model, and holds its own
 * power, selection, settings and query state. It hands all of this, mostly as MutableState or
 * State holders, to PoweredOffContent, which can read and write them. A bubble simulation lives
 * alongside and is kept in step with the power flag, the compact floaty mode and the measured game
 * size. The content runs under a view configuration built from the ambient gesture timings and
 * slop.
 */
package app.ui.screens

import android.content.Context
import android.media.AudioManager
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import androidx.compose.runtime.currentComposer
import app.display.FocusUtilsKt
import app.home.MediaViewModel
import app.home.NewsItem
import app.launcher.NowPlayingInfo
import app.locals.LocalAppSettings
import app.locals.LocalAppSettings2
import app.ui.compose.BubbleSimulation
import app.ui.compose.animatePressFeedback
import app.ui.compose.hapticPointerInput
import app.util.rememberFpsMonitor

/**
 * Shows the current title, an optional artist, and previous, play/pause and next controls; the
 * caller supplies all actions, so the widget holds no state of its own.
 */
@Composable
fun NowPlayingWidget(
    color: Color,
    nowPlaying: NowPlayingInfo,
    onPlayPause: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier
) {
    // The 75% width is added after the caller's modifier, so it sizes against whatever constraints
    // that modifier leaves.
    Column(
        modifier = modifier
            .fillMaxWidth(0.75f)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With one line and a marquee, a long title scrolls sideways instead of wrapping or being
        // cut off.
        Text(
            text = nowPlaying.title,
            modifier = Modifier.fillMaxWidth().basicMarquee(),
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        // When there is no artist the second text is left out, and the column shrinks by one row
        // and its 12dp gap.
        if (nowPlaying.artist != null) {
            Text(
                text = nowPlaying.artist,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        // The three controls keep 20dp between them. Play/pause is 48dp across and the side
        // buttons are 36dp, so the middle one stands out.
        Row(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The previous button has a 0.1 alpha tint of the widget colour as its background, the
            // same as next.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(color.copy(alpha = 0.1f), CircleShape)
                    .clickable(onClick = onPrevious),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.SkipPrevious,
                    contentDescription = "Previous",
                    modifier = Modifier.size(20.dp),
                    tint = color
                )
            }
            // Play/pause is not clickable while loading
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(color.copy(alpha = 0.15f), CircleShape)
                    .then(if (!nowPlaying.isLoading) Modifier.clickable(onClick = onPlayPause) else Modifier),
                contentAlignment = Alignment.Center
            ) {
                // While loading, a spinner replaces the icon. Together with the missing clickable,
                // this means taps do nothing until loading ends.
                if (nowPlaying.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = color,
                        strokeWidth = 2.5.dp
                    )
                } else {
                    // The icon shows the action a tap will perform: Pause while playing, Play
                    // otherwise. The content description follows the same rule for accessibility.
                    Icon(
                        imageVector = if (nowPlaying.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                        contentDescription = if (nowPlaying.isPlaying) "Pause" else "Play",
                        modifier = Modifier.size(26.dp),
                        tint = color
                    )
                }
            }
            // Mirrors the previous button in size, tint and layout; only the icon and the callback
            // differ.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(color.copy(alpha = 0.1f), CircleShape)
                    .clickable(onClick = onNext),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.SkipNext,
                    contentDescription = "Next",
                    modifier = Modifier.size(20.dp),
                    tint = color
                )
            }
        }
    }
}

/**
 * The two effects use different keys. A change in screen size restarts only the bounds update,
 * while the running loop restarts only when the power or floaty flag changes. Each restart cancels
 * the earlier coroutine for that key.
 */
@Composable
fun PoweredOffFloatyEngineEffects(
    simulation: BubbleSimulation,
    isPowerOn: Boolean,
    isFloatyActive: Boolean,
    screenSize: IntSize
) {
    LaunchedEffect(isPowerOn, isFloatyActive, screenSize) {
        simulation.updateBounds(isPowerOn, isFloatyActive, screenSize)
    }
    LaunchedEffect(isPowerOn, isFloatyActive) {
        simulation.runLoop(isPowerOn, isFloatyActive)
    }
}

/**
 * Collects every piece of state the powered-off content needs and wraps the content in a gesture
 * configuration scoped to this screen.
 */
@Composable
fun PoweredOffScreen(modifier: Modifier = Modifier, onBack: () -> Unit, itemCount: Int, onFeedLoaded: (List<NewsItem>) -> Unit) {
    val context = LocalContext.current
    val focusRequester = FocusUtilsKt.rememberAutoFocus(currentComposer)
    val pressSource = remember { MutableInteractionSource() }

    val appSettings = LocalAppSettings.current
    val floatyState = LocalAppSettings2.current
    val wakeMethod = appSettings.wakeMethodFlow.collectAsState()

    val brightnessPercentage by appSettings.brightnessFlow.collectAsState()
    // The brightness percentage becomes the icon alpha; for example 40 gives white at 0.4 alpha.
    // The colour is rebuilt only when the percentage changes.
    val iconColor = remember(brightnessPercentage) { Color.White.copy(alpha = brightnessPercentage / 100f) }

    // The AudioManager is looked up once and then reused across recompositions.
    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    val mediaVm = hiltViewModel<MediaViewModel>()
    val nowPlayingState = mediaVm.playbackFlow.collectAsState()
    val newsState = mediaVm.feedFlow.collectAsState()

    // The power flag starts off, and the effect below reacts each time the content changes it.
    val isPowerOn = remember { mutableStateOf(false) }
    val selectedPackage = remember { mutableStateOf(0) }
    val isSettingsVisible = remember { mutableStateOf(false) }
    val iconQuery = remember { mutableStateOf("") }
    // The holder is keyed on itemCount, so it is replaced with a fresh value each time the count
    // changes; for example 12 gives 12f.
    val scaleChange = remember(itemCount) { mutableFloatStateOf(itemCount.toFloat()) }

    // The size stays at zero until the content measures and writes it. The simulation receives
    // that zero size on the first pass.
    val gameSize = remember { mutableStateOf(IntSize.Zero) }
    // Compact mode is on only when floaty is enabled and positionY holds true.
    val compactMode = floatyState.isFloatyEnabled && floatyState.positionY.value

    // Remembered without keys, so one simulation instance survives all recompositions of this
    // screen.
    val bubbles = remember { BubbleSimulation() }

    val currentFps = rememberFpsMonitor().value

    // Keeps the current gesture timings and slop, with the screen's own overrides
    val viewConfiguration = LocalViewConfiguration.current
    // The configuration is rebuilt only when the ambient one changes, which keeps the same
    // instance across ordinary recompositions.
    val screenViewConfiguration = remember(viewConfiguration) {
        ViewConfigImpl(
            doubleTapTimeoutMillis = viewConfiguration.doubleTapTimeoutMillis,
            doubleTapMinTimeMillis = viewConfiguration.doubleTapMinTimeMillis,
            touchSlop = viewConfiguration.touchSlop
        )
    }

    // Runs on first composition with false and again on every power toggle, passing the holders so
    // the handler can reset selection, settings and query.
    LaunchedEffect(isPowerOn.value) {
        handlePowerStateChange(context, isPowerOn, selectedPackage, isSettingsVisible, iconQuery)
    }

    // Compact mode is passed as the floaty flag, and reading gameSize.value here makes a measured
    // resize reach the simulation's bounds.
    PoweredOffFloatyEngineEffects(bubbles, isPowerOn.value, compactMode, gameSize.value)

    // The override applies only inside this subtree, so gestures elsewhere keep the ambient
    // timings.
    CompositionLocalProvider(LocalViewConfiguration provides screenViewConfiguration) {
        PoweredOffContent(
            modifier = modifier,
            focusRequester = focusRequester,
            onBack = onBack,
            pressSource = pressSource,
            gameSize = gameSize,
            wakeMethod = wakeMethod,
            isPowerOn = isPowerOn,
            compactMode = compactMode,
            bubbles = bubbles,
            iconColor = iconColor,
            isSettingsVisible = isSettingsVisible,
            selectedPackage = selectedPackage,
            currentFps = currentFps,
            iconQuery = iconQuery,
            nowPlayingState = nowPlayingState,
            mediaVm = mediaVm,
            newsState = newsState,
            audioManager = audioManager
        )
    }
}

/**
 * A 56dp square button that scales and darkens while pressed; all tints derive from
 * containerColor.
 */
@Composable
fun VolumeButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color
) {
    val hapticFeedback = LocalHapticFeedback.current
    // hapticPointerInput sets this flag through onPressedChange, and it drives both the scale and
    // the background alpha.
    var pressed by remember { mutableStateOf(false) }
    // Only the scale is used; the second animated value is discarded.
    val (scale, _) = animatePressFeedback(pressed)

    // The alphas multiply the container's own alpha. With alpha 1 the background is 0.3 at rest
    // and 0.6 when pressed, and the border is 0.7. With alpha 0.5 these become 0.15, 0.3 and 0.35.
    Box(
        modifier = modifier
            .size(56.dp)
            .scale(scale)
            .background(
                containerColor.copy(alpha = containerColor.alpha * (if (pressed) 0.6f else 0.3f)),
                RoundedCornerShape(6.dp)
            )
            .border(
                width = 1.dp,
                color = containerColor.copy(alpha = containerColor.alpha * 0.7f),
                shape = RoundedCornerShape(6.dp)
            )
            .hapticPointerInput(
                onClick, label,
                hapticFeedback = hapticFeedback,
                onPressedChange = { pressed = it },
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The icon uses the full containerColor, so it stays stronger than the faded background
        // and border.
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(28.dp),
            tint = containerColor
        )
    }
}
