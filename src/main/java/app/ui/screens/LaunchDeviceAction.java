/*
 * Launches the app of the stored AppInfo when invoked, asking displayMode where to run it;
 * context, device and displayMode must all be set before invoke, since each is dereferenced or
 * passed on unguarded.
 */
package app.ui.screens;

import android.content.Context;

import app.flow.AnimationStateKt;
import app.launcher.ActionConsumer;
import app.model2.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchDeviceAction implements Function0 {
    public Context context;
    public AppInfo device;
    public ActionConsumer displayMode;
    // Selects which action this instance performs.
    public final int variant;

    public LaunchDeviceAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Both variants run the same steps: read the package name once, resolve a display target
        // for it, then pass context, package and target to launchApp and return Unit.
        switch (variant) {
            case 0:
                {
                    Context context = this.context;
                    String packageName = device.getPackageName();
                    AnimationStateKt.launchApp(context, packageName, displayMode.resolve(packageName));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = this.context;
                    String packageName = device.getPackageName();
                    AnimationStateKt.launchApp(context, packageName, displayMode.resolve(packageName));
                    return Unit.INSTANCE;
                }
        }
    }
}
