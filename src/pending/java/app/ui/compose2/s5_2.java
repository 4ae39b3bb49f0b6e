/*
 * Restarts one of four composables chosen by the fixed kind b: 0 calls x5_2.b, 1
 * EditWidgetOptionsDialog, 2 SettingItem, and any other value QwertyKeyButton. The Object slots e
 * to j are cast per kind, so callers must fill them in the order that kind reads them, or a
 * ClassCastException follows. The two int slots change roles between kinds, as noted at each
 * branch.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.home.tasks.ActionStyle;
import app.ui.components.QwertyKeyboardKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.components.dialog.EditWidgetOptionsContent;
import ui.components.settings.SettingItem;
import widgets.PlacedWidget;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.WindowInsets;

/**
 * Restart lambda shared by several composables; {@link #b} selects which one is called.
 */
public final class s5_2 implements Function2 {

    public final int b;

    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public int c;
    public int d;

    public s5_2(int kind) {
        b = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (b) {
            case 0:
                // Kinds 0 and 1 pass c as an ordinary argument and d, with its low force bit set,
                // as the only changed mask, with no trailing int.
                x5_2.b(c,
                        (Function2) e, (Function3) i, (Function2) f,
                        (Function2) g, (WindowInsets) j, (Function2) h,
                        composer, RecomposeScopeImplKt.updateChangedFlags(d | 1));
                break;
            case 1:
                EditWidgetOptionsContent.EditWidgetOptionsDialog((PlacedWidget) e, c,
                        (Function0) f, (Function0) g, (Function1) h,
                        (Function0) i, (Function0) j,
                        composer, RecomposeScopeImplKt.updateChangedFlags(d | 1));
                break;
            case 2:
                // Kinds 2 and 3 use c as the mask and d as the trailing int. Here e, the
                // Function2, is read fifth, after f, g, h and i.
                SettingItem.SettingItem((String) f, (String) g, (ImageVector) h,
                        (Function0) i, (Function2) e, (ActionStyle) j,
                        composer, RecomposeScopeImplKt.updateChangedFlags(c | 1), d);
                break;
            default:
                QwertyKeyboardKt.QwertyKeyButton((String) e, (Function0) f, (Modifier) g,
                        (ImageVector) h, (FocusRequester) i, (Function0) j,
                        composer, RecomposeScopeImplKt.updateChangedFlags(c | 1), d);
                break;
        }
        return Unit.INSTANCE;
    }
}
