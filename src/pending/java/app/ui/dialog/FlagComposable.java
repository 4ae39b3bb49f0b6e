/*
 * A restart callback for a header button. Called with the Composer as its first argument, it calls
 * HeaderButton for kind 0, or headerActionButton for any other kind, with the saved label,
 * selected, enabled and onClick. The second argument is ignored.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import canvas.ui.ArtChooserSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FlagComposable implements Function2 {
   public String label;
   public boolean selected;
   public boolean enabled;
   public Function0 onClick;
   public int flags;
   public final int kind;

   public FlagComposable(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            // Setting bit 0 forces the replayed call to recompose rather than skip, and
            // updateChangedFlags adapts the saved flags for the restart.
            AppSelectionDialogKt.HeaderButton(this.label, this.selected, this.enabled, this.onClick, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         default:
            ArtChooserSheetKt.headerActionButton(this.label, this.selected, this.enabled, this.onClick, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
      }
      return Unit.INSTANCE;
   }
}
