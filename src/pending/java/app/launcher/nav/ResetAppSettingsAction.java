package app.launcher.nav;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.launcher4.AppComponent;

import navigation.v_2;
import kotlin.jvm.functions.Function0;

/**
 * store, settings and dialogVisible must be assigned before invoke.
 */
public final class ResetAppSettingsAction implements Function0 {
	public AppComponent store;
	public v_2 settings;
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
				v_2 controller = settings;
				dialogVisible.setValue(false);
				component.resetSettings();
				controller.c();
			}
			// Any index other than 0 does the same reset and c() call, then also passes
			// "esde_settings" to v_2.b.
			default -> {
				AppComponent component = store;
				v_2 controller = settings;
				dialogVisible.setValue(false);
				component.resetSettings();
				controller.c();
				v_2.b(controller, "esde_settings");
			}
		}

		return Unit.INSTANCE;
	}
}
