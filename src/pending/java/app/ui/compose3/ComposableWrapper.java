/*
 * Re-runs one of two composables with the click callback, content lambda and flags captured in its
 * fields, selected by kind: 0 calls CreateFolderContent.content and every other value calls
 * QwertyKeyboardKt.QwertyIconBox.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.QwertyKeyboardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public Function0 onClick;
    public Function2 content;
    public int changedFlags;
    public final int kind;

    public ComposableWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is only unboxed and otherwise ignored; a non-Integer throws
        // ClassCastException and null throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                {
                    Function0 function = this.onClick;
                    Function2 composable = this.content;
                    int changed = this.changedFlags;
                    // Sets the low bit on the captured flags, then updateChangedFlags adjusts them
                    // for the call; the default branch does the same with the same three fields.
                    int i0$iv$iv = changed | 1;
                    CreateFolderContent.content(function, composable, composer, RecomposeScopeImplKt.updateChangedFlags(i0$iv$iv));
                    break;
                }
            default:
                {
                    Function0 function = this.onClick;
                    Function2 composable = this.content;
                    int changed = this.changedFlags;
                    int i0$iv$iv = changed | 1;
                    QwertyKeyboardKt.QwertyIconBox(function, composable, composer, RecomposeScopeImplKt.updateChangedFlags(i0$iv$iv));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
