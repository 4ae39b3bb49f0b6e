/*
 * Shows a media volume slider once utility status is live and the stats pass the parser check. It
 * writes each change back through the executor. The last volume read or set is kept in local
 * state, and while that state is null the layer shows nothing. A slider move sets the volume only
 * when it lands on a new whole step.
 */
@file:JvmName("VolumePanelKt")

package app.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.actions.DeviceStats
import app.editor.sliderRow
import brian.home.R
import kotlin.math.roundToInt

@Composable
fun JarnVolumePanel(stats: DeviceStats, onBack: () -> Unit, modifier: Modifier) {
  val status = UtilityComponents.rememberUtilityLive()
  val volume = remember { mutableStateOf<JarnVolume?>(null) }
  val focusRequester = remember { FocusRequester() }
  // Runs again whenever stats or status change. A failed check or a failed read becomes null,
  // which hides the slider.
  LaunchedEffect(stats, status) {
    volume.value =
      if (status && JarnParser.isJarnMeta(stats).getOrDefault(false)) {
        JarnExecutor.readVolume().getOrNull()
      } else {
        null
      }
  }
  UtilityComponents.UtilityLayer(onBack, { }) {
    val current = volume.value
    Column(modifier = modifier) {
      if (current != null) {
        VolumeSlider(current, focusRequester) { value ->
          JarnExecutor.setVolume(stats, value.roundToInt())
          // Local state takes the rounded value directly, without a new read, and keeps the
          // previous maximum.
          volume.value = JarnVolume(value.roundToInt(), current.max)
        }
      }
    }
  }
}

@Composable
fun VolumeSlider(
  volume: JarnVolume,
  focusRequester: FocusRequester,
  onValueChange: (Float) -> Unit,
) {
  // A maximum of zero or less is raised to 1, so the range is never empty. For example, a maximum
  // of 15 gives a range of 0..15 and passes 15 as steps.
  val maxSteps = volume.max.coerceAtLeast(1)
  // Values are forwarded only when they round to a different level. For example, at level 3,
  // moving from 3.2 to 3.4 causes no write.
  sliderRow(
    label = stringResource(R.string.calvivio_utilities_volume_media),
    value = volume.level.toFloat(),
    valueRange = 0f..maxSteps.toFloat(),
    steps = maxSteps,
    supporting =
      stringResource(R.string.calvivio_utilities_volume_value, volume.level, maxSteps),
    onValueChange = { value -> if (value.roundToInt() != volume.level) onValueChange(value) },
    modifier = Modifier.focusRequester(focusRequester),
  )
}
