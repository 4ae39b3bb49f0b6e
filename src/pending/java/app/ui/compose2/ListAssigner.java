/*
 * Callback that stores a received list into one of a PreviewModel's three list fields: kind 0
 * writes primaryList, 1 writes secondaryList, and any other value writes tertiaryList.
 */
package app.ui.compose2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import svg.PreviewModel;

public final class ListAssigner implements Function1 {

    public PreviewModel target;

    public final int kind;

    public ListAssigner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        final PreviewModel receiver = this.target;
        final List filtered = (List) obj;
        switch (kind) {
            case 0:
                receiver.primaryList = filtered;
                break;
            case 1:
                receiver.secondaryList = filtered;
                break;
            default:
                // Only this branch rejects a null list; the first two branches store null as
                // given.
                filtered.getClass();
                receiver.getClass();
                receiver.tertiaryList = filtered;
                break;
        }
        return Unit.INSTANCE;
    }
}
