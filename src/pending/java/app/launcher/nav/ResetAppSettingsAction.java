package app.launcher.nav;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.launcher4.AppComponent;

import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;

/**
 * store, settings and dialogVisible must be assigned before invoke.
 */
public final class ResetAppSettingsAction implements Function0 {
	public AppComponent store;
	public NavController settings;
	public MutableState<Boolean> dialogVisible;
	// Selects which action this instance performs.
	public final int index;

	public ResetAppSettingsAction(int index) {
		super();
		this.index = index;
	}

	@Override
	public Object invoke() {
		switch (index) {
			case 0 -> {
				AppComponent component = store;
				NavController controller = settings;
				dialogVisible.setValue(false);
				component.resetSettings();
				controller.popBackStack();
			}
			// Any index other than 0 does the same reset and popBackStack() call, then also passes
			// "esde_settings" to NavController.navigate.
			default -> {
				AppComponent component = store;
				NavController controller = settings;
				dialogVisible.setValue(false);
				component.resetSettings();
				controller.popBackStack();
				controller.navigate("esde_settings");
			}
		}

		return Unit.INSTANCE;
	}
}
