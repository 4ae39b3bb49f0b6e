/*
 * Calls the held one-argument action with the held SystemTile and returns Unit, turning a tile
 * callback into a call that takes no arguments. Both lambdaId branches do the same.
 */
package ui.frontend;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NullaryLambda implements Function0 {
    public Function1 $action;
    public SystemTile $item;
    public final int lambdaId;

    public NullaryLambda(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public Object invoke() {
        switch (this.lambdaId) {
            case 0:
                this.$action.invoke(this.$item);
                break;
            default:
                this.$action.invoke(this.$item);
                break;
        }
        return Unit.INSTANCE;
    }
}
