/*
 * Re-runs one of three composables when Compose restarts a scope. invoke receives the composer and
 * a changed value, picks a branch by b, casts the fields e through t back to that branch's
 * parameter types, and calls the composable with them. Sixteen parameters at three bits each need
 * more than one int, so the flag words c and d together carry the saved per-parameter state, with
 * d covering the parameters past the tenth. Every field but b is public and must be filled before
 * invoke runs, in the slot order the chosen branch reads.
 */
package androidx.compose.runtime.internal;

import android.appwidget.AppWidgetHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.launcher.model.CanvasUiState;

import canvas.ui.CanvasGridLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

import modifier.ComposeModifierHolder;

import app.prefs.PrefsState;

import app.ui.sections.MarqueeSectionContentKt;

// Restart lambda for composables with sixteen captured arguments; b selects which composable is re-invoked.
public final class k implements Function2 {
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
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public final int b;

    /**
     * b is final, so an instance always restarts the same composable; every value other than 0 and
     * 1 reaches the default branch.
     */
    public k(int variant) {
        b = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (b) {
            case 0:
                // Forwards the lambda held in e, the fifteen values f through t, both raw flag
                // words and the incoming composer and changed value to ComposableLambdaImpl.e, and
                // returns its result; this branch applies neither the force bit nor
                // updateChangedFlags.
                return ComposableLambdaImpl.e((ComposableLambdaImpl) e, f, g, h, i, j, k, l, m, n, o, p, q, r, s,
                        t, c, d, (Composer) composerArg, (Integer) changedArg);
            case 1: {
                PrefsState state = (PrefsState) e;
                List items = (List) f;
                Function1 onChange1 = (Function1) g;
                Function1 onChange2 = (Function1) h;
                Function1 onChange3 = (Function1) i;
                Function0 onAction1 = (Function0) j;
                Function0 onAction2 = (Function0) k;
                Function1 onChange4 = (Function1) l;
                Function1 onChange5 = (Function1) m;
                Function1 onChange6 = (Function1) n;
                Function1 onChange7 = (Function1) o;
                Function1 onChange8 = (Function1) p;
                Function1 onChange9 = (Function1) q;
                Function1 onChange10 = (Function1) r;
                Function1 onChange11 = (Function1) s;
                Function1 onChange12 = (Function1) t;
                int changed = c;
                int changed2 = d;
                // The changed value is cast and passed to getClass below only so that a null
                // throws NullPointerException and a non-Integer throws ClassCastException; the
                // number itself is discarded because c and d describe the captured arguments.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changed | 1 sets Compose's force bit, bit 0, so the restarted call recomposes
                // even when no argument compares as changed; only the first word gets it, and both
                // words pass through updateChangedFlags before reuse.
                MarqueeSectionContentKt.MarqueeSectionContent(state, items, onChange1, onChange2, onChange3,
                        onAction1, onAction2, onChange4, onChange5, onChange6, onChange7, onChange8, onChange9,
                        onChange10, onChange11, onChange12, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(changed2));
                return Unit.INSTANCE;
            }
            default: {
                // A null field casts without error and is passed on as null, while a field of
                // another type, such as a PrefsState left in e for branch 1, throws
                // ClassCastException here.
                CanvasUiState uiState = (CanvasUiState) e;
                Function1 onChange1 = (Function1) f;
                Function1 onChange2 = (Function1) g;
                Function1 onChange3 = (Function1) h;
                Function1 onChange4 = (Function1) i;
                Function3 content = (Function3) j;
                Function0 onAction1 = (Function0) k;
                Function0 onAction2 = (Function0) l;
                Function1 onChange5 = (Function1) m;
                Modifier modifier = (Modifier) n;
                AppWidgetHost widgetHost = (AppWidgetHost) o;
                ComposeModifierHolder holder = (ComposeModifierHolder) p;
                Function1 onChange6 = (Function1) q;
                Function1 onChange7 = (Function1) r;
                Function1 onChange8 = (Function1) s;
                Function2 slot = (Function2) t;
                int changed = c;
                int changed2 = d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CanvasGridLayoutKt.CanvasGridLayout(uiState, onChange1, onChange2, onChange3, onChange4, content,
                        onAction1, onAction2, onChange5, modifier, widgetHost, holder, onChange6, onChange7,
                        onChange8, slot, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(changed2));
                return Unit.INSTANCE;
            }
        }
    }
}
