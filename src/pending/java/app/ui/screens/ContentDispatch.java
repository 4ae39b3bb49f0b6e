/*
 * Restart callback for a search screen: given a Composer, it calls one of two AppSearchScreenKt
 * layouts again with the title, items and callbacks held in its fields. Kind 0 selects the
 * vertical layout and any other kind selects the horizontal one.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentDispatch implements Function2 {
    public String title;
    public List items;
    public Function1 onSelect;
    public Function0 onBack;
    public Function0 onDone;
    public int changedFlags;
    public final int kind;

    public ContentDispatch(int kind) {
        this.kind = kind;
    }

    @Override
	public Object invoke(Object obj, Object obj2) {
        // Both branches pass identical arguments and differ only in the layout function they call.
        switch (kind) {
            default:
                String title = this.title;
                List items = this.items;
                Function1 onSelect = this.onSelect;
                Function0 onBack = this.onBack;
                Function0 onDone = this.onDone;
                // Or-ing 1 sets the force bit so the restarted call recomposes instead of
                // skipping, and updateChangedFlags then adapts the other bits for the restart; for
                // example flags 6 become 7 first.
                AppSearchScreenKt.horizontalSearchLayout(title, items, onSelect, onBack, onDone, (Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 0:
                String title2 = this.title;
                List items2 = this.items;
                Function1 onSelect2 = this.onSelect;
                Function0 onBack2 = this.onBack;
                Function0 onDone2 = this.onDone;
                AppSearchScreenKt.verticalSearchLayout(title2, items2, onSelect2, onBack2, onDone2, (Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
