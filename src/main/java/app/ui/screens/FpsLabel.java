/*
 * Composes one bold 24sp text showing the frame-rate string resource filled with fps, drawn in
 * textColor; fps and textColor must be set before the composable runs.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import jr.brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.TextKt;

/**
 * Shows the monitor's frame rate label in bold, in the given text colour.
 */
public final class FpsLabel implements Function3 {

    public int fps;
    /**
     * A packed Compose Color value passed straight through as the text colour.
     */
    public long textColor;

    @Override
    public final Object invoke(Object receiver, Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int $i = (Integer) $changed;
        // Trace events are emitted only while composition tracing is active, so normal runs skip
        // them.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(407293794, $i, -1, "jr.brian.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:258)");
        }
        // The fps is formatted into the resource string as its single argument.
        TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.monitor_fps_label, new Object[]{fps}, composer, 0), null, textColor, null, TextUnitKt.getSp(24), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
