/*
 * Draws one lazy-list item as a monitor card showing a percentage: kind 0 uses the CPU label and
 * any other kind the battery label. Both branches read the shared percent state, show it rounded
 * with a percent sign, and pass it divided by 100 as the card's fraction. The percent field must
 * be set before the lazy list invokes the lambda with its item scope, composer and changed flags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.res.StringResources_androidKt;

import app.uwb.TraceHelper;
import app.util.CoreUtils;
import jr.brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * ComposableLambda implementation for MonitorScreen percent section.
 */
public final class MonitorPercentLambda implements Function3 {

    /**
     * Read inside composition, so a change to the float recomposes this item. For example, 73.0
     * shows as 73% with a fraction of 0.73.
     */
    public MutableFloatState percent;
    public final int kind;

    public MonitorPercentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            // CPU usage card
            case 0: {
                LazyItemScope items = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                int i = ((Integer) obj3).intValue();
                items.getClass();
                // (i & 17) != 16 is false only when bit 4 is set and bit 0 is clear, for example i
                // = 16. In that case shouldExecute may let the composer skip the body and jump to
                // the group end.
                if (!$composer.shouldExecute(((i & 17) != 16), i & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-880778798, i, -1, "jr.brian.home.ui.screens.MonitorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonitorScreen.kt:146)");
                    }
                    // The trailing 4 sets the default bit for MonitorCard's third parameter, so
                    // the null passed there is replaced by that parameter's default.
                    MonitorCardKt.MonitorCard(StringResources_androidKt.stringResource(R.string.monitor_cpu_label, $composer, 0), TraceHelper.concat(CoreUtils.roundFloatToInt(percent.getFloatValue()), "%"), null, percent.getFloatValue() / 100.0f, $composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }

            // battery level card
            default: {
                LazyItemScope items = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                int i = ((Integer) obj3).intValue();
                items.getClass();
                if (!$composer.shouldExecute(((i & 17) != 16), i & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(172257969, i, -1, "jr.brian.home.ui.screens.MonitorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonitorScreen.kt:154)");
                    }
                    MonitorCardKt.MonitorCard(StringResources_androidKt.stringResource(R.string.monitor_battery_label, $composer, 0), TraceHelper.concat(CoreUtils.roundFloatToInt(percent.getFloatValue()), "%"), null, percent.getFloatValue() / 100.0f, $composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
