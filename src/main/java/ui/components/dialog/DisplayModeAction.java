/*
 * Launches the app in appInfo and then calls onDone. When useCurrentDisplay is true, the launch
 * event comes from preferences.resolve for the package. When it is false, the event is
 * ActionEvent.CURRENT_DISPLAY.
 */
package ui.components.dialog;

import android.content.Context;

import app.flow.AnimationStateKt;
import app.launcher.ActionConsumer;
import app.launcher.ActionEvent;
import app.model2.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisplayModeAction implements Function0 {
    public Context context;
    public AppInfo appInfo;
    public Function0 onDone;
    public boolean useCurrentDisplay;
    public ActionConsumer preferences;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppInfo info = this.appInfo;
        boolean z = this.useCurrentDisplay;
        ActionConsumer playlistStore = this.preferences;
        // preferences is read only on the true branch, so it may stay null when useCurrentDisplay
        // is false.
        ActionEvent event = z ? playlistStore.resolve(info.getPackageName()) : ActionEvent.CURRENT_DISPLAY;
        AnimationStateKt.launchApp(this.context, info.getPackageName(), event, null);
        // If launchApp throws, onDone is not called.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
