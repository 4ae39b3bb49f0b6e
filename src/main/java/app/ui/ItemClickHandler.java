/*
 * Handles choosing an app: given an AppInfo, it assigns that app's package name to slot index in
 * owner and then closes callback. All four switch branches run the same steps, so caseIndex does
 * not change the outcome.
 */
package app.ui;

import app.launcher.model2.AppInfo;
import app.launcher4.AppearanceStores;
import app.scroll.HapticSelectionState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ItemClickHandler implements Function1 {
    public final int caseIndex;
    public AppearanceStores owner;
    public int index;
    public HapticSelectionState callback;

    /**
     * Sets caseIndex to 0 and leaves owner, index and callback as null and 0, so they must be
     * assigned through the public fields before invoke or it throws NullPointerException.
     */
    public ItemClickHandler() {
        this.caseIndex = 0;
    }

    public ItemClickHandler(AppearanceStores appearanceStores, int index, HapticSelectionState hapticSelectionState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = appearanceStores;
        this.index = index;
        this.callback = hapticSelectionState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0:
                AppInfo appInfo = (AppInfo) p1;
                // getClass() throws NullPointerException on a null argument, so a null app fails
                // before anything is assigned.
                appInfo.getClass();
                owner.assignApp(index, appInfo.getPackageName());
                // Runs only after assignApp returns, so if the assignment throws, the callback
                // stays open.
                callback.close();
                break;
            case 1:
                AppInfo appInfo2 = (AppInfo) p1;
                appInfo2.getClass();
                owner.assignApp(index, appInfo2.getPackageName());
                callback.close();
                break;
            case 2:
                AppInfo appInfo3 = (AppInfo) p1;
                appInfo3.getClass();
                owner.assignApp(index, appInfo3.getPackageName());
                callback.close();
                break;
            default:
                AppInfo appInfo4 = (AppInfo) p1;
                appInfo4.getClass();
                owner.assignApp(index, appInfo4.getPackageName());
                callback.close();
                break;
        }
        return Unit.INSTANCE;
    }
}
