/*
 * Runs the action assigned to the back-button shortcut, but only while drawerOpen holds true;
 * otherwise invoke returns Unit with no effect. The BackButtonShortcut in pendingAction picks the
 * branch: some values raise one of the actionFlag states, some navigate to a fixed route, one
 * opens menuController's menu, and one shows selectedValue. Every field is public and must be set
 * before invoke.
 */
package app.navigation;

import kotlin.NoWhenBranchMatchedException;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.flow.AnimationStateKt;
import app.home.AppsSortOrder;
import app.launcher.ActionConsumer;
import app.model.BackButtonShortcut;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

@SuppressWarnings("unchecked")
public final class MenuActionHandler implements Function0 {
	public NavController navController;
	public AppsSortOrder menuController;
	public State drawerOpen;
	public State pendingAction;
	public MutableState actionFlag0;
	public MutableState actionFlag2;
	public MutableState actionFlag5;
	public MutableState actionFlag6;
	public MutableState actionFlag7;
	public MutableState actionFlag8;
	public State selectedValue;
	public Context context;
	public ActionConsumer resolver;

	@Override
	public final Object invoke() {
		// The value is cast to Boolean and unboxed, so a state holding null throws
		// NullPointerException.
		if ((Boolean) drawerOpen.getValue()) {
			// Dispatch is by ordinal, so reordering the BackButtonShortcut constants changes which
			// branch runs.
			switch (((BackButtonShortcut) pendingAction.getValue()).ordinal()) {
				case 0: {
					// This handler only ever sets these flags to true; nothing here clears them.
					actionFlag0.setValue(true);
					break;
				}
				case 1: {
					navController.navigate("settings");
					break;
				}
				case 2: {
					actionFlag2.setValue(true);
					break;
				}
				case 3: {
					navController.navigate("rom_search");
					break;
				}
				case 4: {
					menuController.openMenu();
					break;
				}
				case 5: {
					actionFlag5.setValue(true);
					break;
				}
				case 6: {
					actionFlag6.setValue(true);
					break;
				}
				case 7: {
					actionFlag7.setValue(true);
					break;
				}
				case 8: {
					actionFlag8.setValue(true);
					break;
				}
				case 9: {
					navController.navigate("volume_controls");
					break;
				}
				case 10: {
					navController.navigate("recent_apps");
					break;
				}
				case 11: {
					// A null selectedValue skips show; otherwise the string and resolver's result
					// for it go to AnimationStateKt.show, with null as the last argument.
					String valueString = (String) selectedValue.getValue();

					if (valueString != null) {
						AnimationStateKt.show(context, valueString, resolver.resolve(valueString), null);
					}
					break;
				}
				default: {
					// Unmatched ordinals throw NoWhenBranchMatchedException rather than returning Unit.
					throw new NoWhenBranchMatchedException();
				}
			}
		}
		return Unit.INSTANCE;
	}
}
