/*
 * Starts an app when invoked. It reads the package name from the stored AppInfo, lets the
 * ActionConsumer resolve a value for that package, and passes the context, the package name and
 * that value to AnimationStateKt.launchApp.
 */
package app.ui.compose;

import android.content.Context;
import app.model2.AppInfo;
import app.launcher.ActionConsumer;
import app.flow.AnimationStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged lambdas, selected by kind. */
public final class LaunchAction implements Function0 {
    public final int kind; public Context context; public AppInfo item; public ActionConsumer callback;
    /**
     * The three-argument constructor sets kind 0 and fills every field that invoke reads.
     */
    public LaunchAction(Context context, AppInfo item, ActionConsumer callback) {
        kind = 0;
        this.context = context;
        this.item = item;
        this.callback = callback;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: { final Context context = this.context;
        final AppInfo item = this.item;
        final ActionConsumer callback = this.callback;
        // The package name is read once and reused for both the resolve call and the launch, so
        // both see the same string.
        String packageName = item.getPackageName();
        AnimationStateKt.launchApp(context, packageName, callback.resolve(packageName)); return Unit.INSTANCE; }
            default: { final Context context = this.context;
        final AppInfo item = this.item;
        final ActionConsumer callback = this.callback;
        String packageName = item.getPackageName();
        AnimationStateKt.launchApp(context, packageName, callback.resolve(packageName)); return Unit.INSTANCE; }
        }
    }
    public LaunchAction() {
        kind = 1;
    }
}
