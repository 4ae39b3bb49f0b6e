package app.launcher.nav;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import navigation.v_2;
import kotlin.jvm.functions.Function0;

/**
 * One class serves many call sites, and index picks the branch. The constructor leaves the fields
 * unset, so settings and dialogVisible must be assigned before invoke runs, or setValue throws
 * NullPointerException.
 */
public final class ResetSettingAction implements Function0 {
	public v_2 settings;
	public MutableState<Boolean> dialogVisible;
	// Selects which action this instance performs.
	public final int index;

	public ResetSettingAction(int index) {
		super();
		this.index = index;
	}

	@Override
	public Object invoke() {
		// Every branch hides the dialog first and only then calls on the controller.
		switch (index) {
			case 0 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "custom_theme");
			}
			case 1 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "theme_share");
			}
			case 2 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "back_button_shortcut");
			}
			case 3 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "monitor");
			}
			case 4 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "control_pad");
			}
			case 5 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "crash_logs");
			}
			case 6 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "volume_controls");
			}
			case 7 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "app_dock_settings");
			}
			// Indexes 8-12, 14-16, 18-22 and 24-26 all call c() with no key instead of v_2.b.
			case 8 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 9 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 10 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 11 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 12 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 13 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "app_search");
			}
			case 14 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 15 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 16 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			// Index 23 passes the same "rom_search" key.
			case 17 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "rom_search");
			}
			case 18 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 19 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 20 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 21 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 22 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 23 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "rom_search");
			}
			case 24 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 25 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 26 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				controller.c();
			}
			case 27 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "marquee_press_shortcut");
			}
			case 28 -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "esde_system_apps");
			}
			// Any unlisted index, including negatives and values above 28, lands here and passes
			// "konfetti_editor".
			default -> {
				v_2 controller = settings;
				dialogVisible.setValue(false);
				v_2.b(controller, "konfetti_editor");
			}
		}

		// The result is Unit.INSTANCE whichever branch ran.
		return Unit.INSTANCE;
	}
}
