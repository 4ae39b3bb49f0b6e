/*
 * Forwards captured fields to one of five composable functions when invoked with a Composer and an
 * Integer. Kind 0 hands d through l and c to ComposableLambdaImpl.i and returns its result. Kinds
 * 1 to 3 and the default cast d through l to their callee's parameter types, pass c with bit 0 set
 * through updateChangedFlags, and return Unit. Because casts happen only inside invoke, a field
 * holding the wrong type is caught at call time, not when it is assigned.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.ui.settings.SystemCustomizationScreenKt;
import app.canvas.CanvasFolder;
import app.canvas.CanvasFolderContents;
import app.refresh.indicator.BorderStyle;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.launcher.SettingsLoader;
import app.library5.ComposableCardHolder;
import app.library5.LibraryListRowColors;
import app.library5.LibraryStacksRowKt;
import app.library5.LibraryThemeListKt;
import app.library5.SizeScaler;
import app.library5.StacksItemSize;
import app.library5.StacksSpineColors;
import app.library5.StacksTabMark;
import app.prefs.SystemCustomization;
import app.theme5.Alignment2;
import kotlin.Unit;

// Grouped lambda bodies; b selects which one runs.
public final class j_2 implements Function2 {
    /**
     * Flag word; for example, c = 2 reaches updateChangedFlags as 3 in every non-zero kind.
     */
    public int c;
    /**
     * Its type depends on b: String for case 1 and the default, CanvasFolder for 2, Function0 for 3. A
     * wrong pairing throws ClassCastException.
     */
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    /**
     * Set once; values other than 0 to 3 select LibraryThemeListRow.
     */
    public final int b;
    
    public j_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        switch (b) {
            case 0: {
                return ComposableLambdaImpl.i((ComposableLambdaImpl) d, e, f, g, h, i, j, k, l, c, (Composer) p1, (Integer) p2);
            }
            // p2 is unboxed and discarded first here and in the later branches, so a null or
            // non-Integer p2 throws before the callee runs.
            case 1: {
                ((Integer) p2).intValue();
                SystemCustomizationScreenKt.systemCustomizationScreen((String) d, (SystemCustomization) e, (SettingsLoader) f, (List) g, (List) h, (Function0) i, (Function1) j, (Function0) k, (Function0) l, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p2).intValue();
                CanvasFolderContents.FolderContentsSheet((CanvasFolder) d, (String) e, (Function1) f, (Function1) g, (Function0) h, (Function0) i, (Function0) j, (Function0) k, (Function0) l, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) p2).intValue();
                // Here f and g must both be Strings and l a StacksItemSize, so a j_2 filled for
                // another kind fails on the first mismatched cast.
                LibraryStacksRowKt.renderStacksItem((Function0) d, (SizeScaler) e, (String) f, (String) g, (StacksSpineColors) h, (StacksTabMark) i, (Function0) j, (ComposableCardHolder) k, (StacksItemSize) l, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p2).intValue();
                // Function3 is the imported Function3 interface, not the Function3 class of this package, because
                // a single-type import takes precedence.
                LibraryThemeListKt.LibraryThemeListRow((String) d, (String) e, (Alignment2) f, (Function0) g, (Modifier) h, (TextStyle) i, (BorderStyle) j, (LibraryListRowColors) k, (Function3) l, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
