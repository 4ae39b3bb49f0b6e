/*
 * Single-argument callback that stores its value into one of four ScreenFlags states and returns
 * Unit.
 */
package brian.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.launcher4.ScreenFlags;

// Writes the given value into the ScreenFlags state picked by branch.
public final class StateSetterAction implements Function1 {

    /**
     * Must be assigned before invoke runs, because it is read on every call.
     */
    public ScreenFlags viewModel;
    public final int branch;
    public StateSetterAction(int branch) {this.branch = branch;}

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type of the chosen state, so a wrong type throws
        // ClassCastException: branch 0 takes a Float, 1 a Boolean, 2 an Integer, and any other
        // branch a Float.
        switch (this.branch) {
            case 0:
                this.viewModel.selectedItem.setValue((Float) obj);
                break;
            case 1:
                this.viewModel.isSoundOn.setValue((Boolean) obj);
                break;
            case 2:
                this.viewModel.pageIndex.setValue((Integer) obj);
                break;
            default:
                this.viewModel.fontScale.setValue((Float) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
