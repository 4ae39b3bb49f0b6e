/*
 * Re-invokes one of five settings composables with the flag, content lambda and action callback
 * held in its fields. The id picks the composable, and every id of 4 or above goes to
 * ESDEDisplaySection. The composer arrives as the first argument; the second argument is ignored
 * and the stored changedFlags are used instead. This is the Composer-plus-int shape Compose uses
 * to restart a composable from its recompose scope.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.canvas.CanvasAddSheetsKt;
import app.ui.settings2.BackButtonShortcutItemKt;
import app.ui.settings2.IconPackSelectorItemKt;
import ui.settings.sections.ESDEDisplaySectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposableLambda implements Function2 {
   /**
    * None of these fields is set by the constructor, so the creator must fill flag, content,
    * onAction and changedFlags before the first call.
    */
   public boolean flag;
   public Function1 content;
   public Function0 onAction;
   public int changedFlags;
   public final int id;

   public ForwardingComposableLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.id) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // OR-ing 1 sets the lowest changed bit, the same bit the composables in this package pass
         // to shouldExecute, so the re-run body is not skipped.
         SectionRenderer.SettingsToggle(this.flag, this.content, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         CanvasAddSheetsKt.SettingsSlider(this.flag, this.content, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         BackButtonShortcutItemKt.BackButtonShortcutItem(this.flag, this.content, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         IconPackSelectorItemKt.IconPackSelectorItem(this.flag, this.content, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ESDEDisplaySectionKt.ESDEDisplaySection(this.flag, this.content, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      }
      }

      return Unit.INSTANCE;
   }
}
