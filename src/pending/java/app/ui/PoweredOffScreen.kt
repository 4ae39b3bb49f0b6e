/*
 * Builds a dimmed powered-off screen and its parts. PoweredOffScreen collects theme colours, power
 * settings, widget and error flows from a Hilt view model, an audio manager and one
 * ObstacleSimulation. It also keeps mutable toast state and a measured frame rate, and passes all
 * of it to PoweredOffContent under a view configuration with a one-second long press.
 * PoweredOffFloatyEngineEffects resets that simulation whenever floaty mode, toast visibility or
 * the last reset size change. VolumeButton and NowPlayingWidget are self-contained controls that
 * report taps through callbacks.
 */
package app.ui

import android.content.Context
import android.media.AudioManager
import android.view.Choreographer
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.icons.MediaIcons
import app.launcher4.NowPlayingInfo
import app.coroutines.WidgetViewModel
import kotlinx.coroutines.delay
import ui.components.apps.ObstacleSimulation

/**
 * The toast, size and value holders are passed down as MutableState objects, so PoweredOffContent
 * can write to them. The effects in this function then react to what it writes.
 */
@Composable
fun PoweredOffScreen(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    initialValue: Int,
    onValueChange: (Int) -> Unit,
) {
    val context = LocalContext.current
    val focusRequester = rememberAutoFocus()
    val eventFlow = remember { createEventChannel() }
    val themeManager = LocalThemeManager.current
    val powerSettingsManager = LocalPowerSettingsManager.current
    val primaryTextColor by themeManager.primaryTextColor.collectAsStateWithLifecycle()
    val powerScreenBrightness by themeManager.powerScreenBrightness.collectAsStateWithLifecycle()
    // Keyed on brightness, so the colour is rebuilt only when the setting changes; a brightness of
    // 40 gives white at alpha 0.4.
    val alphaColor = remember(powerScreenBrightness) {
        Color.White.copy(alpha = powerScreenBrightness / 100f)
    }
    // Remembered so the system service is looked up once and not on every recomposition.
    val audioManager = remember {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    val viewModel = hiltViewModel<WidgetViewModel>()
    val widgetList by viewModel.widgetsFlow.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorFlow.collectAsStateWithLifecycle()
    val showVolumeToast = remember { mutableStateOf(false) }
    // Zero means no toast is running, and the hide timer sets it back to zero.
    val toastStartTime = remember { mutableStateOf(0) }
    val toastIsInfo = remember { mutableStateOf(false) }
    val toastMessage = remember { mutableStateOf("") }
    // Keyed on initialValue, so a new value from the caller discards the locally held float and
    // starts again from it.
    val valueState = remember(initialValue) { mutableFloatStateOf(initialValue.toFloat()) }
    // Stays IntSize.Zero until content stores a size, and the floaty reset effect does nothing
    // while it is zero.
    val lastResetSize = remember { mutableStateOf(IntSize.Zero) }
    // Both conditions are read on each composition, so floaty mode counts as on only when the
    // device supports it and the setting is enabled.
    val isFloatyEnabled = powerSettingsManager.isFloatyModeSupported() && powerSettingsManager.isFloatyModeEnabled.value
    // Remembered so one simulation instance survives recomposition and is shared by the reset
    // effects and the content.
    val physicsEngine = remember { ObstacleSimulation() }

    // Frame-rate monitor: counts Choreographer frames and publishes the rate once per second
    val view = LocalView.current
    val fpsState = remember { mutableStateOf(0) }
    // Keyed on the view, so a new view removes the old frame callback and registers a fresh one.
    DisposableEffect(view) {
        val choreographer = Choreographer.getInstance()
        var frameCount = 0
        // Zero marks a window that has not started, so the first frame becomes the window start.
        var windowStartNanos = 0L
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                if (windowStartNanos == 0L) {
                    windowStartNanos = frameTimeNanos
                }
                frameCount++
                val elapsed = frameTimeNanos - windowStartNanos
                // When a window closes, the rate is frames times one second over elapsed time,
                // truncated. For example, 61 frames over 1_000_200_000 ns gives 60.99, which is
                // stored as 60.
                if (elapsed >= 1_000_000_000L) {
                    fpsState.value = (frameCount * 1_000_000_000L / elapsed).toInt()
                    frameCount = 0
                    windowStartNanos = frameTimeNanos
                }
                // A frame callback fires only once, so it re-posts itself to keep counting every
                // frame until it is disposed.
                choreographer.postFrameCallback(this)
            }
        }
        choreographer.postFrameCallback(callback)
        // Without this removal the self-posting callback would keep running and writing fpsState
        // after the screen leaves composition.
        onDispose {
            choreographer.removeFrameCallback(callback)
        }
    }
    // Reading the value here subscribes this composable, so the screen recomposes about once per
    // second when the rate is published.
    val fps = fpsState.value

    val configuration = LocalViewConfiguration.current
    // Copies the platform tap timings and touch slop but uses its own long-press timeout
    val longPressViewConfig = remember(configuration) {
        object : ViewConfiguration {
            /**
             * The long-press timeout is fixed at 1000 ms. The other values are copied from the
             * platform configuration when this object is built, and it is rebuilt when that
             * configuration changes.
             */
            override val longPressTimeoutMillis: Long get() = 1000L
            override val doubleTapTimeoutMillis: Long = configuration.doubleTapTimeoutMillis
            override val doubleTapMinTimeMillis: Long = configuration.doubleTapMinTimeMillis
            override val touchSlop: Float = configuration.touchSlop
        }
    }
    // Keyed on the flag, so the timer starts when it turns true and is cancelled if it turns false
    // early. Setting it true again while it is already true does not restart the two seconds.
    LaunchedEffect(showVolumeToast.value) {
        // Hides the volume toast again after a short delay
        if (showVolumeToast.value) {
            delay(2000)
            showVolumeToast.value = false
            toastStartTime.value = 0
            toastIsInfo.value = false
            toastMessage.value = ""
        }
    }
    PoweredOffFloatyEngineEffects(physicsEngine, showVolumeToast.value, isFloatyEnabled, lastResetSize.value)
    // Gesture detectors inside the content read this local, so their long presses need a
    // one-second hold.
    CompositionLocalProvider(LocalViewConfiguration provides longPressViewConfig) {
        PoweredOffContent(
            modifier = modifier,
            focusRequester = focusRequester,
            onDismiss = onDismiss,
            eventFlow = eventFlow,
            lastResetSize = lastResetSize,
            primaryTextColor = primaryTextColor,
            showVolumeToast = showVolumeToast,
            isFloatyEnabled = isFloatyEnabled,
            physicsEngine = physicsEngine,
            alphaColor = alphaColor,
            toastIsInfo = toastIsInfo,
            toastStartTime = toastStartTime,
            fps = fps,
            toastMessage = toastMessage,
            widgetList = widgetList,
            viewModel = viewModel,
            errorMessage = errorMessage,
            audioManager = audioManager,
        )
    }
}

