/*
 * Forwards fields captured before the call to one of three composable functions when invoked with
 * a Composer and an Integer. Kind 0 passes all nineteen fields to ComposableLambdaImpl.b and
 * returns its result. Kind 1 calls CustomPathsSectionContent and any other kind calls CanvasGrid.
 * Both cast e through u to the callee's parameter types and return Unit. Each Object field holds
 * whatever the chosen callee expects in that position, so the same field changes type between
 * kinds.
 */
package androidx.compose.runtime.internal;

import android.appwidget.AppWidgetHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import canvas.ui.CanvasGridKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.launcher.model.CanvasUiState;
import app.prefs.PrefsState;
import app.ui.sections.CustomPathsSectionContentKt;
import androidx.compose.foundation.ScrollState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Grouped lambda bodies; b selects which one runs.
public final class e_2 implements Function2 {
    /**
     * Flag words. Both non-zero kinds route them through updateChangedFlags, with bit 0 of c set
     * first, e.g. c = 2 arrives as 3.
     */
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
    public Object u;
    /**
     * Set once at construction; every value other than 0 and 1 falls to the CanvasGrid branch.
     */
    public final int b;
    
    public e_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        switch (b) {
            case 0: {
                return ComposableLambdaImpl.b((ComposableLambdaImpl) e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, c, d, (Composer) p1, (Integer) p2);
            }
            // p2 is unboxed and the value discarded, so a null or non-Integer p2 throws before
            // CustomPathsSectionContent runs; the default branch does the same.
            case 1: {
                ((Integer) p2).intValue();
                CustomPathsSectionContentKt.CustomPathsSectionContent((PrefsState) e, (Function0) f, (Function0) g, (Function1) h, (Function1) i, (Function0) j, (Function0) k, (Function0) l, (Function0) m, (Function0) n, (Function0) o, (Function0) p, (Function0) q, (Function0) r, (Function0) s, (Function0) t, (Function0) u, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1), RecomposeScopeImplKt.updateChangedFlags(d));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p2).intValue();
                // The simple name e_2 means this class here, so the Function2 casts must stay
                // qualified. Function0 and Function3 resolve to the jc imports, not to same-package classes.
                CanvasGridKt.CanvasGrid((CanvasUiState) e, (Function1) f, (Function1) g, (Function2) h, (Function1) i, (Function1) j, (Function3) k, (Function0) l, (Function0) m, (Function1) n, (Modifier) o, (AppWidgetHost) p, (ScrollState) q, (Function1) r, (Function1) s, (Function1) t, (Function2) u, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1), RecomposeScopeImplKt.updateChangedFlags(d));
                // The Unit result replaces whatever CanvasGrid returns, so callers of invoke never
                // see it.
                return Unit.INSTANCE;
            }
        }
    }
}
