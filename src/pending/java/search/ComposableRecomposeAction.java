/*
 * Serves as the restart callback that Compose invokes to redraw one of thirteen screen-level
 * composables, chosen by variant, each taking one int argument plus the composer and change mask.
 * Only the Composer from the first invoke argument is used; the second is ignored. The argument
 * and changed fields must be assigned before Compose calls invoke, since every branch reads them.
 */
package search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.seldeto.SeldeToBoardKt;
import app.datahost.RestorePreviewSheetKt;
import firstrun.FirstRunEsdeStepKt;
import firstrun.FirstRunScreenKt;
import firstrun.FirstRunStepsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.options.AppsDrawerKt;
import panel.InfoPanelKt;
import app.route.StageScreenKt;
import app.settings2.JarnEsdeImportStepsKt;
import app.settings2.SettingsRoute;
import systems.SystemsRouteKt;

public final class ComposableRecomposeAction implements Function2 {
   public final int variant;
   /**
    * Passed unchanged as the first parameter of whichever composable the variant selects.
    */
   public int argument;
   /**
    * Change mask of the original call; each branch ORs in 1 before handing it to
    * updateChangedFlags, setting bit 0, which Compose reads as a forced recomposition.
    */
   public int changed;

   public ComposableRecomposeAction(int i) {
      this.variant = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int i = this.variant;
      int argument = this.argument;
      int changed = this.changed;
      // Variants 0 to 11 each map to one composable; 12 and any other value, including negatives,
      // fall to FirstRunStepContent.
      switch (i) {
         case 0:
            // Each branch passes the same three values and only the target function differs, so a
            // new screen needs its own case with an unused variant number placed before default.
            SearchTabKt.SearchTab(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 1:
            JarnEsdeImportStepsKt.StepText(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 2:
            SettingsRoute.SettingsContent(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 3:
            InfoPanelKt.InfoPanel(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 4:
            SeldeToBoardKt.SeldeToBoard(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 5:
            RestorePreviewSheetKt.RestorePreviewSheet(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 6:
            AppsDrawerKt.appsDrawer(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 7:
            StageScreenKt.StageScreen(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 8:
            SystemsRouteKt.SystemsRoute(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 9:
            FirstRunEsdeStepKt.esdeStep(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 10:
            FirstRunScreenKt.practiceTabs(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         case 11:
            FirstRunStepsKt.FirstRunStepIndicator(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         default:
            FirstRunStepsKt.FirstRunStepContent(argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
      }
   }
}
