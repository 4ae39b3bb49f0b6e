/*
 * Defers a composable call with up to thirteen object arguments and two flag words so it can run
 * later through the Function2 (composer, flags) interface. Kind 0 reads impl as a
 * ComposableLambdaImpl and forwards all thirteen slots, both flag words, the composer and the
 * incoming flags to ComposableLambdaImpl.q, returning its result. Any other kind reads impl as a
 * PrefsState, reads the slots as a list and twelve Function1 callbacks, calls
 * EffectsSectionContent and returns Unit.INSTANCE.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.prefs.PrefsState;

import esde.ui.sections.EffectsSection;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker implements Function2 {
    /**
     * The slots are declared out of numeric order but read by name. Each one must hold the type
     * that the selected branch casts it to.
     */
    public Object arg1;
    public Object arg10;
    public Object arg11;
    public Object arg12;
    public Object arg13;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    public Object arg6;
    public Object arg7;
    public Object arg8;
    public Object arg9;
    /**
     * This is the first of two stored flag words. Only this one gets bit 0 set in the default
     * branch.
     */
    public int changed;
    public int changed2;
    /**
     * The type of this shared slot depends on kind: a ComposableLambdaImpl for kind 0 and a
     * PrefsState for any other kind.
     */
    public Object impl;
    public final int kind;

    /**
     * The kind chosen here is fixed and picks the branch on every later invoke.
     */
    public ComposableLambdaInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ComposableLambdaImpl impl = (ComposableLambdaImpl) this.impl;
                Object arg1 = this.arg1;
                Object arg2 = this.arg2;
                Object arg3 = this.arg3;
                Object arg4 = this.arg4;
                Object arg5 = this.arg5;
                Object arg6 = this.arg6;
                Object arg7 = this.arg7;
                Object arg8 = this.arg8;
                Object arg9 = this.arg9;
                Object arg10 = this.arg10;
                Object arg11 = this.arg11;
                Object arg12 = this.arg12;
                Object arg13 = this.arg13;
                int changed = this.changed;
                int changed2 = this.changed2;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // Both stored flag words and the live flags are passed through untouched, leaving
                // any adjustment to q.
                Object result = ComposableLambdaImpl.q(impl, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, changed, changed2, composer, flags);
                return result;
            }
            default: {
                PrefsState state = (PrefsState) this.impl;
                List items = (List) this.arg1;
                Function1 onToggleFavorite = (Function1) this.arg2;
                Function1 onToggleShowName = (Function1) this.arg3;
                Function1 onResetAll = (Function1) this.arg4;
                Function1 onRefresh = (Function1) this.arg5;
                Function1 onUpdateCustomText = (Function1) this.arg6;
                Function1 onRemoveCustomText = (Function1) this.arg7;
                Function1 onRandomizeItem = (Function1) this.arg8;
                Function1 onSetRandomizeItemColors = (Function1) this.arg9;
                Function1 onResetItemColors = (Function1) this.arg10;
                Function1 onResetTextPosition = (Function1) this.arg11;
                Function1 onResetShadow = (Function1) this.arg12;
                Function1 onOpenEditor = (Function1) this.arg13;
                int changed = this.changed;
                int changed2 = this.changed2;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only the first word is ORed with 1, so a stored changed of 4 becomes 5 while
                // changed2 goes to updateChangedFlags as stored.
                EffectsSection.EffectsSectionContent(state, items, onToggleFavorite, onToggleShowName, onResetAll, onRefresh, onUpdateCustomText, onRemoveCustomText, onRandomizeItem, onSetRandomizeItemColors, onResetItemColors, onResetTextPosition, onResetShadow, onOpenEditor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed2));
                return Unit.INSTANCE;
            }
        }
    }
}
