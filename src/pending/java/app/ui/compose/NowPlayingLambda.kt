/*
 * Uses one mutable holder whose kind selects what its composable invoke draws, while the measure
 * invoke lays out a single child whatever the kind. Both operators read the volume and
 * onValueChange fields, which must be assigned before either runs, and cast onValueChange to the
 * type their path needs.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keyboard.shadeVolumeRow
import app.feed.ThemeColors
import app.ui2.i7_2
import app.ui2.k7_2
import icons.VolumeIcons
import brian.home.R
import androidx.compose.foundation.gestures.Orientation

// Holds the captured value and callback for the volume rows (kinds 0 and 1) and for a
// measure policy that reports a baseline alignment line (any other kind).
class NowPlayingLambda(val kind: Int) {
    // — Variant 0: now-playing media volume row —
    @Composable
    operator fun invoke(scope: Any) {
        // Kinds other than 0 and 1 match no branch, so the composable invoke emits nothing for
        // them.
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val tint = ThemeColors.onSurface().copy(alpha = 0.7f)
                    Icon(
                        VolumeIcons.volume(),
                        contentDescription = stringResource(R.string.rss_tab_volume_cd),
                        modifier = Modifier.size(18.dp),
                        tint = tint,
                    )
                    // The slider both shows and reports volume; the cast fails if onValueChange is
                    // null or not a Float callback.
                    Slider(
                        value = this@NowPlayingLambda.volume,
                        onValueChange = this@NowPlayingLambda.onValueChange as (Float) -> Unit,
                        modifier = Modifier.weight(1f),
                        colors = SliderDefaults.colors(
                            thumbColor = ThemeColors.onSurface(),
                            activeTrackColor = ThemeColors.onSurface(),
                            inactiveTrackColor = ThemeColors.onSurface().copy(alpha = 0.25f),
                        ),
                    )
                    // The percentage truncates, so a volume of 0.427 shows 42.
                    Text(
                        text = stringResource(R.string.volume_percentage, (this@NowPlayingLambda.volume * 100).toInt()),
                        color = ThemeColors.onSurface().copy(alpha = 0.7f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }

            // — Variant 1: shade volume row —
            1 -> {
                shadeVolumeRow(this@NowPlayingLambda.volume, this@NowPlayingLambda.onValueChange as (Float) -> Unit)
            }
        }
    }

    // — Other variants: measure policy reporting a baseline alignment line —
    operator fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // This path expects onValueChange to hold a k7_2 instead of a callback.
        val cfg: k7_2 = this@NowPlayingLambda.onValueChange as k7_2
        val placeable = measurable.measure(constraints)
        // When volume, read as dp, equals Dp.Unspecified, the offset falls back to half the
        // child's width if cfg.m is Orientation.Vertical and half its height otherwise; e.g. a 200
        // by 40 child that is not vertical gives 20.
        val firstBaseline: Int = if (this@NowPlayingLambda.volume.dp == Dp.Unspecified) {
            if (cfg.m == Orientation.Vertical) {
                placeable.width / 2
            } else {
                placeable.height / 2
            }
        } else {
            // Otherwise volume is taken as a dp offset and rounded to pixels with the scope's
            // density; e.g. 12 at density 2.0 gives 24.
            with(scope) { this@NowPlayingLambda.volume.dp.roundToPx() }
        }
        // The layout keeps the child's own size and reports the offset under the key i7_2.f.
        return scope.layout(
            placeable.width,
            placeable.height,
            mapOf(i7_2.f to firstBaseline),
        ) {
            placeable.placeRelative(0, 0)
        }
    }

    /**
     * Serves as the slider value for kinds 0 and 1 and as a dp offset in the measure operator.
     */
    var volume: Float = 0f
    var onValueChange: Any? = null
}
