/*
 * Supplies the Ready row for the ROMS folder. When the flag is clear, it reads the current screen
 * configuration from the composition and gets a folder action for it. It then builds a row with
 * the "games-folder" key, a label, the action's label and run callback, a skip label and the flag
 * state's config; otherwise it returns null.
 */
package firstrun;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import brian.home.R;

import brirevan.helpers.HomeUtils;
import app.input.CompanionMode;
import app.input.JarnInputComposeKt;
import app.library5.FolderAction;

/**
 * Ready row for the optional ES-DE ROMS folder. Not shown while {@code esdeGranted.flag} is set.
 */
public final class EsdeRomsReadyRow implements ReadyRowContent {
  public static final EsdeRomsReadyRow instance = new EsdeRomsReadyRow();
  public @Override final ReadyRow row(FlagState esdeGranted, Composer $composer, int $changed) {
    // The replace group wraps both branches, so the composables called only when the row is shown
    // stay grouped; endReplaceGroup must run on every path.
    $composer.startReplaceGroup(-1741398447);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1741398447, $changed, -1, "com.example.calvivio.firstrun.JarnEsdeRomsReadyRow.row (JarnEsdeRomsReadyRow.kt:12)");
    }

    boolean flag = esdeGranted.flag;
    ReadyRow readyRow;
    if (flag) {
      readyRow = null;
    } else {
      CompanionMode config = (CompanionMode) $composer.consume(JarnInputComposeKt.LocalJarnScreen);
      FolderAction folder = HomeUtils.rememberFolderAction(config, $composer);
      readyRow = new ReadyRow(
        "games-folder",
        StringResources_androidKt.stringResource(R.string.calvivio_esde_roms_row, $composer, 0),
        false,
        HomeUtils.actionLabel(folder, $composer),
        folder.run,
        StringResources_androidKt.stringResource(R.string.calvivio_esde_roms_skip, $composer, 0),
        esdeGranted.config,
        0,
        null,
        384 << 1
      );
    }
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    $composer.endReplaceGroup();
    return readyRow;
  }
}
