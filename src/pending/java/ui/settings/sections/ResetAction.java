/*
 * Chosen by kind, one URI setting in holder is set to null through AppUtils, and then
 * viewModel.refresh is called; holder and viewModel must be assigned before invoke, or it throws
 * NullPointerException.
 */
package ui.settings.sections;

import app.esde2.AppUtils;
import app.launcher.SettingsLoader;
import app.pritenex.ChooserViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** Clears one of the picked URI settings and refreshes. */
public final class ResetAction implements Function0 {
  public SettingsLoader holder;
  public ChooserViewModel viewModel;
  public final int kind;

  public ResetAction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Kind 0 is the logo, 1 video, 2 home background, 3 system background, 4 game background and 5
    // music; these numbers differ from UriPickerCallback's, where 0 is music, so kind values
    // cannot be shared between the two.
    switch (this.kind) {
      case 0:
        SettingsLoader holder = this.holder;
        AppUtils.setLogoUri(holder, (String) null);
        ChooserViewModel viewModel = this.viewModel;
        viewModel.refresh();
        break;
      case 1:
        SettingsLoader holder2 = this.holder;
        AppUtils.setVideoUri(holder2, (String) null);
        ChooserViewModel viewModel2 = this.viewModel;
        viewModel2.refresh();
        break;
      case 2:
        SettingsLoader holder3 = this.holder;
        AppUtils.setHomeBackgroundUri(holder3, (String) null);
        ChooserViewModel viewModel3 = this.viewModel;
        viewModel3.refresh();
        break;
      case 3:
        SettingsLoader holder4 = this.holder;
        AppUtils.setSystemBackgroundUri(holder4, (String) null);
        ChooserViewModel viewModel4 = this.viewModel;
        viewModel4.refresh();
        break;
      case 4:
        SettingsLoader holder5 = this.holder;
        AppUtils.setGameBackgroundUri(holder5, (String) null);
        ChooserViewModel viewModel5 = this.viewModel;
        viewModel5.refresh();
        break;
      case 5:
        SettingsLoader holder6 = this.holder;
        AppUtils.setMusicUri(holder6, (String) null);
        ChooserViewModel viewModel6 = this.viewModel;
        viewModel6.refresh();
        break;
      // Any other kind, negative ones included, clears the font URI.
      default:
        SettingsLoader holder7 = this.holder;
        AppUtils.setFontUri(holder7, (String) null);
        ChooserViewModel viewModel7 = this.viewModel;
        viewModel7.refresh();
        break;
    }
    return Unit.INSTANCE;
  }
}
