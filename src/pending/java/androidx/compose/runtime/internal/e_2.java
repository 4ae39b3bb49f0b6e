package androidx.compose.runtime.internal;

import android.appwidget.AppWidgetHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import canvas.ui.CanvasGridKt;
import jc.a_2;
import jc.c_2;
import jc.f_2;
import app.launcher.model.CanvasUiState;
import app.prefs.PrefsState;
import app.ui.sections.CustomPathsSectionContentKt;
import kotlin.Unit;
import w.e2_2;

// Grouped lambda bodies; b selects which one runs.
public final class e_2 implements jc.e_2 {
    /**
     * c and d go out as two separate flag words. In cases 1 and 2 only c gets its lowest bit set,
     * so c=4 becomes 5.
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
    public final int b;
    
    public e_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        switch (b) {
            case 0: {
                // Case 0 passes p2 still boxed, with c and d unmodified.
                return ComposableLambdaImpl.b((ComposableLambdaImpl) e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, c, d, (Composer) p1, (Integer) p2);
            }
            case 1: {
                ((Integer) p2).intValue();
                CustomPathsSectionContentKt.CustomPathsSectionContent((PrefsState) e, (a_2) f, (a_2) g, (c_2) h, (c_2) i, (a_2) j, (a_2) k, (a_2) l, (a_2) m, (a_2) n, (a_2) o, (a_2) p, (a_2) q, (a_2) r, (a_2) s, (a_2) t, (a_2) u, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1), RecomposeScopeImplKt.updateChangedFlags(d));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p2).intValue();
                // The simple name e_2 means this class here, so the jc.e_2 casts must stay
                // qualified. a_2 and f_2 resolve to the jc imports, not to same-package classes.
                CanvasGridKt.CanvasGrid((CanvasUiState) e, (c_2) f, (c_2) g, (jc.e_2) h, (c_2) i, (c_2) j, (f_2) k, (a_2) l, (a_2) m, (c_2) n, (Modifier) o, (AppWidgetHost) p, (e2_2) q, (c_2) r, (c_2) s, (c_2) t, (jc.e_2) u, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1), RecomposeScopeImplKt.updateChangedFlags(d));
                return Unit.INSTANCE;
            }
        }
    }
}
