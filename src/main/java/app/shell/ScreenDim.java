/*
 * Remembers an animated float for a composable and hands it back as a Compose State that follows
 * `target`. Each composition reads seven remembered slots in the same order. They hold the
 * defaulted callback, an Animatable starting at `target`, a ToastMetrics seeded with `target`, a
 * composition coroutine scope, the ScreenDimEffect, and the animatable's State. The effect is
 * launched with `target` as its key. Since slots are matched by position, adding, removing or
 * reordering any remembered value or `changed` call would misalign them on later compositions.
 */
package app.shell;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;

import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KFunction;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.Animatable;

public abstract class ScreenDim {
    public static final State rememberScreenDim(float target, Function2 onDimChange, Composer composer, int changed, int defaults) {
        // Bit 2 of `defaults` means the caller omitted `onDimChange`, so ScreenDimSpec.DEFAULT is
        // stored once in a slot and reused. The cast below fails if that value is not a Function2.
        if ((defaults & 2) != 0) {
            Object rememberedDefault = composer.rememberedValue();
            if (rememberedDefault == Composer.Companion.getEmpty()) {
                rememberedDefault = ScreenDimSpec.DEFAULT;
                composer.updateRememberedValue(rememberedDefault);
            }
            onDimChange = (Function2) (KFunction) rememberedDefault;
        }
        Function2 onDimChangeValue = onDimChange;
        // This outer trace section stays open until the end of the method. The inner one opened
        // for the theme motion lookup is closed right after `consume`.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-557289382, changed, -1,
                    "dev.sample.calvivio.shell.rememberJarnScreenDim (JarnScreenDim.kt:61)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-102479118, 0, -1,
                    "dev.sample.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
        }
        JarnMotion motion = composer.consume(JarnTheme.LocalJarnMotion);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        Object rememberedAnimatable = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedAnimatable == companion.getEmpty()) {
            // The first composition creates it at `target` with a visibility threshold of 0.01f,
            // so differences smaller than that can count as settled.
            rememberedAnimatable = AnimatableKt.Animatable(target, 0.01f);
            composer.updateRememberedValue(rememberedAnimatable);
        }
        Animatable animatable = (Animatable) rememberedAnimatable;
        Object rememberedLastTarget = composer.rememberedValue();
        if (rememberedLastTarget == companion.getEmpty()) {
            ToastMetrics toastMetrics = new ToastMetrics();
            rememberedLastTarget = toastMetrics;
            toastMetrics.value = target;
            // The fence publishes the write to `value` before the holder is stored in the slot
            // table.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedLastTarget);
        }
        ToastMetrics lastTarget = (ToastMetrics) rememberedLastTarget;
        Object rememberedScope = composer.rememberedValue();
        if (rememberedScope == companion.getEmpty()) {
            rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(rememberedScope);
        }
        CoroutineScope scope = (CoroutineScope) rememberedScope;
        Float targetKey = target;
        // A non-short-circuit `|` makes every `changed` call run on every composition, which keeps
        // the slot reads in a fixed order.
        boolean inputsChanged = composer.changedInstance(lastTarget) | composer.changed(target) | composer.changedInstance(scope)
                | composer.changedInstance(animatable);
        // The 0x70 bits of `changed` describe `onDimChange`. With 0x00, 0x00^0x30 = 48 > 32, so
        // the composer is asked. With 0x20, (changed & 0x30) == 32, so it counts as changed. With
        // 0x10 or 0x30, neither test holds and the caller's "unchanged" is trusted.
        boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(onDimChangeValue) || (changed & 0x30) == 32)
                | inputsChanged | composer.changed(motion);
        Object rememberedEffect = composer.rememberedValue();
        if (invalid || rememberedEffect == companion.getEmpty()) {
            rememberedEffect = new ScreenDimEffect(lastTarget, target, scope, animatable, onDimChangeValue, motion, null);
            composer.updateRememberedValue(rememberedEffect);
        }
        // LaunchedEffect restarts its coroutine only when the boxed `target` differs from the last
        // key. A rebuilt effect object alone does not restart a running one.
        EffectsKt.LaunchedEffect(targetKey, (Function2) rememberedEffect, composer, 0);
        boolean animatableChanged = composer.changed(animatable);
        Object rememberedState = composer.rememberedValue();
        // The State is rebuilt only when the Animatable instance changes. Readers observe it
        // rather than calling Animatable directly.
        if (animatableChanged || rememberedState == companion.getEmpty()) {
            rememberedState = animatable.asState();
            composer.updateRememberedValue(rememberedState);
        }
        State state = (State) rememberedState;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return state;
    }
}