/**
 * Keeps the shared simulation in step with floaty mode and toast visibility through two effects
 * that restart whenever their keys change.
 */
@Composable
fun PoweredOffFloatyEngineEffects(
    physicsEngine: ObstacleSimulation,
    showVolumeToast: Boolean,
    isFloatyEnabled: Boolean,
    lastResetSize: IntSize,
) {
    // Resets all transforms only when floaty mode is on, no toast is showing and a non-zero size
    // has been recorded. For example, hiding the toast or storing a new size triggers it.
    LaunchedEffect(showVolumeToast, isFloatyEnabled, lastResetSize) {
        if (!isFloatyEnabled || showVolumeToast || lastResetSize == IntSize.Zero) return@LaunchedEffect
        physicsEngine.resetAllTransforms()
    }
    // This is the opposite case: floaty mode is off or a toast is showing. The single transform
    // and the state are cleared, which also happens on first composition when floaty mode is off.
    LaunchedEffect(showVolumeToast, isFloatyEnabled) {
        if (isFloatyEnabled && !showVolumeToast) return@LaunchedEffect
        physicsEngine.resetTransform(null)
        physicsEngine.resetState()
    }
}

/**
 * A 56 dp rounded square whose pressed state comes from pointerInputWithHaptics. That state drives
 * both the scale from pressedAnimation and the fill strength.
 */
