/*
 * Draws one lazy-list item as a monitor card for a used-of-total quantity: kind 0 uses the RAM
 * label and any other kind the storage label. Both branches read three float states and show the
 * rounded used percentage, a two-decimal used/total line, and a progress fraction of the used
 * percent over 100. All three fields must be set before the lazy list invokes the lambda.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.Arrays;

import app.uwb.TraceHelper;
import app.util.CoreUtils;
import jr.brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * ComposableLambda implementation for MonitorScreen usage section.
 */
public final class MonitorUsageLambda implements Function3 {

    /**
     * Drives both the percent text and the progress fraction. It is read on its own rather than
     * derived from usedGb and totalGb, so the caller keeps the three values consistent.
     */
    public MutableFloatState usedPercent;
    public MutableFloatState usedGb;
    public MutableFloatState totalGb;
    public final int kind;

    public MonitorUsageLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            // RAM usage card
            case 0: {
                LazyItemScope items = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                int i = ((Integer) obj3).intValue();
                items.getClass();
                // Same skip test as the percent cards: with bit 4 set and bit 0 clear, as in i =
                // 16, the composer may skip straight to the group end.
                if (!$composer.shouldExecute(((i & 17) != 16), i & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1933815565, i, -1, "jr.brian.home.ui.screens.MonitorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonitorScreen.kt:137)");
                    }
                    // Example: usedGb 3.5 and totalGb 8.0 give "3.50 GB / 8.00 GB". String.format
                    // uses the default locale, so some locales print a comma as the decimal
                    // separator. Arrays.copyOf only builds the two-element varargs array, and the
                    // final 0 means no parameter falls back to its default.
                    MonitorCardKt.MonitorCard(StringResources_androidKt.stringResource(R.string.monitor_ram_label, $composer, 0), TraceHelper.concat(CoreUtils.roundFloatToInt(usedPercent.getFloatValue()), "%"), String.format("%.2f GB / %.2f GB", Arrays.copyOf(new Object[]{Float.valueOf(usedGb.getFloatValue()), Float.valueOf(totalGb.getFloatValue())}, 2)), usedPercent.getFloatValue() / 100.0f, $composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }

            // storage usage card
            default: {
                LazyItemScope items = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                int i = ((Integer) obj3).intValue();
                items.getClass();
                if (!$composer.shouldExecute(((i & 17) != 16), i & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2016635793, i, -1, "jr.brian.home.ui.screens.MonitorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonitorScreen.kt:170)");
                    }
                    MonitorCardKt.MonitorCard(StringResources_androidKt.stringResource(R.string.monitor_storage_label, $composer, 0), TraceHelper.concat(CoreUtils.roundFloatToInt(usedPercent.getFloatValue()), "%"), String.format("%.2f GB / %.2f GB", Arrays.copyOf(new Object[]{Float.valueOf(usedGb.getFloatValue()), Float.valueOf(totalGb.getFloatValue())}, 2)), usedPercent.getFloatValue() / 100.0f, $composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
