/*
 * Shows a labelled stepped slider for the STREAM_MUSIC volume and keeps Compose state in step with
 * that volume and with the secondary_volume system setting. When isEnabled turns true, a
 * background coroutine reads both values and posts them back on Main. While the controls are
 * composed, two content observers refresh the same state on settings changes. Moving the slider
 * writes the state and then the stream volume. VolumeSlider keeps its own thumb value, which
 * resets whenever the value passed in changes.
 */
@file:JvmName("VolumeControls")

package app.keyboard

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.VolumeDownIcon
import app.icons.VolumeUpIcon
import brian.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dual volume controls that track the top and bottom screen volumes and show a slider for the top screen volume.
 * 
 * @param modifier Modifier for the layout
 * @param isEnabled Whether the controls are enabled
 * @param sliderColor Color for the volume sliders
 */
@Composable
fun DualVolumeControls(
	modifier: Modifier = Modifier,
	isEnabled: Boolean,
	sliderColor: Color = Color.DarkGray
) {
	val context = LocalContext.current
	// The remember has no key, so the AudioManager from the first composition is kept until the
	// controls leave composition.
	val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
	
	// Use STREAM_MUSIC as proxy for top screen volume
	val topStreamType = AudioManager.STREAM_MUSIC
	
	// The maximum is read once and never refreshed.
	val topMaxVolume = remember { audioManager.getStreamMaxVolume(topStreamType) }

	// State for volume levels
	val topVolumeState = remember { mutableFloatStateOf(0f) }
	// Reading floatValue here makes this composable recompose whenever the state changes.
	val topVolume = topVolumeState.floatValue
	val bottomVolumeState = remember { mutableFloatStateOf(0f) }
	
	// State for permission checking
	val canWriteSettingsState = remember { mutableStateOf(Settings.System.canWrite(context)) }
	val isLoadingState = remember { mutableStateOf(false) }

	// Update volume state when the control becomes enabled
	LaunchedEffect(isEnabled) {
		// When LaunchedEffect restarts on a key change, it cancels the previous run and any child
		// launch still in flight. A false value does nothing further.
		if (isEnabled) {
			// The remembered initial value would go stale, so write permission is read again on
			// every enable.
			canWriteSettingsState.value = Settings.System.canWrite(context)
			
			// Heavy polling operation on Default dispatcher
			launch(Dispatchers.Default) {
				// This flag is written from a Default dispatcher thread, while the later resets
				// run on Main.
				isLoadingState.value = true
				try {
					val topVol = audioManager.getStreamVolume(topStreamType)
					// Without write permission the bottom value stays at -1, which the Main block
					// treats as "leave unchanged".
					val currentBottom = if (canWriteSettingsState.value) {
						// A missing setting also yields -1.
						android.provider.Settings.System.getInt(context.contentResolver, "secondary_volume", -1)
					} else { -1 }
					
					// Switch back to Main to update states once finished
					withContext(Dispatchers.Main) {
						topVolumeState.floatValue = topVol.toFloat()
						if (currentBottom != -1) {
							// The setting is scaled by 100, so 75 becomes 0.75f.
							val currentBottomNorm = currentBottom / 100f
							// The state is written only when the value differs, which avoids an
							// extra state change.
							if (bottomVolumeState.floatValue != currentBottomNorm) {
								bottomVolumeState.floatValue = currentBottomNorm
							}
						}
						isLoadingState.value = false
					}
				} catch (e: Exception) {
					// On any failure both volumes keep their old values and only the loading flag
					// is cleared.
					withContext(Dispatchers.Main) {
						isLoadingState.value = false
					}
				}
			}
		}
	}

	// Register volume observers while the controls are in composition
	DisposableEffect(context) {
		// Volume change observer for top screen
		val topVolumeObserver = object : VolumeObserver(null) {
			// The callback ignores streamVolume and reads the current level from AudioManager
			// again.
			override fun volumeChanged(streamType: Int, streamVolume: Int, streamMaxVolume: Int) {
				if (streamType == topStreamType) {
					topVolumeState.floatValue = audioManager.getStreamVolume(topStreamType).toFloat()
				}
			}
		}

		// Volume change observer for bottom screen (secondary_volume)
		val bottomVolumeObserver = object : VolumeObserver(null) {
			override fun volumeChanged(streamType: Int, streamVolume: Int, streamMaxVolume: Int) {
				// The setting is read again, and a -1 (missing) leaves the state untouched.
				val settingsVolume = Settings.System.getInt(
					context.contentResolver, 
					"secondary_volume", 
					-1
				)
				if (settingsVolume != -1) {
					bottomVolumeState.floatValue = settingsVolume / 100f
				}
			}
		}

		// notifyForDescendants is true on the whole Settings.System URI, so changes to any system
		// setting under it reach this observer.
		context.contentResolver.registerContentObserver(
			Settings.System.CONTENT_URI, true, topVolumeObserver
		)
		// This registration listens only to the exact secondary_volume URI.
		context.contentResolver.registerContentObserver(
			android.provider.Settings.System.getUriFor("secondary_volume"), false, bottomVolumeObserver
		)
		// Runs when context changes or the controls leave composition; failures are logged, not
		// rethrown.
		onDispose {
			try {
				context.contentResolver.unregisterContentObserver(topVolumeObserver)
				context.contentResolver.unregisterContentObserver(bottomVolumeObserver)
			} catch (e: Exception) {
				Log.e("DualVolumeControls", "Failed to unregister volume observer", e)
			}
		}
	}

	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(16.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Top screen volume
			VolumeSlider(
			stringResource(R.string.volume_top_screen),
			topVolume,
			topMaxVolume.toFloat(),
		{ newVolume ->
			android.util.Log.d("DualVolumeControls", "Setting top volume to: $newVolume")
			// The state is set before the system call so the slider follows at once. toInt
			// truncates, so 7.9 becomes 7. Flags 0 passes no AudioManager flags.
			topVolumeState.floatValue = newVolume
			audioManager.setStreamVolume(
				topStreamType,
				newVolume.toInt(),
				0 // Flags
			)
		},
		color = sliderColor
		)
	}
}

