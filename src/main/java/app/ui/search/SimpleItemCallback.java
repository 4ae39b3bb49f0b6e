/*
 * Zero-argument action that passes the stored GameInfo to callback and returns Unit. Both
 * caseIndex branches behave alike, so the index does not change the result.
 */
package app.ui.search;

import app.prefs.GameInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Passes the item to the callback.
 */
public final class SimpleItemCallback implements Function0 {
    public Function1 callback;
    public GameInfo item;
    public final int caseIndex;

    public SimpleItemCallback(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0: {
                Function1 callback = this.callback;
                GameInfo item = this.item;
                // Both fields are read when invoke runs, not at construction, so the callback
                // receives whatever item holds at that moment.
                callback.invoke(item);
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.callback;
                GameInfo item = this.item;
                callback.invoke(item);
                return Unit.INSTANCE;
            }
        }

    }
}
