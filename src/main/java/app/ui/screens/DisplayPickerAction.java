package app.ui.screens;

import android.content.Context;

import app.launcher.ActionConsumer;
import app.launcher.ActionEvent;
import app.flow.AnimationStateKt;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds launch the same way. The no-argument constructor sets kind 1 and leaves enabled false
 * and resolver and context unset, so those fields must be assigned before invoke.
 */
public final class DisplayPickerAction implements Function1 {
    public final int kind;
    public boolean enabled;
    public ActionConsumer resolver;
    public Context context;

    public DisplayPickerAction() {
        this.kind = 1;
    }

    public DisplayPickerAction(boolean z, ActionConsumer actionConsumer, Context context) {
        this.kind = 0;
        this.enabled = z;
        this.resolver = actionConsumer;
        this.context = context;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
            {
                boolean z = this.enabled;
                ActionConsumer actionConsumer = this.resolver;
                Context context = this.context;
                AppInfo appInfo = (AppInfo) obj;
                // A null AppInfo throws here, before anything is launched.
                appInfo.getClass();
                String str = appInfo.getPackageName();
                // When disabled, the resolver is never consulted and the app opens on the current
                // display. When enabled, the resolver chooses by package name.
                ActionEvent actionEventResolve = z ? actionConsumer.resolve(str) : ActionEvent.CURRENT_DISPLAY;
                AnimationStateKt.launchApp(context, str, actionEventResolve, null);
                return Unit.INSTANCE;
            }
            default:
            {
                boolean z2 = this.enabled;
                ActionConsumer actionConsumer2 = this.resolver;
                Context context2 = this.context;
                AppInfo appInfo2 = (AppInfo) obj;
                appInfo2.getClass();
                String str2 = appInfo2.getPackageName();
                ActionEvent actionEventResolve2 = z2 ? actionConsumer2.resolve(str2) : ActionEvent.CURRENT_DISPLAY;
                AnimationStateKt.launchApp(context2, str2, actionEventResolve2, null);
                return Unit.INSTANCE;
            }
        }
    }
}
