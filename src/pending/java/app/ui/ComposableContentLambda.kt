/*
 * Draws one of two small Compose layouts, chosen by kind and fed by four untyped fields that the
 * caller must fill to match that kind before invoke runs. Kind 0 shows a status indicator and,
 * while now-playing info exists, a tinted volume row whose slider reports changes through a
 * remembered callback bound to the controller. Any other kind measures a text as one unwrapped
 * line and either shows it on one line or stacks its pieces when it overflows the bounded width.
 * Each branch casts the fields, so a mismatch fails at runtime.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brian.home.R
import app.audio.VolumeController
import app.components.StackedStatLines
import app.components.StatText
import app.launcher4.NowPlayingInfo
import app.status.StatusIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RssFeed

class ComposableContentLambda(

	val kind: Int,

) {

	/**
	 * Tint shared by every drawn element in both branches; it stays Transparent until a caller
	 * assigns it.
	 */
	var color: Color = Color.Transparent

	/**
	 * Kind 0 expects a State<Boolean> for the indicator; other kinds expect the String to display.
	 */
	var loading: Any? = null

	/**
	 * Kind 0 expects a State<NowPlayingInfo?>; other kinds expect a TextStyle.
	 */
	var stateInfo: Any? = null
	/**
	 * Kind 0 expects a State<Number> holding the volume level; other kinds expect a TextMeasurer.
	 */
	var volume: Any? = null
	/**
	 * Kind 0 expects a VolumeController; other kinds expect the List<String> used for stacking.
	 */
	var holder: Any? = null
	
	@Composable
	operator fun invoke(scope: Any?) {
		when (kind) {
			0 -> {
				@Suppress("UNCHECKED_CAST")
				val isActive = loading as State<Boolean>
				@Suppress("UNCHECKED_CAST")
				val info = stateInfo as State<NowPlayingInfo?>
				val controller = holder as VolumeController
				@Suppress("UNCHECKED_CAST")
				val level = volume as State<Number>
				Column(
					verticalArrangement = Arrangement.spacedBy(16.dp),
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					StatusIndicator(isActive = isActive.value, color = color)
					if (info.value != null) {
						Row(
							modifier = Modifier.fillMaxWidth(),
							horizontalArrangement = Arrangement.spacedBy(8.dp),
							verticalAlignment = Alignment.CenterVertically,
						) {
							Icon(
								imageVector = Icons.Filled.RssFeed,
								contentDescription = "RSS Volume",
								modifier = Modifier.size(18.dp),
								tint = color,
							)
							// Reading level.value here ties this row's recomposition to volume
							// changes; the Slider's default range is 0 to 1.
							val volumeValue = level.value.toFloat()
							@Suppress("UNCHECKED_CAST")
							val onVolumeChange = remember(controller) {
								VolumeChangeLambda(0).also { it.controller = controller }
							} as (Float) -> Unit
							Slider(
								value = volumeValue,
								onValueChange = onVolumeChange,
								// Fill the horizontal space between icon & percentage
								modifier = Modifier.weight(1f),
								colors = SliderDefaults.colors(
									thumbColor = color,
									activeTrackColor = color,
									inactiveTrackColor = color.copy(alpha = 0.25f),
								)
							)
							// The level is scaled and truncated, for example 0.376 gives 37.6 and
							// shows 37.
							Text(
								text = stringResource(R.string.volume_percentage, (level.value.toFloat() * 100).toInt()),
								color = color.copy(alpha = 0.7f),
								fontSize = 11.sp,
								fontWeight = FontWeight.Medium,
							)
						}
						// Extra bottom space is added only while now-playing info is present.
						Spacer(Modifier.height(72.dp))
					}
				}
			}
			else -> {
				val text = loading as String
				val style = stateInfo as TextStyle
				val measurer = volume as TextMeasurer
				@Suppress("UNCHECKED_CAST")
				val lines = holder as List<String>
				// Measured with no wrapping and one line, so the width is the text's full natural
				// width; it is recomputed only when text, style or measurer change.
				val textWidth = remember(text, style, measurer) {
					measurer.measure(text, style, softWrap = false, maxLines = 1).size.width
				}
				val lineCount = lines.size
				// For non-zero kinds the scope must be a BoxWithConstraintsScope, or this cast
				// throws.
				val maxWidth = (scope as BoxWithConstraintsScope).constraints.maxWidth
				// Stack the lines when the single-line text would not fit the bounded width
				if (lineCount > 1 && maxWidth != Constraints.Infinity && textWidth > maxWidth) {
					// For example three lines, maxWidth 300 and textWidth 420 stack; a
					// single-entry list or an unbounded width always uses the single line.
					StackedStatLines(lines, style, color)
				} else {
					StatText(text, style, color, maxLines = 1)
				}
			}
		}
	}
}
