/*
 * Composable content lambda that draws AppResizePreview for menuState, passing the current float
 * of scrollState and three callback objects. Each callback is kept in the composition's remembered
 * slots and rebuilt only when one of the values it is keyed on reports a change, so recompositions
 * hand the same instances down. The three changed/remembered pairs run in the same order on every
 * call, and slot positions depend on that order.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import app.core.MutableFloatStateSetter;
import app.model2.AppInfo;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AppOptionsMenuLambda implements Function3 {
    public Function0 onAction;
    public Function1 onDismiss;
    public AppInfo menuState;
    public MutableFloatState scrollState;
    public MutableState visibleState;
    public float alpha;

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        Composer $composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(74561459, changed, -1, "org.example.home.ui.components.apps.AppOptionsMenuContent.<anonymous>.<anonymous> (AppOptionsMenuContent.kt:220)");
        }

        // Reading the float during composition subscribes this lambda to scrollState, so a new
        // value recomposes it with the updated preview position.
        float currentScrollValue = this.scrollState.getFloatValue();

        boolean scrollChanged = $composer.changed(this.scrollState);
        Object rememberedValue = $composer.rememberedValue();
        // The empty marker means the slot was never written, so the first run always builds the
        // setter; afterwards it is replaced only when scrollState is a different object.
        if (scrollChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new MutableFloatStateSetter(1);
            ((MutableFloatStateSetter) rememberedValue).state = this.scrollState;
            // Keeps the field write ordered before the object is published to the composer.
            VarHandle.storeStoreFence();
            $composer.updateRememberedValue(rememberedValue);
        }

        Function1 rememberedOnScroll = (Function1) rememberedValue;

        // Non-short-circuit | runs both changed calls every time, since each one reads and writes
        // its own slot and skipping one would shift the slots after it.
        boolean setterChanged = $composer.changed(this.scrollState) | $composer.changed(this.alpha);
        Object rememberedValue2 = $composer.rememberedValue();
        if (setterChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new StateSetterAction(0);
            ((StateSetterAction) rememberedValue2).value = this.alpha;
            ((StateSetterAction) rememberedValue2).flag = this.visibleState;
            ((StateSetterAction) rememberedValue2).floatState = this.scrollState;
            VarHandle.storeStoreFence();
            $composer.updateRememberedValue(rememberedValue2);
        }

        Function0 rememberedOnDismiss = (Function0) rememberedValue2;

        boolean dismissChanged = $composer.changed(this.onDismiss) | $composer.changed(this.scrollState) | $composer.changed(this.onAction);
        Object rememberedValue3 = $composer.rememberedValue();
        if (dismissChanged || rememberedValue3 == Composer.Companion.getEmpty()) {
            // this.onDismiss is stored as onValueChange and this.onAction as onDismiss;
            // visibleState is captured but is not among the values checked above.
            rememberedValue3 = new SliderDismissAction(0);
            ((SliderDismissAction) rememberedValue3).onValueChange = this.onDismiss;
            ((SliderDismissAction) rememberedValue3).onDismiss = this.onAction;
            ((SliderDismissAction) rememberedValue3).sliderValue = this.scrollState;
            ((SliderDismissAction) rememberedValue3).visibleState = this.visibleState;
            VarHandle.storeStoreFence();
            $composer.updateRememberedValue(rememberedValue3);
        }

        AppResizePreviewKt.AppResizePreview(this.menuState, currentScrollValue, rememberedOnScroll, rememberedOnDismiss, (Function0) rememberedValue3, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