@Composable
fun VolumeSlider(
	label: String,
	value: Float,
	max: Float,
	onValueChange: (Float) -> Unit,
	modifier: Modifier = Modifier,
	color: Color
) {
	// Keyed on value, so a new value from the parent replaces the local thumb position, while a
	// drag only updates it locally.
	var sliderValue by remember(value) { mutableFloatStateOf(value) }
	Column(
		modifier = modifier,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Text(
			text = label,
			fontSize = 18.sp,
			fontWeight = FontWeight.Bold,
			color = color
		)

		Spacer(modifier = Modifier.height(8.dp))

		Row(
			modifier = Modifier.fillMaxWidth(),
			verticalAlignment = Alignment.CenterVertically
		) {
			Icon(
				imageVector = VolumeDownIcon.imageVector(),
				contentDescription = stringResource(R.string.volume_down_description),
				tint = color
			)

			Spacer(modifier = Modifier.width(8.dp))

			// With max 15 there are 14 steps, giving 16 snap positions from 0 to 15. If max is 1
			// or less, steps is 0 and the slider moves continuously.
			Slider(
				value = sliderValue,
				onValueChange = {
					sliderValue = it
					onValueChange(it)
				},
				modifier = Modifier.weight(1f),
				valueRange = 0f..max,
				steps = if (max.toInt() > 1) max.toInt() - 1 else 0,
				colors = SliderDefaults.colors(
					thumbColor = color,
					activeTrackColor = color,
					inactiveTrackColor = color.copy(alpha = color.alpha * 0.3f)
				)
			)

			Spacer(modifier = Modifier.width(8.dp))

			Icon(
				imageVector = VolumeUpIcon.imageVector(),
				contentDescription = stringResource(R.string.volume_up_description),
				tint = color
			)
            Spacer(modifier = Modifier.width(8.dp))
            // Shows the thumb value truncated to an integer, in a fixed 30dp width.
            Text(
                text = "${sliderValue.toInt()}",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = color,
                modifier = Modifier.width(30.dp)
            )
		}
	}
}
