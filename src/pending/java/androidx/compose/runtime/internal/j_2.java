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
import jc.a_2;
import jc.c_2;
import jc.e_2;
import jc.f_2;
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
public final class j_2 implements e_2 {
    /**
     * Single flag word. Cases 1 to 4 pass c | 1 through updateChangedFlags, so c=2 goes in as 3.
     */
    public int c;
    /**
     * Its type depends on b: String for case 1 and the default, CanvasFolder for 2, a_2 for 3. A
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
    public final int b;
    
    public j_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        // Only 0 to 3 have named cases. Any other b renders LibraryThemeListRow.
        switch (b) {
            case 0: {
                // Case 0 passes p2 still boxed, so a null p2 is not unboxed here.
                return ComposableLambdaImpl.i((ComposableLambdaImpl) d, e, f, g, h, i, j, k, l, c, (Composer) p1, (Integer) p2);
            }
            case 1: {
                ((Integer) p2).intValue();
                SystemCustomizationScreenKt.systemCustomizationScreen((String) d, (SystemCustomization) e, (SettingsLoader) f, (List) g, (List) h, (a_2) i, (c_2) j, (a_2) k, (a_2) l, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p2).intValue();
                CanvasFolderContents.FolderContentsSheet((CanvasFolder) d, (String) e, (c_2) f, (c_2) g, (a_2) h, (a_2) i, (a_2) j, (a_2) k, (a_2) l, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) p2).intValue();
                LibraryStacksRowKt.renderStacksItem((a_2) d, (SizeScaler) e, (String) f, (String) g, (StacksSpineColors) h, (StacksTabMark) i, (a_2) j, (ComposableCardHolder) k, (StacksItemSize) l, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p2).intValue();
                // f_2 is the imported jc.f_2 interface, not the f_2 class of this package, because
                // a single-type import takes precedence.
                LibraryThemeListKt.LibraryThemeListRow((String) d, (String) e, (Alignment2) f, (a_2) g, (Modifier) h, (TextStyle) i, (BorderStyle) j, (LibraryListRowColors) k, (f_2) l, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
