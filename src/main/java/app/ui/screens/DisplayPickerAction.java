/*
 * Launches the app described by an AppInfo. When enabled is true, the target display comes from
 * asking the resolver about the package; otherwise it is CURRENT_DISPLAY. The result is handed to
 * launchApp with the stored context. The no-argument constructor leaves enabled false and both
 * resolver and context null, so its fields must be assigned before invoke if a real context is
 * needed.
 */
package app.ui.screens;

import android.content.Context;

import app.launcher.ActionConsumer;
import app.launcher.ActionEvent;
import app.flow.AnimationStateKt;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisplayPickerAction implements Function1 {
    /**
     * The no-argument constructor sets 1 and the full constructor sets 0; the two branches in
     * invoke perform the same steps.
     */
    public final int kind;
    public boolean enabled;
    public ActionConsumer resolver;
    public Context context;

    public DisplayPickerAction() {
        this.kind = 1;
    }

    public DisplayPickerAction(boolean enabled, ActionConsumer actionConsumer, Context context) {
        this.kind = 0;
        this.enabled = enabled;
        this.resolver = actionConsumer;
        this.context = context;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
            {
                boolean enabled = this.enabled;
                ActionConsumer actionConsumer = this.resolver;
                Context context = this.context;
                AppInfo appInfo = (AppInfo) obj;
                // Fails with NullPointerException on a null argument, before any launch work
                // starts.
                appInfo.getClass();
                String packageName = appInfo.getPackageName();
                // When enabled is false the resolver is not called, so it may be null in that
                // case.
                ActionEvent actionEventResolve = enabled ? actionConsumer.resolve(packageName) : ActionEvent.CURRENT_DISPLAY;
                AnimationStateKt.launchApp(context, packageName, actionEventResolve, null);
                return Unit.INSTANCE;
            }
            default:
            {
                boolean enabled = this.enabled;
                ActionConsumer actionConsumer2 = this.resolver;
                Context context2 = this.context;
                AppInfo appInfo2 = (AppInfo) obj;
                appInfo2.getClass();
                String packageName = appInfo2.getPackageName();
                // Same choice as the branch above: the resolver is consulted only when enabled,
                // otherwise the current display is used.
                ActionEvent actionEventResolve2 = enabled ? actionConsumer2.resolve(packageName) : ActionEvent.CURRENT_DISPLAY;
                AnimationStateKt.launchApp(context2, packageName, actionEventResolve2, null);
                return Unit.INSTANCE;
            }
        }
    }
}
