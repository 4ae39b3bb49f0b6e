/*
 * Composable body that shows an "unavailable" message, padded by the theme's medium spacing. Kind
 * 0 shows the tools string and any other kind shows the utilities string. modifier must be set
 * before invoke. The first argument is the Composer and the second is the changed-flags Integer.
 */
package app.dranenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import brian.home.R;
import app.faq.UtilityComponents;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.launcher.JarnHelpers;
import app.utilities.PanelTexts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;

public final class UnavailableContent implements Function2 {
    public Modifier modifier;
    public final int kind;

    public UnavailableContent(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object a0, Object a1) {
                    switch (kind) {
        case 0: {
          Composer composer = (Composer) a0;
          int integer = ((Integer) a1).intValue();
          // The body always runs when the low two bits of the flags differ from 2. When they equal
          // 2, shouldExecute lets the composer decide, and a skip jumps to the group end.
          if (composer.shouldExecute((integer & 3) != 2, integer & 1)) {
              // Trace events are opened only while tracing is active, and each start is paired
              // with an end on the same condition, so the trace nesting stays balanced.
              if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-830787569, integer, -1, "org.example.calvivio.tools.ToolsUnavailable.<anonymous> (JarnDraneNorPanel.kt:89)");
              }
              UtilityComponents.styledText(StringResources_androidKt.stringResource(R.string.calvivio_tools_unavailable, composer, 0),
                      JarnHelpers.getTypography(composer, 0).body, JarnHelpers.getColors(composer, 0).secondaryText,
                      PaddingKt.padding_3ABfNKs(modifier, JarnHelpers.getSpacing(composer, 0).medium), 0, 0, composer, 0, 48);
              if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
              }
          } else {
              composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        } default: {
          Composer composer = (Composer) a0;
          int integer2 = ((Integer) a1).intValue();
          if (composer.shouldExecute((integer2 & 3) != 2, integer2 & 1)) {
              if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(3170, integer2, -1, "org.example.calvivio.utilities.UtilitiesUnavailable.<anonymous> (JarnUtilitiesPanel.kt:128)");
              }
              // The string is resolved first. Spacing is then read from JarnTheme.LocalDimens
              // inside its own nested trace pair, before the outer trace closes.
              String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_utilities_unavailable, composer, 0);
              if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1188060005, 0, -1, "org.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
              }
              Spacing spacing = (Spacing) composer.consume(JarnTheme.LocalDimens);
              if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
              }
              // messageText takes its arguments in a different order from styledText: the padded
              // modifier comes just before the text, which is last.
              PanelTexts.messageText(0, 0, composer, PaddingKt.padding_3ABfNKs(modifier, spacing.getMedium_D9Ej5fM()), stringResource);
              if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
              }
          } else {
              composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        } }
    }
}
