/*
 * Re-invokes one of two large composables from fields set after construction: kind 0 calls
 * ShortcutSelectionScreen and every other kind calls AppDock. Both branches pass the Composer from
 * the first invoke argument, send flagsMask with bit 0 set through updateChangedFlags and pass
 * flagsMask2 unchanged. Both ignore the second invoke argument and return Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import app.jingle.model.MarqueePressShortcut;
import kotlin.Unit;
import ui.components.dock.AppDockKt;

// ---------- Cached-action closures ----------

public final class ComposeCallAdapter implements kotlin.jvm.functions.Function2 {
    public int flagsMask;       // threaded through to $composer
    public int flagsMask2;       // threaded through to $composer
    public final int kind;
    public Object obj;
    public Object obj2;
    public Object obj3;
    public Object obj4;
    public Object obj5;
    public Object obj6;
    /**
     * action, firstCallback, secondCallback and shortcuts keep one meaning in both branches, while
     * obj to obj6 are cast differently per kind.
     */
    public kotlin.jvm.functions.Function0 action;
    public kotlin.jvm.functions.Function1 firstCallback;
    public kotlin.jvm.functions.Function1 secondCallback;
    public List shortcuts;

    public ComposeCallAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object comp_, Object flags_) {
        switch (kind) {
            case 0: {
                Composer comp = (Composer) comp_;
                // obj4 is passed before obj3 here, so the MarqueePressShortcut and the second
                // String sit in swapped slots relative to their field order.
                ShortcutSelectionScreenKt.ShortcutSelectionScreen((String) obj, (String) obj2, (MarqueePressShortcut) obj4, (String) obj3, shortcuts,
                    (List) obj5, firstCallback, secondCallback, action, (kotlin.jvm.functions.Function2) obj6, comp,
                    RecomposeScopeImplKt.updateChangedFlags(flagsMask | 1), flagsMask2);
                return Unit.INSTANCE;
            }
            default: {
                Composer comp = (Composer) comp_;
                // In this branch obj is the Modifier, obj2 to obj5 are four Function1 callbacks
                // and obj6 is the FocusRequester.
                AppDockKt.AppDock(shortcuts, (Modifier) obj, firstCallback, secondCallback, (kotlin.jvm.functions.Function1) obj2,
                    (kotlin.jvm.functions.Function1) obj3, (kotlin.jvm.functions.Function1) obj4, (kotlin.jvm.functions.Function1) obj5, (FocusRequester) obj6, action, comp,
                    RecomposeScopeImplKt.updateChangedFlags(flagsMask | 1), flagsMask2);
                return Unit.INSTANCE;
            }
        }
    }
}
