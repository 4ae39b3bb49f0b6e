package app.themeeditor;

import app.theme5.Alignment2;
import app.theme5.EditorColorRole;
import app.theme5.EditorEdgeSwitch;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the received value to {@link #action} together with the captured values;
 * {@link #kind} selects the argument position it takes.
 */
public final class EdgeInvoker implements Function1 {
    /** 0=received value is the third argument, otherwise the fourth */
    public final int kind;
    public EditorEdgeSwitch first;
    public EditorColorRole second;
    public Alignment2 third;
    public Function4 action;

    public EdgeInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object b) {
        switch (kind) {
        case 0: {
            Function4 action = this.action;
            EditorEdgeSwitch first = this.first;
            EditorColorRole second = this.second;
            Alignment2 third = this.third;
            Alignment2 menu = (Alignment2) b;
            // A null value throws NullPointerException before action runs.
            menu.getClass();
            // The received value goes third and the captured third value goes fourth. The default
            // branch swaps these two positions.
            action.invoke(first, second, menu, third);
            break;
        }
        default: {
            Function4 action = this.action;
            EditorEdgeSwitch first = this.first;
            EditorColorRole second = this.second;
            Alignment2 third = this.third;
            Alignment2 menu = (Alignment2) b;
            menu.getClass();
            action.invoke(first, second, third, menu);
            break;
        }
        }
        // Both branches return the shared unit value, and action's result is discarded.
        return Unit.INSTANCE;
    }
}
