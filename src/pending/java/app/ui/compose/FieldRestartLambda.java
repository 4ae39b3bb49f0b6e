/*
 * Replays one of two composables from stored arguments. Kind 0 calls ChooserItem with an RssItem,
 * and any other kind calls Tab with a String label. Both branches cast first and second to
 * branch-specific types and read the shared typed fields. They set bit 0 of the stored changed
 * mask through updateChangedFlags, ignore the Integer in p2 and pass the Composer from p1.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.editor.NavigationKt;
import app.rss.RssItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldRestartLambda implements Function2 {
    /**
     * Fixed at construction. Only 0 is distinguished; every other value selects the Tab branch.
     */
    public final int kind;
    public Object first;
    /**
     * Its meaning depends on kind: a third callback for kind 0 and a FocusRequester otherwise. A
     * mismatch throws ClassCastException at invoke.
     */
    public Object second;
    public boolean selected;
    public Modifier modifier;
    public boolean enabled;
    public boolean focused;
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public int changed;

    public FieldRestartLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                RssItem rssItem = (RssItem) this.first;
                boolean selected = this.selected;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                boolean focused = this.focused;
                Function0 primaryAction = this.primaryAction;
                Function0 secondaryAction = this.secondaryAction;
                Function0 thirdAction = (Function0) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) p2).intValue();
                ArtChooserWidgets.ChooserItem(rssItem, selected, modifier, enabled, focused, primaryAction, secondaryAction, thirdAction, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            default: {
                String label = (String) this.first;
                boolean selected = this.selected;
                FocusRequester focusRequester = (FocusRequester) this.second;
                Function0 primaryAction = this.primaryAction;
                Function0 secondaryAction = this.secondaryAction;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                boolean focused = this.focused;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) p2).intValue();
                // Tab takes the FocusRequester third and the modifier only after both actions,
                // unlike ChooserItem, where the modifier follows selected.
                NavigationKt.Tab(label, selected, focusRequester, primaryAction, secondaryAction, modifier, enabled, focused, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
