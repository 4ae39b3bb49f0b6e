package selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * A lambda class whose fixed kind picks the body. Kind 18 is the settings of the Json that
 * app.launcher4.WidgetConfigStore stores its widget configs with: keys that a WidgetConfig does
 * not hold are skipped when a stored list is read. Other kinds have no body yet.
 */
public final class SelectionMiscLambda implements Function1<Object, Object> {
    public final int kind;

    public SelectionMiscLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 18:
                ((JsonBuilder) value).setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SelectionMiscLambda kind " + kind);
        }
    }
}
