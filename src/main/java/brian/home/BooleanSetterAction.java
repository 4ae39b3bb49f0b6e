/*
 * Callback with no argument that writes the isOnboarded state of a ScreenFlags instance and
 * returns Unit.
 */
package brian.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.launcher4.ScreenFlags;

// Sets isOnboarded to true (branch 0) or false (any other branch).
public final class BooleanSetterAction implements Function0 {

    /**
     * Must be assigned before invoke runs, because it is read on every call.
     */
    public ScreenFlags viewModel;
    public final int branch;
    public BooleanSetterAction(int i) { this.branch = i; }
    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.viewModel.isOnboarded.setValue(Boolean.TRUE);
                break;
            default:
                this.viewModel.isOnboarded.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
