/*
 * Defers a composable call with fifteen object arguments and two flag words so it can be invoked
 * later as a Function2 of composer and flags. Kind 0 reads impl as a ComposableLambdaImpl and
 * passes all fifteen slots, both flag words, the composer and the incoming flags to
 * ComposableLambdaImpl.e, returning its result. Any other kind reads impl as a PrefsState and the
 * slots as a list plus fourteen callbacks, calls MarqueeSectionContent and returns Unit.INSTANCE.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.prefs.PrefsState;

import esde.ui.sections.MarqueeSectionContentKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LargeComposableInvoker implements Function2 {
    /**
     * Each slot's type is fixed by the branch that reads it; for the default branch arg1 must be a
     * List.
     */
    public Object arg1;
    public Object arg10;
    public Object arg11;
    public Object arg12;
    public Object arg13;
    public Object arg14;
    public Object arg15;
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
     * This slot is read as a ComposableLambdaImpl for kind 0 and as a PrefsState for every other
     * kind.
     */
    public Object impl;
    public final int kind;

    /**
     * The kind set here never changes, so one instance always takes the same branch.
     */
    public LargeComposableInvoker(int i) {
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
                int changed = this.changed;
                int changed2 = this.changed2;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // The stored words and the live flags go through unchanged, and the result of e is
                // returned as is.
                Object result = ComposableLambdaImpl.e(impl, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, changed, changed2, composer, flags);
                return result;
            }
            default: {
                PrefsState state = (PrefsState) this.impl;
                List items = (List) this.arg1;
                // Most callbacks here are Function1, but arg5 and arg6 must be Function0; the
                // casts reject a lambda of the other arity.
                Function1 onSaveToObsidian = (Function1) this.arg2;
                Function1 onToggleCheckboxMode = (Function1) this.arg3;
                Function1 onNextSnapshot = (Function1) this.arg4;
                Function0 onPreviewClear = (Function0) this.arg5;
                Function0 onPreviewReturn = (Function0) this.arg6;
                Function1 onCycleOrbitStartPosition = (Function1) this.arg7;
                Function1 onCycleTextDisplayMode = (Function1) this.arg8;
                Function1 onCycleBorderOption = (Function1) this.arg9;
                Function1 onSetSameOutlineInnerColors = (Function1) this.arg10;
                Function1 onDeleteSnapshot = (Function1) this.arg11;
                Function1 onOpenEditor = (Function1) this.arg12;
                Function1 onOpenSystemSettings = (Function1) this.arg13;
                Function1 onToggleCaptureMode = (Function1) this.arg14;
                Function1 onCaptureNow = (Function1) this.arg15;
                int changed = this.changed;
                int changed2 = this.changed2;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The first word gets bit 0 before updateChangedFlags, for example 0 becomes 1,
                // while changed2 is passed to updateChangedFlags as stored.
                MarqueeSectionContentKt.MarqueeSectionContent(state, items, onSaveToObsidian, onToggleCheckboxMode, onNextSnapshot, onPreviewClear, onPreviewReturn, onCycleOrbitStartPosition, onCycleTextDisplayMode, onCycleBorderOption, onSetSameOutlineInnerColors, onDeleteSnapshot, onOpenEditor, onOpenSystemSettings, onToggleCaptureMode, onCaptureNow, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed2));
                return Unit.INSTANCE;
            }
        }
    }
}
