/*
 * Re-runs one of four branches when Compose restarts a scope: invoke chooses by b, casts the
 * twelve fields e through p to that branch's parameter types, and calls the composable with the
 * incoming composer and the two saved flag words c and d. Twelve parameters at three bits each
 * exceed one int, so d carries the flags for parameters past the tenth. Every field but b is
 * public and must be filled in the slot order the chosen branch reads.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import dialogs.DrawerOptionsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.prefs.PrefsState;
import app.prefs.SetupStep;

import prefsui.PrefsSectionsKt;

import search.SetupWizardContentsKt;

// Restart lambda for composables with twelve captured arguments; b selects which composable is re-invoked.
public final class n_2 implements Function2 {
    // Captured changed flags and arguments, assigned by the code that creates the lambda.
    public int c;
    public int d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public final int b;

    /**
     * b is final; 0, 1 and 2 select their cases and every other value reaches the PrefsSections
     * branch.
     */
    public n_2(int variant) {
        b = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (b) {
            case 0:
                // Forwards the lambda in e, the eleven values f through p, both raw flag words and
                // the incoming composer and changed value to ComposableLambdaImpl.s and returns
                // its result; neither the force bit nor updateChangedFlags is applied here.
                return ComposableLambdaImpl.s((ComposableLambdaImpl) e, f, g, h, i, j, k, l, m, n, o, p, c, d,
                        (Composer) composerArg, (Integer) changedArg);
            case 1: {
                // Apart from the SetupStep in e, all eleven slots f to p are Function0, so the
                // casts cannot catch two callbacks stored in each other's slots; the order must
                // match SetupWizardDialog's parameters exactly.
                SetupStep step = (SetupStep) e;
                Function0 onAction1 = (Function0) f;
                Function0 onAction2 = (Function0) g;
                Function0 onAction3 = (Function0) h;
                Function0 onAction4 = (Function0) i;
                Function0 onAction5 = (Function0) j;
                Function0 onAction6 = (Function0) k;
                Function0 onAction7 = (Function0) l;
                Function0 onAction8 = (Function0) m;
                Function0 onAction9 = (Function0) n;
                Function0 onAction10 = (Function0) o;
                Function0 onAction11 = (Function0) p;
                int changed = c;
                int changed2 = d;
                // intValue below, like getClass in the next branch, throws on a null or
                // non-Integer changed value and its result is dropped.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only the first word gets the force bit through changed | 1, since bit 0 of that
                // word is the flag that forces the restarted call; changed2 passes through
                // updateChangedFlags without it.
                SetupWizardContentsKt.SetupWizardDialog(step, onAction1, onAction2, onAction3, onAction4,
                        onAction5, onAction6, onAction7, onAction8, onAction9, onAction10, onAction11, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(changed2));
                return Unit.INSTANCE;
            }
            case 2: {
                // Every slot from e to p holds a Function0, so slot order is the only thing tying
                // each callback to its parameter.
                Function0 onAction1 = (Function0) e;
                Function0 onAction2 = (Function0) f;
                Function0 onAction3 = (Function0) g;
                Function0 onAction4 = (Function0) h;
                Function0 onAction5 = (Function0) i;
                Function0 onAction6 = (Function0) j;
                Function0 onAction7 = (Function0) k;
                Function0 onAction8 = (Function0) l;
                Function0 onAction9 = (Function0) m;
                Function0 onAction10 = (Function0) n;
                Function0 onAction11 = (Function0) o;
                Function0 onAction12 = (Function0) p;
                int changed = c;
                int changed2 = d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DrawerOptionsDialogKt.DrawerOptionsDialog(onAction1, onAction2, onAction3, onAction4, onAction5,
                        onAction6, onAction7, onAction8, onAction9, onAction10, onAction11, onAction12, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(changed2));
                return Unit.INSTANCE;
            }
            default: {
                // Slots follow a fixed pattern of two Function1, two Function0, then seven
                // Function1; a callback in a slot of the other arity throws ClassCastException
                // unless the object implements both interfaces.
                PrefsState state = (PrefsState) e;
                Function1 onChange1 = (Function1) f;
                Function1 onChange2 = (Function1) g;
                Function0 onAction1 = (Function0) h;
                Function0 onAction2 = (Function0) i;
                Function1 onChange3 = (Function1) j;
                Function1 onChange4 = (Function1) k;
                Function1 onChange5 = (Function1) l;
                Function1 onChange6 = (Function1) m;
                Function1 onChange7 = (Function1) n;
                Function1 onChange8 = (Function1) o;
                Function1 onChange9 = (Function1) p;
                int changed = c;
                int changed2 = d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PrefsSectionsKt.PrefsSections(state, onChange1, onChange2, onAction1, onAction2, onChange3,
                        onChange4, onChange5, onChange6, onChange7, onChange8, onChange9, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(changed2));
                return Unit.INSTANCE;
            }
        }
    }
}
