/*
 * Restart callback that calls LibraryCardFileKt.CardFilePoolCard again with ten values held in
 * public fields, plus the Composer taken from its first argument. The fields must be filled before
 * invoke runs, because it reads them without checks. Both branches of the switch make the same
 * call from the same fields, so every mode value gives the same result.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;

public final class LibraryContentLambda implements Function2 {

    public int index;
    public List items;
    public RowBinding state;
    public SectionIndex header;
    public Function0 onClick;
    public Function0 onLongClick;
    public Animatable theme;
    public LayoutItem colors;
    public Function0 onDismiss;
    public Function1 content;
    /**
     * Flags recorded for the earlier call; each invoke sets their low bit and passes them through
     * updateChangedFlags.
     */
    public int changedFlags;
    public final int mode;

    /**
     * Fixed at construction; it only picks the branch in invoke.
     */
    public LibraryContentLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (mode) {
            case 0:
                // Get values to pass through.
                int index = this.index;
                List items = this.items;
                RowBinding state = this.state;
                SectionIndex header = this.header;
                Function0 onClick = this.onClick;
                Function0 onLongClick = this.onLongClick;
                Animatable theme = this.theme;
                LayoutItem colors = this.colors;
                Function0 onDismiss = this.onDismiss;
                Function1 content = this.content;
                int changedFlags = this.changedFlags;
                // The second argument is unboxed next only for its type; its value is ignored in
                // favour of changedFlags.
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // Arguments go in the order the fields are declared, with the composer and the
                // adjusted flags last.
                LibraryCardFileKt.CardFilePoolCard(
                        index,
                        items,
                        state,
                        header,
                        onClick,
                        onLongClick,
                        theme,
                        colors,
                        onDismiss,
                        content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                return Unit.INSTANCE;
            // Any mode other than 0 lands here and makes the same call as case 0.
            default:
                // Get values to pass through.
                int index1 = this.index;
                List items1 = this.items;
                RowBinding state1 = this.state;
                SectionIndex header1 = this.header;
                Function0 onClick1 = this.onClick;
                Function0 onLongClick1 = this.onLongClick;
                Animatable theme1 = this.theme;
                LayoutItem colors1 = this.colors;
                Function0 onDismiss1 = this.onDismiss;
                Function1 content1 = this.content;
                int changedFlags1 = this.changedFlags;
                Composer composer1 = (Composer) arg1;
                ((Number) arg2).intValue();
                LibraryCardFileKt.CardFilePoolCard(
                        index1,
                        items1,
                        state1,
                        header1,
                        onClick1,
                        onLongClick1,
                        theme1,
                        colors1,
                        onDismiss1,
                        content1,
                        composer1,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags1 | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
