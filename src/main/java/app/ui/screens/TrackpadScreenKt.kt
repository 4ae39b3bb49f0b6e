/*
 * Shows a full-screen trackpad: a top bar with a press indicator and a close button, above a
 * rounded surface that turns raw pointer input into move, scroll and tap callbacks.
 * TrackpadSurface watches each gesture from first touch until every finger lifts. While fingers
 * are down it reports one-finger deltas as moves and two-finger deltas as scrolls. A gesture that
 * travelled less than the touch slop is reported as a tap chosen by the peak finger count.
 * TrackpadScreen wires only the move callback, which shifts its cursor position clamped to the
 * display bounds; it passes empty lambdas for the rest.
 */
@file:JvmName("TrackpadScreenKt")

package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import input.Singleton
import androidx.compose.runtime.collectAsState
import app.feed.ThemeColors
import app.home.tasks.TrackpadState
import app.launcher.clipRounded
import app.launcher.withBackgroundColor
import app.launcher.withBorderColor

/**
 * Full-screen trackpad mode for controlling the cursor.
 *
 * Gestures:
 * - 1 finger slide: move cursor (with acceleration)
 * - 1 finger tap: left click
 * - 2 fingers tap: right click
 * - 2 fingers slide: scroll
 */
@Composable
fun TrackpadScreen(onBack: () -> Unit) {
	val context = LocalContext.current
	val coroutineScope = rememberCoroutineScope()

	// The three press flows are collected as Compose state, so the top-bar dot recomposes whenever
	// any button state changes.
	val isLeftPressed by
		Singleton.primaryPressed.collectAsState()
	val isRightPressed by
		Singleton.secondaryPressed.collectAsState()
	val isMiddlePressed by
		Singleton.tertiaryPressed.collectAsState()
	// Display size in pixels gives the clamping bounds for the cursor position.
	val displayMetrics = context.resources.displayMetrics
	val widthPx = displayMetrics.widthPixels.toFloat()
	val heightPx = displayMetrics.heightPixels.toFloat()
	// The cursor starts at the display centre, for example (540, 1200) on a 1080×2400 display.
	// remember keeps this position across recompositions.
	var cursorX by remember { mutableFloatStateOf(widthPx / 2f) }
	var cursorY by remember { mutableFloatStateOf(heightPx / 2f) }

	// The state is remembered so one instance and its curve survive recomposition. Each one-finger
	// move adds delta × sensitivity and clamps the result: 540 + 10 × 1.5 gives 555, and a result
	// past widthPx stays at widthPx.
	val trackpadState = remember {
		TrackpadState(
			displayMetrics,
			// Trackpad sensitivity curve
			listOf(
				0f to 0.5f,  // Very slow: slight dampening for precise work
				0.3f to 1.0f,  // Slow: normal 1:1
				1.2f to 2.8f,  // Medium: gentle acceleration
				3.0f to 5.5f,  // Fast: up to 5.5x acceleration
			),
			0.35f,
		)
	}
	DisposableEffect(Unit) {
		onDispose { }
	}

	// Handle back button
	BackHandler { onBack() }

	// The Scaffold's inner padding goes to the column, so content clears any system insets it
	// reports.
	Scaffold(containerColor = ThemeColors.getOledBackgroundColor()) { padding ->
		Column(modifier = Modifier.fillMaxSize().padding(padding)) {
			// Top bar
			Row(
				modifier =
					Modifier
						.fillMaxWidth()
						.padding(horizontal = 16.dp, vertical = 12.dp),
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.SpaceBetween,
			) {
				Row(
					verticalAlignment = Alignment.CenterVertically,
					horizontalArrangement = Arrangement.spacedBy(12.dp),
				) {
					// The dot is fully opaque while any of the three buttons is pressed and half
					// transparent otherwise.
					val anyPressed = isLeftPressed || isRightPressed || isMiddlePressed
					Box(
						modifier =
							Modifier
								.size(8.dp)
								.background(
									ThemeColors.getThemePrimaryColor().copy(alpha = if (anyPressed) 1f else 0.5f),
									CircleShape,
								),
					)
					Text(
						"Trackpad",
						color = Color.White.copy(alpha = 0.85f),
						fontSize = 16.sp,
						fontWeight = FontWeight.Medium,
					)
				}

				// Minimal close button
				Box(
					modifier =
						Modifier
							.size(36.dp)
							.background(
								Color.White.copy(alpha = 0.05f),
								CircleShape,
							).clip(CircleShape)
							.clickable(
								interactionSource = null,
								indication = null,
							) { onBack() },
					contentAlignment = Alignment.Center,
				) {
					Icon(
						Icons.Default.Close,
						contentDescription = "Close",
						tint = Color.White.copy(alpha = 0.5f),
						modifier = Modifier.size(18.dp),
					)
				}
			}

			// Trackpad area - takes most of the screen
			TrackpadSurface(
				onMove = { dx, dy, _ ->
					cursorX = (cursorX + dx * trackpadState.sensitivity).coerceIn(0f, widthPx)
					cursorY = (cursorY + dy * trackpadState.sensitivity).coerceIn(0f, heightPx)
				},
				onTap = {},
				onRightClick = {},
				onThreeFingerTap = {},
				onScroll = {},
				modifier =
					Modifier
						.weight(1f)
						.fillMaxWidth()
						.padding(horizontal = 12.dp, vertical = 10.dp),
			)
		}
	}
}

