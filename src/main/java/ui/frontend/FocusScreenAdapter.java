/*
 * Wraps a call to SystemFilterSheetKt.SystemToggleList as a function of a Composer and change
 * flags, so the call can be run again with the items, selected set, focus requester and content
 * held in its fields. Both lambdaId branches make the same call.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FocusScreenAdapter implements Function2 {
    public Function2 $content;
    public FocusRequester $focusRequester;
    public List $items;
    public Set $selected;
    /**
     * Change flags of the wrapped call, passed on with the lowest bit set on each run.
     */
    public int $$changed;
    public final int lambdaId;

    public FocusScreenAdapter(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the generic arguments and delegates to the typed invoke below.
        return invoke((Composer) p1, ((Number) p2).intValue());
    }

    public final Unit invoke(Composer $composer, int $changed) {
        switch (this.lambdaId) {
            case 0:
                // ORing in 1 sets the lowest change bit, which Compose reads as forcing the call
                // to run instead of skipping.
                SystemFilterSheetKt.SystemToggleList(this.$items, this.$selected, this.$focusRequester, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                SystemFilterSheetKt.SystemToggleList(this.$items, this.$selected, this.$focusRequester, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
