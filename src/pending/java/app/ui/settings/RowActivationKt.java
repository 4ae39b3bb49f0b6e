/*
 * Holds three static composition locals and three composables that read them. ActivateOnConfirm
 * and StepOnHorizontal each remember a MutableIntState seeded from a local, then run an
 * EffectCoroutine in a LaunchedEffect keyed on that local's value. RegisterForHorizontalSteps
 * remembers a ToggleCallback and gives it to a DisposableEffect keyed on enabled and the consumed
 * step-action callback. Each composable compares its parameters through change bits, skips its
 * body when nothing changed, and registers a lambda that can re-run it alone with the same
 * arguments.
 */
package app.ui.settings;

import app.landatro.ComposableInvoker;
import app.ui.compose.ComposableRestartLambda2;
import app.ui2.EffectCoroutine;
import app.ui.search.ValueSupplier;
import app.ui.ComposableDispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;

public abstract class RowActivationKt {
    /**
     * Static locals: when a provider changes the value, everything under that provider recomposes,
     * not only the readers. The supplier gives the value used when no provider is present.
     */
    public static final ProvidableCompositionLocal stepCountLocal = CompositionLocalKt.staticCompositionLocalOf(new ValueSupplier(26));
    public static final ProvidableCompositionLocal stepIndexLocal = CompositionLocalKt.staticCompositionLocalOf(new ValueSupplier(26));
    public static final ProvidableCompositionLocal stepActionLocal = CompositionLocalKt.staticCompositionLocalOf(new ValueSupplier(27));

    /**
     * Each parameter gets a two-bit group in $dirty. For enabled, mask 6 gives 4 for changed and 2
     * for same. For onConfirm, mask 48 gives 32 for changed and 16 for same. Groups the caller
     * already filled in $changed are kept.
     */
    public static final void ActivateOnConfirm(final boolean enabled, final Function0 onConfirm, Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(597850653);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(enabled) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onConfirm) ? 32 : 16;
        }
        // ($dirty & 19) != 18 is false only when both parameters are known unchanged (2 | 16 = 18)
        // and force bit 1 is clear. For example, 18 skips the body, while 20 (4 | 16) runs it
        // because enabled changed.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(597850653, $dirty, -1, "jr.brian.home.esde.ui.frontend.settings.ActivateOnConfirm (RowActivation.kt:21)");
            }
            // Seeds the remembered state only on the first composition. A later count does not
            // reset that state; it rebuilds the EffectCoroutine and restarts the effect through
            // the key.
            int steps = ((Number) $composer2.consume(stepCountLocal)).intValue();
            Object it = $composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it == companion.getEmpty()) {
                it = SnapshotIntStateKt.mutableIntStateOf(steps);
                $composer2.updateRememberedValue(it);
            }
            MutableIntState stepIndex$delegate = (MutableIntState) it;
            Integer num = Integer.valueOf(steps);
            // ($dirty & 14) == 4 means enabled was marked changed, and ($dirty & 112) == 32 means
            // onConfirm was. Either one, or a new count, rebuilds the EffectCoroutine.
            boolean changed = $composer2.changed(steps) | (($dirty & 14) == 4) | (($dirty & 112) == 32);
            Object effect = $composer2.rememberedValue();
            if (changed || effect == companion.getEmpty()) {
                EffectCoroutine effectCoroutine = new EffectCoroutine(steps, enabled, onConfirm, stepIndex$delegate, null, 6);
                $composer2.updateRememberedValue(effectCoroutine);
                effect = effectCoroutine;
            }
            // Keyed only on the count. A coroutine rebuilt because enabled or onConfirm changed
            // does not replace a running effect, because LaunchedEffect keeps its first block
            // until its key changes.
            EffectsKt.LaunchedEffect(num, (Function2) effect, $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when no state was read in this scope. Otherwise the invoker
        // stores the arguments so the runtime can re-run this function on its own.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableInvoker invoker = new ComposableInvoker(4);
            invoker.enabled = enabled;
            invoker.content = onConfirm;
            invoker.changedFlags = $changed;
            // Makes the invoker's field writes visible before it is handed to the scope.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(invoker);
        }
    }

    /**
     * Has a single parameter, so ($dirty & 3) != 2 skips the body only when enabled is known
     * unchanged and the force bit is clear.
     */
    public static final void RegisterForHorizontalSteps(final boolean enabled, Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-942835330);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(enabled) ? 4 : 2;
        }
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942835330, $dirty, -1, "jr.brian.home.esde.ui.frontend.settings.RegisterForHorizontalSteps (RowActivation.kt:40)");
            }
            Function1 stepAction = (Function1) $composer2.consume(stepActionLocal);
            Boolean enabledKey = Boolean.valueOf(enabled);
            // The ToggleCallback is rebuilt when the consumed stepAction or enabled changes. Its
            // fields are assigned and fenced before it is stored.
            boolean changed = $composer2.changed(stepAction) | (($dirty & 14) == 4);
            Object remembered = $composer2.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                ToggleCallback toggleCallback = new ToggleCallback(1);
                remembered = toggleCallback;
                toggleCallback.enabled = enabled;
                toggleCallback.onChange = stepAction;
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(remembered);
            }
            // Keyed on enabled and stepAction, so the effect is disposed and set up again with the
            // newly remembered callback when either one changes. $dirty & 14 forwards enabled's
            // change bits.
            EffectsKt.DisposableEffect(enabledKey, stepAction, (Function1) remembered, $composer2, $dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableRestartLambda2 restartLambda = new ComposableRestartLambda2(12);
            restartLambda.flag = enabled;
            restartLambda.changedBits = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }

    /**
     * Follows the same bit layout and skip rule as ActivateOnConfirm, with onStep in the second
     * parameter group.
     */
    public static final void StepOnHorizontal(final boolean enabled, final Function1 onStep, Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(612611551);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(enabled) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onStep) ? 32 : 16;
        }
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(612611551, $dirty, -1, "jr.brian.home.esde.ui.frontend.settings.StepOnHorizontal (RowActivation.kt:53)");
            }
            // Despite the variable name, this is the value of stepIndexLocal. It seeds the
            // remembered state once and keys the effect below.
            int steps = ((Number) $composer2.consume(stepIndexLocal)).intValue();
            Object it = $composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it == companion.getEmpty()) {
                it = SnapshotIntStateKt.mutableIntStateOf(steps);
                $composer2.updateRememberedValue(it);
            }
            MutableIntState stepIndex$delegate = (MutableIntState) it;
            Integer num = Integer.valueOf(steps);
            boolean changed = (($dirty & 14) == 4) | $composer2.changed(steps) | (($dirty & 112) == 32);
            Object effect = $composer2.rememberedValue();
            if (changed || effect == companion.getEmpty()) {
                // Built with onStep and variant 7. Like ActivateOnConfirm, it replaces a running
                // effect only when the key value changes.
                effect = new EffectCoroutine(steps, enabled, onStep, stepIndex$delegate, null, 7);
                $composer2.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(num, (Function2) effect, $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableDispatch dispatch = new ComposableDispatch(7);
            dispatch.flag = enabled;
            dispatch.block = onStep;
            dispatch.changedFlags = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(dispatch);
        }
    }
}
