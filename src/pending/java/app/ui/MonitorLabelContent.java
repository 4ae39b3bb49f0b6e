/*
 * Renders one monitor card as a lazy-list item content lambda from three float states: a
 * percentage, a used amount and a total amount. Variant 0 labels the card with the RAM string
 * resource and every other variant with the storage string; apart from the trace key, the two
 * branches are otherwise identical. The states are read during composition, so the item recomposes
 * when their values change. The card gets the same value both as percentage text and as a 0 to 1
 * fraction.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.res.StringResources_androidKt;

import app.library.ComposeHelpers;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import java.util.Arrays;

public final class MonitorLabelContent implements Function3 {
    public final int variant;
    
    /**
     * The three states are public and set after construction, and invoke reads them without
     * checks, so all must be assigned first.
     */
    public MutableFloatState percent;
    
    public MutableFloatState used;
    
    public MutableFloatState total;

    public MonitorLabelContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                FloatState floatState = percent;
                FloatState floatState2 = used;
                FloatState floatState3 = total;
                LazyItemScope lazyItemScope = (LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // getClass on the scope throws NullPointerException when the scope is null and has
                // no other effect.
                lazyItemScope.getClass();
                // With changed 16 (binary 10000), changed & 0x11 is 16, so the first argument is
                // false; with changed 17 or 0 it is true. When shouldExecute returns false,
                // skipToGroupEnd skips the group instead of running the body.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1933815565, changed, -1, "com.example.home.ui.screens.MonitorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonitorScreen.kt:137)");
                    }
                    String stringResource = StringResources_androidKt.stringResource(R.string.monitor_ram_label, composer, 0);
                    // roundToInt rounds half up, so 45.5 gives 46 and 45.4 gives 45, and a NaN
                    // percentage throws IllegalArgumentException. The helper then joins the
                    // rounded number with a percent sign.
                    int roundFloatToInt = MathKt.roundToInt(floatState.getFloatValue());
                    String percentText = ComposeHelpers.concatIntString(roundFloatToInt, "%");
                    // String.format without a locale uses the default one, so the decimal
                    // separator can vary. In an English locale, used 3.456 and total 7.8 give
                    // "3.46 GB / 7.80 GB". copyOf with length 2 keeps both values.
                    String str = String.format("%.2f GB / %.2f GB", Arrays.copyOf(new Object[]{
                        floatState2.getFloatValue(), floatState3.getFloatValue()
                    }, 2));
                    // The percentage is divided by 100 for the progress value, so 45.6 becomes
                    // 0.456; values are passed on without clamping.
                    MonitorScreenKt.MonitorCard(stringResource, percentText, str, floatState.getFloatValue() / 100.0f, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                FloatState floatState = percent;
                FloatState floatState2 = used;
                FloatState floatState3 = total;
                LazyItemScope lazyItemScope = (LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                lazyItemScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2016635793, changed, -1, "com.example.home.ui.screens.MonitorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonitorScreen.kt:170)");
                    }
                    // Only this resource differs from the variant 0 branch.
                    String stringResource = StringResources_androidKt.stringResource(R.string.monitor_storage_label, composer, 0);
                    int roundFloatToInt = MathKt.roundToInt(floatState.getFloatValue());
                    String percentText = ComposeHelpers.concatIntString(roundFloatToInt, "%");
                    String str = String.format("%.2f GB / %.2f GB", Arrays.copyOf(new Object[]{
                        floatState2.getFloatValue(), floatState3.getFloatValue()
                    }, 2));
                    MonitorScreenKt.MonitorCard(stringResource, percentText, str, floatState.getFloatValue() / 100.0f, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
