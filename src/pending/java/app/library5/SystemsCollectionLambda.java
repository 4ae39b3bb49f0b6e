/*
 * A composable callback that calls LaneMapParts.LaneMapLetter with the captured symbol, two ints,
 * cursor, focus map, value state, requester string, GlideState and modifier. It then passes the
 * Composer and a flag word built from protocol with bit 0 set, and returns Unit.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.refresh.indicator.GlideState;

public final class SystemsCollectionLambda implements Function2 {
    public int toRemove;

    public Modifier focusRequester2;

    public FocusRequesterMap dataSet;

    public String requester;

    public ListCursor side;

    public ValueState description;

    public GlideState title;

    public int protocol;

    public char symbol;

    public int delegate;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        char c = this.symbol;
        int i = this.toRemove;
        int i2 = this.delegate;
        ListCursor listCursor = this.side;
        FocusRequesterMap focusRequesterMap = this.dataSet;
        ValueState valueState = this.description;
        String str = this.requester;
        GlideState title = this.title;
        Modifier modifier = this.focusRequester2;
        // protocol supplies the changed-flag bits rather than a content argument.
        int i3 = this.protocol;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order differs from field order: symbol comes first, then toRemove and delegate,
        // and the modifier comes last before the Composer.
        LaneMapParts.LaneMapLetter(c, i, i2, listCursor, focusRequesterMap, valueState, str, title, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
        return Unit.INSTANCE;
    }
}
