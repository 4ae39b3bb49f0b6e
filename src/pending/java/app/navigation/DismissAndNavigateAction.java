package app.navigation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import nav.ContentTypography;

/**
 * This dismiss callback is chosen by type. Every branch sets showDialog to false, then either
 * navigates to a fixed route or goes back.
 */
public final class DismissAndNavigateAction implements Function0 {

  public final int type;
  public ContentTypography navigator;
  public MutableState showDialog;

  /**
   * Only type is set here. The caller assigns navigator and showDialog before invoke, and
   * showDialog must be non-null for every type.
   */
  public DismissAndNavigateAction(int type) {
    this.type = type;
  }

  @Override
  public final Object invoke() {
    // Routed types are 0 crash_logs, 1 volume_controls, 2 app_dock_settings, 9 app_search, 22
    // marquee_press_shortcut, 23 esde_system_apps, 24 konfetti_editor and 25 landatro.
    switch (type) {
      case 0:
        ContentTypography navigator = this.navigator;
        // Hiding always comes before navigating, so the dialog state is already false when the
        // destination changes.
        showDialog.setValue(Boolean.FALSE);
        ContentTypography.navigate(navigator, "crash_logs");
        break;
      case 1:
        ContentTypography navigator2 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        ContentTypography.navigate(navigator2, "volume_controls");
        break;
      case 2:
        ContentTypography navigator3 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        ContentTypography.navigate(navigator3, "app_dock_settings");
        break;
      case 3:
        ContentTypography navigator4 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        // Types without a route string all go back the same way. Only the routed types differ from
        // each other.
        navigator4.goBack();
        break;
      case 4:
        ContentTypography navigator5 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        // Types 4, 13 and 26 all lead to rom_search.
        ContentTypography.navigate(navigator5, "rom_search");
        break;
      case 5:
        ContentTypography navigator6 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator6.goBack();
        break;
      case 6:
        ContentTypography navigator7 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator7.goBack();
        break;
      case 7:
        ContentTypography navigator8 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator8.goBack();
        break;
      case 8:
        ContentTypography navigator9 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator9.goBack();
        break;
      case 9:
        ContentTypography navigator10 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        ContentTypography.navigate(navigator10, "app_search");
        break;
      case 10:
        ContentTypography navigator11 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator11.goBack();
        break;
      case 11:
        ContentTypography navigator12 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator12.goBack();
        break;
      case 12:
        ContentTypography navigator13 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator13.goBack();
        break;
      case 13:
        ContentTypography navigator14 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        ContentTypography.navigate(navigator14, "rom_search");
        break;
      case 14:
        ContentTypography navigator15 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator15.goBack();
        break;
      case 15:
        ContentTypography navigator16 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator16.goBack();
        break;
      case 16:
        ContentTypography navigator17 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator17.goBack();
        break;
      case 17:
        ContentTypography navigator18 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator18.goBack();
        break;
      case 18:
        ContentTypography navigator19 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator19.goBack();
        break;
      case 19:
        ContentTypography navigator20 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator20.goBack();
        break;
      case 20:
        ContentTypography navigator21 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator21.goBack();
        break;
      case 21:
        ContentTypography navigator22 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator22.goBack();
        break;
      case 22:
        ContentTypography navigator23 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        ContentTypography.navigate(navigator23, "marquee_press_shortcut");
        break;
      case 23:
        ContentTypography navigator24 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        ContentTypography.navigate(navigator24, "esde_system_apps");
        break;
      case 24:
        ContentTypography navigator25 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        ContentTypography.navigate(navigator25, "konfetti_editor");
        break;
      case 25:
        ContentTypography navigator26 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        ContentTypography.navigate(navigator26, "landatro");
        break;
      case 26:
        ContentTypography navigator27 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        ContentTypography.navigate(navigator27, "rom_search");
        break;
      case 27:
        ContentTypography navigator28 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator28.goBack();
        break;
      case 28:
        ContentTypography navigator29 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator29.goBack();
        break;
      // Any type above 28 goes back here, including the 29 used for the FAQ screen.
      default:
        ContentTypography navigator30 = this.navigator;
        showDialog.setValue(Boolean.FALSE);
        navigator30.goBack();
        break;
    }
    return Unit.INSTANCE;
  }
}
