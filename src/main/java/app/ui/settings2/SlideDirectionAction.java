/*
 * Sets the app drawer button's swipe direction when invoked: kind 0 selects LEFT and every other
 * kind selects RIGHT. slider must hold the AppDrawerFabSettings before invoke. Nothing is read
 * first, so repeated calls just apply the same direction again.
 */
package app.ui.settings2;

import app.launcher4.AppDrawerFabSettings;
import app.launcher4.SwipeDirection;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SlideDirectionAction implements Function0 {
    public final int kind;
    public AppDrawerFabSettings slider;

    public SlideDirectionAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AppDrawerFabSettings appDrawerFabSettings = this.slider;
        switch (i) {
            case 0:
                appDrawerFabSettings.setSwipeDirection(SwipeDirection.LEFT);
                break;
            default:
                appDrawerFabSettings.setSwipeDirection(SwipeDirection.RIGHT);
                break;
        }
        return Unit.INSTANCE;
    }
}
