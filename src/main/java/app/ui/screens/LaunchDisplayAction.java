/*
 * Launches the stored app on a display chosen at invoke time: when useDualScreen is set the target
 * comes from displayMode for the app's package, otherwise the current display is used. Fields are
 * read at each call, so they must be set before invoking.
 */
package app.ui.screens;

import android.content.Context;

import app.flow.AnimationStateKt;
import app.launcher.ActionConsumer;
import app.launcher.ActionEvent;
import app.model2.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchDisplayAction implements Function0 {
    public boolean useDualScreen;
    public ActionConsumer displayMode;
    public AppInfo device;
    public Context context;
    // Selects which action this instance performs.
    public final int variant;

    public LaunchDisplayAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    AppInfo device = this.device;
                    // With useDualScreen false displayMode is never touched and may be null; with
                    // it true, a null displayMode or device throws NullPointerException.
                    ActionEvent displayTarget = useDualScreen ? displayMode.resolve(device.getPackageName()) : ActionEvent.CURRENT_DISPLAY;
                    // Both variants pass null as the fourth argument.
                    AnimationStateKt.launchApp(context, device.getPackageName(), displayTarget, null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AppInfo device = this.device;
                    ActionEvent displayTarget = useDualScreen ? displayMode.resolve(device.getPackageName()) : ActionEvent.CURRENT_DISPLAY;
                    AnimationStateKt.launchApp(context, device.getPackageName(), displayTarget, null);
                    return Unit.INSTANCE;
                }
        }
    }
}