@Composable
fun VolumeButton(
    icon: ImageVector,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    primaryColor: Color
) {
    val hapticFeedback = LocalHapticFeedback.current
    var isPressed by remember { mutableStateOf(false) }
    val (buttonScale, iconSize) = pressedAnimation(isPressed)
    // The fill alpha scales the colour's own alpha by 0.6 when pressed and 0.3 otherwise, so an
    // opaque colour gives 0.6 or 0.3. The border always uses 0.7 of it.
    Box(
        modifier = modifier
            .size(56.dp)
            .scale(buttonScale)
            .background(
                color = primaryColor.copy(alpha = primaryColor.alpha * if (isPressed) 0.6f else 0.3f),
                shape = RoundedCornerShape(6.dp)
            )
            .border(
                width = 1.dp,
                color = primaryColor.copy(alpha = 0.7f * primaryColor.alpha),
                shape = RoundedCornerShape(6.dp)
            )
            .pointerInputWithHaptics(
                onClick,
                description,
                haptic = hapticFeedback,
                onPressStateChange = { isPressed = it },
                onTap = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = description,
            modifier = Modifier.size(28.dp),
            tint = primaryColor
        )
    }
}

/**
 * A column three quarters of the parent's width showing the title, an optional artist line and
 * previous, play or pause, and next controls that only call the given callbacks.
 */
@Composable
fun NowPlayingWidget(
    primaryTextColor: Color,
    nowPlayingInfo: NowPlayingInfo,
    onToggleMediaPlayback: () -> Unit,
    onPreviousMediaTrack: () -> Unit,
    onNextMediaTrack: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(0.75f)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is limited to one line and uses basicMarquee, so a title wider than the column
        // scrolls instead of being clipped.
        Text(
            text = nowPlayingInfo.title,
            color = primaryTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier.fillMaxWidth().basicMarquee()
        )
        // Artist is nullable, and when it is null no second line or spacing slot is emitted.
        nowPlayingInfo.artist?.let { artist ->
            Text(
                text = artist,
                color = primaryTextColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth()
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The side buttons are 36 dp circles at 0.1 alpha, smaller and fainter than the 48 dp
            // centre button.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(primaryTextColor.copy(alpha = 0.1f), CircleShape)
                    .clickable { onPreviousMediaTrack() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = MediaIcons.skipPrevious(),
                    contentDescription = "Previous",
                    modifier = Modifier.size(20.dp),
                    tint = primaryTextColor
                )
            }
            // The centre button is clickable only while not buffering, so taps during buffering do
            // nothing while the spinner is shown.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(primaryTextColor.copy(alpha = 0.15f), CircleShape)
                    .then(
                        if (!nowPlayingInfo.isBuffering) {
                            Modifier.clickable { onToggleMediaPlayback() }
                        } else {
                            Modifier
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (nowPlayingInfo.isBuffering) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = primaryTextColor,
                        strokeWidth = 2.5.dp
                    )
                } else {
                    // The icon and its description both follow isPlaying: pause while playing,
                    // play otherwise.
                    Icon(
                        imageVector = if (nowPlayingInfo.isPlaying) {
                            MediaIcons.pause()
                        } else {
                            MediaIcons.play()
                        },
                        contentDescription = if (nowPlayingInfo.isPlaying) {
                            "Pause"
                        } else {
                            "Play"
                        },
                        modifier = Modifier.size(26.dp),
                        tint = primaryTextColor
                    )
                }
            }
            // Mirrors the previous-track button, using the skip-next icon and the next-track
            // callback.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(primaryTextColor.copy(alpha = 0.1f), CircleShape)
                    .clickable { onNextMediaTrack() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = MediaIcons.skipNext(),
                    contentDescription = "Next",
                    modifier = Modifier.size(20.dp),
                    tint = primaryTextColor
                )
            }
        }
    }
}
