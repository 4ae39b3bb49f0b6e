/*
 * Implements a no-argument Kotlin function whose behaviour is picked by the integer index fixed at
 * construction, so one class can serve as many different click handlers. Each call first sets the
 * shared dialogVisible state to false. It then either sends a route string to the NavController
 * held in settings or pops that controller's back stack. Both public fields are left null by the
 * constructor and must be assigned by the caller before invoke runs. Every call returns
 * Unit.INSTANCE, as Kotlin callers of Function0 expect.
 */
package app.launcher.nav;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;

public final class ResetSettingAction implements Function0 {
	/**
	 * Navigation target for every branch, read into a local once per call; if it is still null
	 * when invoke runs, the navigate or popBackStack call throws NullPointerException after the
	 * dialog has already been hidden.
	 */
	public NavController settings;
	/**
	 * Compose state set to false at the start of every branch; if it is null, invoke throws before
	 * any navigation happens.
	 */
	public MutableState<Boolean> dialogVisible;
	// Selects which action this instance performs.
	public final int index;

	/**
	 * Only stores the index; the two public fields stay null until set, so building an instance
	 * and invoking it at once fails.
	 */
	public ResetSettingAction(int index) {
		super();
		this.index = index;
	}

	@Override
	public Object invoke() {
		// Indexes 0-7, 13, 17, 23, 27 and 28 navigate to a route; index 3, for example, hides the
		// dialog and then navigates to "monitor".
		switch (index) {
			case 0 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("custom_theme");
			}
			case 1 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("theme_share");
			}
			case 2 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("back_button_shortcut");
			}
			case 3 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("monitor");
			}
			case 4 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("control_pad");
			}
			case 5 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("crash_logs");
			}
			case 6 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("volume_controls");
			}
			case 7 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("app_dock_settings");
			}
			// Indexes 8-12, 14-16, 18-22 and 24-26 all call popBackStack() with no key instead of NavController.navigate.
			case 8 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 9 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 10 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 11 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 12 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 13 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("app_search");
			}
			case 14 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 15 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 16 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 17 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("rom_search");
			}
			case 18 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 19 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 20 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 21 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 22 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 23 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				// Indexes 17 and 23 both lead to the "rom_search" route.
				controller.navigate("rom_search");
			}
			case 24 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 25 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 26 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.popBackStack();
			}
			case 27 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("marquee_press_shortcut");
			}
			case 28 -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("esde_system_apps");
			}
			// Catches every index outside 0-28, including negative ones, so an unexpected value
			// still hides the dialog and opens "konfetti_editor" rather than doing nothing.
			default -> {
				NavController controller = settings;
				dialogVisible.setValue(false);
				controller.navigate("konfetti_editor");
			}
		}

		// The result is Unit.INSTANCE whichever branch ran.
		return Unit.INSTANCE;
	}
}
