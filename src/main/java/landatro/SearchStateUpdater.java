/*
 * Copies the current value of query into text, then sets expanded to false when kind is 0 and to
 * true for any other kind; it is used as a no-argument callback.
 */
package landatro;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchStateUpdater implements Function0 {
    public final int kind;
    public MutableState query;
    public MutableState text;
    public MutableState expanded;

    public SearchStateUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // query, text and expanded are not checked here, so all three must be assigned before
        // invoke.
        switch (kind) {
            case 0:
                text.setValue(query.getValue());
                expanded.setValue(Boolean.FALSE);
                break;
            default:
                text.setValue(query.getValue());
                expanded.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