/**
 * Interactive trackpad surface.
 */
@Composable
fun TrackpadSurface(
	onMove: (Float, Float, Long) -> Unit,
	onTap: () -> Unit,
	onRightClick: () -> Unit,
	onThreeFingerTap: () -> Unit,
	onScroll: (Float) -> Unit,
	modifier: Modifier,
) {
	// One radius is shared by the background, border and clip so their corners line up. It also
	// serves as the instructions' top padding.
	val cornerRadius = 24.dp

	// Background and border are drawn before clipRounded, and pointerInput follows the clip.
	Box(
		modifier =
			modifier
				.withBackgroundColor(
					cornerRadius,
					MaterialTheme.colorScheme.surface.copy(alpha = 0.08f),
				).withBorderColor(
					cornerRadius,
					1.dp,
					ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f),
				).clipRounded(cornerRadius)
				.pointerInput(Unit) {
					// Each pass of this block handles one gesture, from the first finger down
					// until no finger is pressed.
					awaitEachGesture {
						// requireUnconsumed = false lets a down that something else already
						// consumed still start a gesture.
						awaitFirstDown(requireUnconsumed = false)
						// The peak number of simultaneous fingers decides which tap callback fires
						// at the end.
						var maxPointers = 1
						var travelled = 0f
						while (true) {
							val event = awaitPointerEvent()
							// Only pointers still down count; when the last finger lifts this list
							// is empty.
							val pressed = event.changes.filter { it.pressed }
							maxPointers = maxOf(maxPointers, pressed.size)
							// With no finger down the gesture ends. Otherwise the first pressed
							// pointer alone supplies the delta, even during a two-finger scroll.
							val change = pressed.firstOrNull() ?: break
							val delta = change.positionChange()
							// Path length is summed, not net displacement: steps of (3,4) and
							// (0,5) add up to 10 px.
							travelled += delta.getDistance()
							// Three or more fingers produce neither a move nor a scroll.
							when (pressed.size) {
								1 -> onMove(delta.x, delta.y, change.uptimeMillis)
								2 -> onScroll(delta.y)
							}
							// Every change is consumed so other pointer handlers do not react to
							// the same motion.
							event.changes.forEach { it.consume() }
						}
						// A gesture that barely moved counts as a tap
						if (travelled < viewConfiguration.touchSlop) {
							// A slide past the slop never also taps. A still gesture with a peak
							// of 2 fingers gives onRightClick, and 3 or more fingers give
							// onThreeFingerTap.
							when (maxPointers) {
								1 -> onTap()
								2 -> onRightClick()
								else -> onThreeFingerTap()
							}
						}
					}
				},
		contentAlignment = Alignment.TopStart,
	) {
		// Show placeholder content
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.Center,
		) {
			Column(
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				// Minimal circular indicator
				Box(
					modifier =
						Modifier
							.clip(CircleShape)
							.background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.04f))
							.size(40.dp),
				)
				// Minimal instructions
				Text(
					text = "Slide to move cursor\nTap to click · Two fingers to right-click or scroll",
					color = Color.White.copy(alpha = 0.25f),
					fontSize = 12.sp,
					fontWeight = FontWeight.Normal,
					textAlign = TextAlign.Center,
					modifier = Modifier.padding(top = cornerRadius),
				)
			}
		}
	}
}
