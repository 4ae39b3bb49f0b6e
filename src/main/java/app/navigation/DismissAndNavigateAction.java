/*
 * Function0 callback that closes a dialog and then moves the navigation stack, with the move
 * picked by the type fixed at construction. Every branch first writes false into showDialog, then
 * either navigates to a named route or pops the back stack. Types that name no route pop, and so
 * does the default branch, reached by 29, any larger value or any negative value. Callers build it
 * with a type, assign navigator and showDialog, and hand it to a screen as a plain callback, as
 * ScreenContentLambda does.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class DismissAndNavigateAction implements Function0 {

  /**
   * Set at construction and never changed. Values 0 to 28 have their own branch and all others
   * share the default.
   */
  public final int type;
  /**
   * The constructor does not set this. It must be assigned before invoke, because every branch
   * passes it to navigate or calls popBackStack on it.
   */
  public NavHostController navigator;
  /**
   * The constructor also leaves this unset. Each branch writes false to it before navigating, so a
   * null value fails before any navigation happens.
   */
  public MutableState showDialog;

  public DismissAndNavigateAction(int type) {
    this.type = type;
  }

  /**
   * Nothing is recorded between calls, so invoking the same instance twice hides the dialog twice
   * and navigates or pops twice.
   */
  @Override
  public final Object invoke() {
    // Routed types are 0 crash_logs, 1 volume_controls, 2 app_dock_settings, 9 app_search, 22
    // marquee_press_shortcut, 23 esde_system_apps, 24 konfetti_editor and 25 landatro.
    switch (type) {
      case 0:
        NavHostController navigator = this.navigator;
        // In every branch showDialog is cleared before the navigation call, so the dialog state is
        // already false when the destination changes.
        showDialog.setValue(Boolean.FALSE);
        // The bitmask 6 sets bits 1 and 2. These mark the second and third parameters, the two
        // nulls after the route, as omitted so they take their default values, and the route
        // string is the only real argument.
        NavController.navigate$default(navigator, "crash_logs", null, null, 6, null);
        break;
      case 1:
        NavHostController navigator2 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        NavController.navigate$default(navigator2, "volume_controls", null, null, 6, null);
        break;
      case 2:
        NavHostController navigator3 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        NavController.navigate$default(navigator3, "app_dock_settings", null, null, 6, null);
        break;
      case 3:
        NavHostController navigator4 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        // Types that name no route land here. popBackStack removes the top destination, and its
        // boolean result, false when nothing was popped, is discarded.
        navigator4.popBackStack();
        break;
      case 4:
        NavHostController navigator5 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        // Types 4, 13 and 26 all open the rom_search route.
        NavController.navigate$default(navigator5, "rom_search", null, null, 6, null);
        break;
      case 5:
        NavHostController navigator6 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator6.popBackStack();
        break;
      case 6:
        NavHostController navigator7 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator7.popBackStack();
        break;
      case 7:
        NavHostController navigator8 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator8.popBackStack();
        break;
      case 8:
        NavHostController navigator9 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator9.popBackStack();
        break;
      case 9:
        NavHostController navigator10 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        NavController.navigate$default(navigator10, "app_search", null, null, 6, null);
        break;
      case 10:
        NavHostController navigator11 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator11.popBackStack();
        break;
      case 11:
        NavHostController navigator12 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator12.popBackStack();
        break;
      case 12:
        NavHostController navigator13 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator13.popBackStack();
        break;
      case 13:
        NavHostController navigator14 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        NavController.navigate$default(navigator14, "rom_search", null, null, 6, null);
        break;
      case 14:
        NavHostController navigator15 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator15.popBackStack();
        break;
      case 15:
        NavHostController navigator16 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator16.popBackStack();
        break;
      case 16:
        NavHostController navigator17 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator17.popBackStack();
        break;
      case 17:
        NavHostController navigator18 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator18.popBackStack();
        break;
      case 18:
        NavHostController navigator19 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator19.popBackStack();
        break;
      case 19:
        NavHostController navigator20 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator20.popBackStack();
        break;
      case 20:
        NavHostController navigator21 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator21.popBackStack();
        break;
      case 21:
        NavHostController navigator22 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator22.popBackStack();
        break;
      case 22:
        NavHostController navigator23 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        NavController.navigate$default(navigator23, "marquee_press_shortcut", null, null, 6, null);
        break;
      case 23:
        NavHostController navigator24 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        NavController.navigate$default(navigator24, "esde_system_apps", null, null, 6, null);
        break;
      case 24:
        NavHostController navigator25 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        NavController.navigate$default(navigator25, "konfetti_editor", null, null, 6, null);
        break;
      case 25:
        NavHostController navigator26 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        NavController.navigate$default(navigator26, "landatro", null, null, 6, null);
        break;
      case 26:
        NavHostController navigator27 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        NavController.navigate$default(navigator27, "rom_search", null, null, 6, null);
        break;
      case 27:
        NavHostController navigator28 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator28.popBackStack();
        break;
      case 28:
        NavHostController navigator29 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator29.popBackStack();
        break;
      // Reached by type 29, any larger value and any negative value. ScreenContentLambda builds
      // type 29 for its fallback screen, so that path pops.
      default:
        NavHostController navigator30 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator30.popBackStack();
        break;
    }
    // Unit.INSTANCE is returned because a Function0 must yield a value even when it only has side
    // effects.
    return Unit.INSTANCE;
  }
}
