/*
 * Handles a picked Uri for one of five settings chosen by kind: 0 music, 1 system background, 2
 * font, 3 logo and any other kind video. A non-null Uri gets a persisted grant, is stored in its
 * string form through the matching AppUtils setter, and then viewModel.refresh runs; a null Uri
 * changes nothing and skips the refresh. context, holder and viewModel must be assigned before a
 * non-null Uri arrives.
 */
package ui.settings.sections;

import android.content.Context;
import android.net.Uri;

import app.esde2.AppUtils;
import app.pritenex.ChooserViewModel;
import app.launcher.SettingsLoader;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Receives a picked document URI, keeps read access to it, stores it in the matching setting
 * and refreshes.
 */
public final class UriPickerCallback implements Function1 {
  public Context context;
  public SettingsLoader holder;
  public ChooserViewModel viewModel;
  public final int kind;

  public UriPickerCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj) {
    // The kind numbers differ from ResetAction's, where 0 is the logo, so one kind value does not
    // name the same setting in both.
    switch (this.kind) {
      case 0:
        Uri muToRom = (Uri) obj;
        if(muToRom != null) {
          Context context = this.context;
          // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION; if the Uri carries no persistable
          // grant this call throws SecurityException, and the setting is then left unchanged and
          // no refresh runs.
          context.getContentResolver().takePersistableUriPermission(muToRom, 1);
          String uri = muToRom.toString();
          SettingsLoader holder = this.holder;
          AppUtils.setMusicUri(holder, uri);
          ChooserViewModel viewModel = this.viewModel;
          viewModel.refresh();
        }
        return Unit.INSTANCE;
      case 1:
        Uri uri2 = (Uri) obj;
        if(uri2 != null) {
          Context context = this.context;
          context.getContentResolver().takePersistableUriPermission(uri2, 1);
          String uri = uri2.toString();
          SettingsLoader holder = this.holder;
          AppUtils.setSystemBackgroundUri(holder, uri);
          ChooserViewModel viewModel = this.viewModel;
          viewModel.refresh();
        }
        return Unit.INSTANCE;
      case 2:
        Uri uri3 = (Uri) obj;
        if(uri3 != null) {
          Context context = this.context;
          context.getContentResolver().takePersistableUriPermission(uri3, 1);
          String uri = uri3.toString();
          SettingsLoader holder = this.holder;
          AppUtils.setFontUri(holder, uri);
          ChooserViewModel viewModel = this.viewModel;
          viewModel.refresh();
        }
        return Unit.INSTANCE;
      case 3:
        Uri uri4 = (Uri) obj;
        if(uri4 != null) {
          Context context = this.context;
          context.getContentResolver().takePersistableUriPermission(uri4, 1);
          String uri = uri4.toString();
          SettingsLoader holder = this.holder;
          AppUtils.setLogoUri(holder, uri);
          ChooserViewModel viewModel = this.viewModel;
          viewModel.refresh();
        }
        return Unit.INSTANCE;
      // Any kind outside 0 to 3 stores the video URI.
      default:
        Uri uri5 = (Uri) obj;
        if(uri5 != null) {
          Context context = this.context;
          context.getContentResolver().takePersistableUriPermission(uri5, 1);
          String uri = uri5.toString();
          SettingsLoader holder = this.holder;
          AppUtils.setVideoUri(holder, uri);
          ChooserViewModel viewModel = this.viewModel;
          viewModel.refresh();
        }
        return Unit.INSTANCE;
    }
  }
}
