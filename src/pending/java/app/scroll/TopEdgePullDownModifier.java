/*
 * Modifier body used during composition. When enabled is true, it converts the two dp thresholds
 * to pixels and attaches a remembered TopEdgePullDownHandler through pointerInput. When enabled is
 * false, it returns the incoming modifier unchanged. onPull becomes the handler's start callback
 * and onRelease its end callback. The handler is rebuilt only when a pixel threshold or either
 * callback changes.
 */
package app.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TopEdgePullDownModifier implements Function3 {
    public float pullStartDp;
    public float pullEndDp;
    public Function0 onRelease;
    public Function0 onPull;
    public boolean enabled;

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        // The getClass() call throws at once if modifier is null.
        modifier.getClass();
        // This group is ended on every path, including the disabled one, so the group calls stay
        // paired.
        composer.startReplaceGroup(1518450011);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1518450011, i, -1, "com.example.home.ui.util.topEdgePullDown.<anonymous> (TopEdgePullDown.kt:40)");
        }

        Modifier modifier2 = modifier;
        if (this.enabled) {
            Modifier modifier1A = modifier;
            Object[] key1 = new Object[3];
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            // For example, 24 dp at a density of 2.75 gives 66 px.
            float pullStartPx = density.toPx_0680j_4(this.pullStartDp);
            float pullEndPx = density.toPx_0680j_4(this.pullEndDp);
            key1[0] = this.enabled;
            key1[1] = pullStartPx;
            key1[2] = pullEndPx;
            // The non-short-circuit | makes every changed call run, and each call records its
            // value for the next comparison.
            boolean invalid = composer.changed(pullStartPx) | composer.changed(this.onPull)
                    | composer.changed(pullEndPx) | composer.changed(this.onRelease);
            Object it = composer.rememberedValue();

            // Composer's empty marker means nothing is remembered yet, as on first composition.
            if (invalid || it == Composer.Companion.getEmpty()) {
                TopEdgePullDownHandler newItemValue = new TopEdgePullDownHandler();
                it = newItemValue;
                newItemValue.startPx = pullStartPx;
                newItemValue.onStart = this.onPull;
                newItemValue.endPx = pullEndPx;
                newItemValue.onEnd = this.onRelease;

                VarHandle.storeStoreFence();
                composer.updateRememberedValue(it);
            }

            // pointerInput is keyed on enabled and both pixel thresholds.
            modifier2 = SuspendingPointerInputFilterKt.pointerInput(modifier1A, key1, (PointerInputEventHandler)it);
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return modifier2;
    }
}
