/*
 * Forwards one callback argument to a HapticSelectionState by calling its open method. The variant
 * chosen at construction decides how the argument is checked and passed on. Every branch returns
 * Unit.INSTANCE, so callers see a Kotlin Unit-returning function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.launcher.model2.AppInfo;
import app.scroll.HapticSelectionState;

public final class EventForwarder
        implements Function1 {
    // Selects which lambda body runs
    public final int variant;
    public HapticSelectionState selectionState;

    /**
     * This constructor always binds variant 5, which treats the argument as an AppInfo.
     */
    public EventForwarder(HapticSelectionState hapticSelectionState) {
        this.variant = 5;
        this.selectionState = hapticSelectionState;
    }

    /**
     * Leaves selectionState null, so it must be assigned before invoke, because every branch calls
     * open on it.
     */
    public EventForwarder(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        HapticSelectionState hapticSelectionState = this.selectionState;
        switch (this.variant) {
            case 0:
                ((Integer) obj).intValue();
                hapticSelectionState.open((Integer) obj);
                break;
            case 1:
                AppInfo appInfo = (AppInfo) obj;
                // getClass acts as a null check, so a null AppInfo fails here rather than inside
                // open.
                appInfo.getClass();
                hapticSelectionState.open(appInfo);
                break;
            case 2:
                ((Integer) obj).intValue();
                hapticSelectionState.open((Integer) obj);
                break;
            case 3:
                ((Integer) obj).intValue();
                hapticSelectionState.open((Integer) obj);
                break;
            case 4:
                // The argument is ignored and open always receives null.
                hapticSelectionState.open(null);
                break;
            case 5:
                AppInfo appInfo1 = (AppInfo) obj;
                appInfo1.getClass();
                hapticSelectionState.open(appInfo1);
                break;
            case 6:
                AppInfo appInfo2 = (AppInfo) obj;
                appInfo2.getClass();
                hapticSelectionState.open(appInfo2);
                break;
            default:
                ((Integer) obj).intValue();
                hapticSelectionState.open((Integer) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
