/*
 * Draws the monitor utility panel and its usage meters. `JarnMonitorPanel` polls
 * `readMonitorSample` every two seconds while the layout state is MONITOR and the utility is live.
 * It keeps the latest sample in remembered state and hands it to `JarnMonitorPanelContent` inside
 * `JarnUtilityLayer`. A drag past one gauge width scrolls the panel back to the top.
 * `createUsageItem` turns a `MemoryUsage` into a `MonitorMeterItem`, and `MonitorMeters`,
 * `MonitorMeter` and `MonitorBar` render such items.
 */
package app.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editor.JarnText
import app.layout.JarnLayoutState
import app.theme.UtilityTheme
import jr.brian.core.ui.theme.JarnDefaultTypography
import app.ixtelor.theme.JarnTheme
import brian.home.R
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

val panelWidth = 560.dp
/**
 * Also the drag distance used by `dragToHome`; at density 2 it is 192 px.
 */
val gaugeSize = 96.dp

@Composable
fun JarnMonitorPanel(
    state: JarnLayoutState,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    val isLive = isJarnUtilityLive()
    val sample = remember { mutableStateOf<JarnMonitorSample?>(null) }
    // Keyed on `state` and `isLive`, so a change to either cancels the running loop and starts the
    // effect again with the new values.
    LaunchedEffect(state, isLive) {
        if (!isLive) {
            // Leaving live mode clears the sample, so the content receives null instead of stale
            // numbers.
            sample.value = null
            return@LaunchedEffect
        }
        // `state` cannot change within one run, so this either loops until the effect is cancelled
        // or never runs.
        while (state == JarnLayoutState.MONITOR) {
            // Sampling runs on the Default dispatcher, off the main thread; the assignment back to
            // state triggers recomposition.
            sample.value = withContext(Dispatchers.Default) { readMonitorSample() }
            // The delay is a cancellation point, so a key change stops polling within one interval
            // at most.
            delay(2_000)
        }
    }
    val drag = rememberScrollState()
    val scope = rememberCoroutineScope()
    val widthPx = with(LocalDensity.current) { gaugeSize.toPx() }
    // Scrolls the panel back once a drag passes the threshold.
    val dragToHome: (Float) -> Unit = remember(scope, drag, widthPx) {
        { offset ->
            if (offset > widthPx) {
                // Runs in the remembered scope because the handler is a plain callback, not a
                // coroutine.
                scope.launch { drag.animateScrollTo(0) }
            }
        }
    }
    JarnUtilityLayer(
        onClose = onClose,
        dragToClose = dragToHome,
        content = { JarnMonitorPanelContent(modifier, drag, isLive, sample.value) },
    )
}

@Composable
fun MonitorMeter(meter: MonitorMeterItem, modifier: Modifier) {
    Column(
        modifier = modifier
            .background(UtilityTheme.colors.surface, UtilityTheme.shapes.card)
            .padding(UtilityTheme.spacing.comfortable),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(UtilityTheme.spacing.tight),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the label take the leftover width, which keeps the value pinned to
            // the end at its natural width.
            JarnText(
                text = meter.label,
                style = UtilityTheme.typography.body,
                color = UtilityTheme.colors.textPrimary,
                modifier = Modifier.weight(1f),
            )
            JarnText(
                text = meter.value,
                style = JarnDefaultTypography.numeric,
                color = UtilityTheme.colors.textSecondary,
                maxLines = 1,
            )
        }
        // The note and the bar appear only when the item carries them.
        meter.supporting?.let { JarnUtilityNote(text = it) }
        meter.fraction?.let { MonitorBar(it) }
    }
}

@Composable
fun MonitorBar(f: Float) {
    // High usage switches the bar to the error color.
    val color = if (f >= 0.9f) JarnTheme.colors.error else JarnTheme.colors.primary
    val track = JarnTheme.colors.surfaceVariant
    // The fill is clamped to 0..1, so 1.3 draws a full bar in the error color.
    Box(Modifier.fillMaxWidth().height(6.dp).background(track, CircleShape)) {
        Box(
            Modifier
                .fillMaxWidth(f.coerceIn(0f, 1f))
                .fillMaxHeight()
                .background(color, CircleShape)
        )
    }
}

@Composable
fun MonitorMeters(items: List<MonitorMeterItem>) {
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        Column {
            items.forEach { MonitorMeter(it, Modifier.fillMaxWidth()) }
        }
    }
}

@Composable
fun createUsageItem(label: String, usage: MemoryUsage): MonitorMeterItem {
    // A zero total yields 0 rather than dividing by zero; for 3 GiB used of 8 GiB the ratio is
    // 0.375 and the percent rounds to 38.
    val usedRatio = if (usage.totalBytes > 0L) {
        (usage.usedBytes.toFloat() / usage.totalBytes).coerceIn(0f, 1f)
    } else {
        0f
    }
    val percent = stringResource(R.string.calvivio_utilities_percent, (usedRatio * 100).roundToInt())
    // Dividing by 2^30 gives GiB, here 3.0 and 8.0.
    val gbText = stringResource(R.string.calvivio_utilities_gb_used,
        usage.usedBytes / 1073741824f,
        usage.totalBytes / 1073741824f)
    return MonitorMeterItem(label, percent, gbText, usedRatio)
}
