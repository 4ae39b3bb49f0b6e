/*
 * Lazy-list item bodies that each draw one MonitorCard from a shared float state: kind 0 labels it
 * with the CPU string, and other kinds use the battery string. Both read the progress value twice,
 * once for the percentage text and once divided by 100 for the card's fraction. Both skip their
 * body when composer.shouldExecute returns false.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.res.StringResources_androidKt;

import app.library.ComposeHelpers;
import app.util3.AppUtils;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class MonitorGauge implements Function3 {
    public final int kind;
    /**
     * Must be assigned before invoke; reading it during composition ties the item to later changes
     * of its value.
     */
    public MutableFloatState progress;

    public MonitorGauge(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        MutableFloatState mutableFloatState = this.progress;
        switch (i) {
            case 0:
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws on a null scope before anything is drawn.
                scope.getClass();
                // The first argument is false only when bit 4 of the flags is set and bit 0 is
                // clear. Flags of 16 give 16 and may skip, while 17 or 0 give a value other than
                // 16 and run the body. Bit 0 is also passed on its own.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-880778798, intValue, -1, "jr.brian.home.ui.screens.MonitorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonitorScreen.kt:146)");
                    }
                    // The text is the int from AppUtils.roundFloatToInt followed by %, and the
                    // fraction is progress divided by 100, so 42.5 gives 0.425.
                    MonitorScreenKt.MonitorCard(StringResources_androidKt.stringResource(R.string.monitor_cpu_label, composer, 0), ComposeHelpers.concatIntString(AppUtils.roundFloatToInt(mutableFloatState.getFloatValue()), "%"), null, mutableFloatState.getFloatValue() / 100.0f, composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope scope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                scope2.getClass();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(172257969, intValue2, -1, "jr.brian.home.ui.screens.MonitorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonitorScreen.kt:154)");
                    }
                    MonitorScreenKt.MonitorCard(StringResources_androidKt.stringResource(R.string.monitor_battery_label, composer2, 0), ComposeHelpers.concatIntString(AppUtils.roundFloatToInt(mutableFloatState.getFloatValue()), "%"), null, mutableFloatState.getFloatValue() / 100.0f, composer2, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
