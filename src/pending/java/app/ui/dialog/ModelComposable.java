/*
 * Calls a content-scale selector again with its saved state, onChange callback and change flags:
 * kind 0 uses BadgeComposables.contentScaleSelector, and every other kind uses
 * ArtChooserSheetKt.esdeContentScaleSelector. Only the first argument, the Composer, is used.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.model.ContentScale2;

import canvas.ui.ArtChooserSheetKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModelComposable implements Function2 {
   public ContentScale2 state;
   public Function1 onChange;
   /**
    * The $changed flags captured at the original call; bit 0 is forced on when the call is
    * replayed.
    */
   public int flags;
   public final int kind;

   public ModelComposable(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            BadgeComposables.contentScaleSelector(this.state, this.onChange, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         default:
            ArtChooserSheetKt.esdeContentScaleSelector(this.state, this.onChange, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
      }
      return Unit.INSTANCE;
   }
}
