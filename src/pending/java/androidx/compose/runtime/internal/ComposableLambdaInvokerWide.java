/*
 * Defers a composable call with up to sixteen object arguments and two flag words so it can run
 * later as a Function2 taking a composer and flags. Kind 0 reads impl as a ComposableLambdaImpl
 * and passes all sixteen slots, both flag words, the composer and the live flags to
 * ComposableLambdaImpl.a, returning its result. Any other kind reads impl as a PrefsState, calls
 * CustomPathsSectionContent with sixteen callbacks and returns Unit.INSTANCE.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.prefs.PrefsState;

import esde.ui.sections.CustomPathsSection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvokerWide implements Function2 {
    /**
     * The slots are read by name, not by declaration order, and each must match the cast made by
     * the branch that kind selects.
     */
    public Object arg1;
    public Object arg10;
    public Object arg11;
    public Object arg12;
    public Object arg13;
    public Object arg14;
    public Object arg15;
    public Object arg16;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    public Object arg6;
    public Object arg7;
    public Object arg8;
    public Object arg9;
    public int changed;
    public int changed2;
    /**
     * One field serves two types: a ComposableLambdaImpl when kind is 0 and a PrefsState
     * otherwise.
     */
    public Object impl;
    public final int kind;

    /**
     * The kind is stored once here; every value other than 0 takes the CustomPathsSection branch.
     */
    public ComposableLambdaInvokerWide(int i) {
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
                Object arg14 = this.arg14;
                Object arg15 = this.arg15;
                Object arg16 = this.arg16;
                int changed = this.changed;
                int changed2 = this.changed2;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // Nothing is rewritten on this path: both stored words and the incoming flags
                // reach a as given.
                Object result = ComposableLambdaImpl.a(impl, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, changed, changed2, composer, flags);
                return result;
            }
            default: {
                PrefsState state = (PrefsState) this.impl;
                // The callbacks are all Function0 except arg3 and arg4, which must be Function1. A
                // no-argument lambda stored in either of those two slots fails its cast.
                Function0 arg1 = (Function0) this.arg1;
                Function0 arg2 = (Function0) this.arg2;
                Function1 arg3 = (Function1) this.arg3;
                Function1 arg4 = (Function1) this.arg4;
                Function0 arg5 = (Function0) this.arg5;
                Function0 arg6 = (Function0) this.arg6;
                Function0 arg7 = (Function0) this.arg7;
                Function0 arg8 = (Function0) this.arg8;
                Function0 arg9 = (Function0) this.arg9;
                Function0 arg10 = (Function0) this.arg10;
                Function0 arg11 = (Function0) this.arg11;
                Function0 arg12 = (Function0) this.arg12;
                Function0 arg13 = (Function0) this.arg13;
                Function0 arg14 = (Function0) this.arg14;
                Function0 arg15 = (Function0) this.arg15;
                Function0 arg16 = (Function0) this.arg16;
                int changed = this.changed;
                int changed2 = this.changed2;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set only on the first word, so stored changed of 2 becomes 3, while
                // changed2 is adjusted as it is.
                CustomPathsSection.CustomPathsSectionContent(state, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed2));
                return Unit.INSTANCE;
            }
        }
    }
}
