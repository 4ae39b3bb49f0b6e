/*
 * Handles the pick of an app from a list: the chosen AppInfo's package name is written into the
 * filter controller at the fixed slot given at construction, then the handle state is dismissed;
 * all kind values do the same.
 */
package app.ui.screens;

import app.launcher.AppFilterController;
import app.model2.AppInfo;
import app.display.HandleState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FeedSelectCallback implements Function1 {
    public final int kind;
    public final AppFilterController repository;
    public final int index;
    public final HandleState tracker;

    public FeedSelectCallback(AppFilterController appFilterController, int i, HandleState handleState, int i2) {
        this.kind = i2;
        this.repository = appFilterController;
        this.index = i;
        this.tracker = handleState;
    }

    @Override
    public final Object invoke(Object value) {
        AppInfo appInfo = (AppInfo) value;
        // setItem runs before dismiss in every branch; a value that is not an AppInfo throws
        // ClassCastException at the cast above, before anything is written.
        switch (kind) {
            case 0:
                this.repository.setItem(index, appInfo.getPackageName());
                tracker.dismiss();
                break;
            case 1:
                this.repository.setItem(index, appInfo.getPackageName());
                tracker.dismiss();
                break;
            default:
                this.repository.setItem(index, appInfo.getPackageName());
                tracker.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
