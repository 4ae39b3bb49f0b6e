/*
 * A restart lambda that calls a search layout composable again with arguments captured in its
 * fields. Kind 0 calls the vertical layout and any other kind calls the horizontal one. The second
 * argument is ignored and only the Composer is used. All fields must hold the values of the
 * original call before the composer invokes the lambda.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSection implements Function2 {
    public final int kind;
    public String title;
    public List items;
    public Function1 itemContent;
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public int changedFlags;

    public ListSection(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                String title = this.title;
                List items = this.items;
                Function1 itemContent = this.itemContent;
                Function0 primaryAction = this.primaryAction;
                Function0 secondaryAction = this.secondaryAction;
                int updateChangedFlags = this.changedFlags;
                Composer composer = (Composer) p1;
                // OR-ing 1 sets bit 0 of the changed flags, which forces the restarted call to
                // recompose instead of skipping. The result is passed through updateChangedFlags
                // before the call.
                AppSearchComposables.VerticalSearchLayout(title, items, itemContent, primaryAction, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1));
                break;
            }
            default: {
                String title = this.title;
                List items = this.items;
                Function1 itemContent = this.itemContent;
                Function0 primaryAction = this.primaryAction;
                Function0 secondaryAction = this.secondaryAction;
                int updateChangedFlags = this.changedFlags;
                Composer composer = (Composer) p1;
                AppSearchComposables.HorizontalSearchLayout(title, items, itemContent, primaryAction, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
