/*
 * Calls LibraryBrowseKt.libraryAreaView again with the stored ViewSpec, content lambda and changed
 * flags.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme5.ViewSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PickerContentLambda implements Function2 {
    public ViewSpec state;
    public Function3 content;
    public int flags;
    /**
     * Both branches run the same code, so kind only tells instances apart.
     */
    public final int kind;

    public PickerContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                ViewSpec state = this.state;
                Function3 content = this.content;
                int flags = this.flags;
                ((Integer) i).intValue();
                // Bit 0 is ORed into the stored flags before updateChangedFlags; the Integer
                // argument is only unboxed.
                LibraryBrowseKt.libraryAreaView(state, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ViewSpec state2 = this.state;
                Function3 content2 = this.content;
                int flags2 = this.flags;
                ((Integer) i).intValue();
                LibraryBrowseKt.libraryAreaView(state2, content2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return Unit.INSTANCE;
        }
    }
}
