/*
 * A callback that launches the app named by appInfo's package, either on its preferred display or
 * on the current one.
 */
package app.grid;

import android.content.Context;

import app.flow.AnimationStateKt;
import app.launcher.ActionConsumer;
import app.launcher.ActionEvent;
import app.model2.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchDisplayAction implements Function0 {
	public boolean usePreferredDisplay;
	public ActionConsumer displayManager;
	public AppInfo appInfo;
	public Context context;

	@Override
	public final Object invoke() {
		// When usePreferredDisplay is false the display manager is never consulted. Context and
		// appInfo must be set before invoke in either case.
		ActionEvent action = this.usePreferredDisplay
				? this.displayManager.resolve(this.appInfo.getPackageName())
				: ActionEvent.CURRENT_DISPLAY;
		AnimationStateKt.launchApp(
				this.context,
				this.appInfo.getPackageName(),
				action,
				null
		);
		return Unit.INSTANCE;
	}
}
