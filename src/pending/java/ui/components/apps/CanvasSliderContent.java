/*
 * Body of an animated-visibility section that shows a slider for the float held in value. It
 * builds three callbacks and remembers each one in the composition, rebuilding a callback only
 * when something it captures changes, so the slider receives the same lambda instances across
 * recompositions. The first is a TranslationYLambda over value. The second is a VisibilityAction
 * over range, valueState and value. The third is a ToggleAction joining onValueChange, onReset,
 * value and valueState. All three go to ArtType.SliderControl together with the current float.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;

import app.keyboard.TranslationYLambda;
import app.launcher.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedVisibilityScope;

public final class CanvasSliderContent implements Function3 {
    public AppInfo sliderState;
    public MutableFloatState value;
    public float range;
    public Function1 onValueChange;
    public Function0 onReset;
    public MutableState valueState;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        AppInfo sliderState = this.sliderState;
        MutableFloatState value = this.value;
        float range = this.range;
        Function1 onValueChange = this.onValueChange;
        Function0 onReset = this.onReset;
        MutableState valueState = this.valueState;
        AnimatedVisibilityScope columnScope = (AnimatedVisibilityScope) o;
        Composer composer = (Composer) o1;
        int intValue = (Integer) o2;
        // Only null-checks the scope; it is not used otherwise.
        columnScope.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-636945134, intValue, -1, "com.example.home.ui.components.apps.CanvasOptionsMenuContent.<anonymous>.<anonymous> (CanvasOptionsMenuContent.kt:282)");
        }
        // Reading the float here subscribes this scope to value, so it recomposes when the slider
        // value changes.
        float floatValue = value.getFloatValue();
        boolean changed = composer.changed(value);
        Object o3 = composer.rememberedValue();
        // Empty means nothing is remembered at this slot yet, as on first composition; remembered
        // slots are read in call order, so the three blocks must keep their order.
        if (changed || o3 == Composer.Companion.getEmpty()) {
            TranslationYLambda translationYLambda = new TranslationYLambda(1);
            translationYLambda.offsetState = value;
            o3 = translationYLambda;
            // Orders the writes that build the callback before it is stored in the slot table.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(o3);
        }
        Function1 offsetLambda = (Function1) o3;
        // The single | makes both changed calls run every time; each call uses a slot, so
        // short-circuiting would shift the slots read after it.
        boolean z1 = composer.changed(value) | composer.changed(range);
        Object o4 = composer.rememberedValue();
        if (z1 || o4 == Composer.Companion.getEmpty()) {
            VisibilityAction visibilityAction = new VisibilityAction(1);
            visibilityAction.offset = range;
            visibilityAction.visible = valueState;
            visibilityAction.offsetState = value;
            o4 = visibilityAction;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(o4);
        }
        Function0 visibleLambda = (Function0) o4;
        boolean z2 = composer.changed(onValueChange) | composer.changed(value) | composer.changed(onReset);
        Object o5 = composer.rememberedValue();
        if (z2 || o5 == Composer.Companion.getEmpty()) {
            ToggleAction toggleAction = new ToggleAction(0);
            toggleAction.callback = onValueChange;
            toggleAction.next = onReset;
            toggleAction.floatState = value;
            toggleAction.visibleState = valueState;
            o5 = toggleAction;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(o5);
        }
        ArtType.SliderControl(sliderState, floatValue, offsetLambda, visibleLambda, (Function0) o5, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
