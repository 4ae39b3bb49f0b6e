/*
 * Restart lambda called with (Composer, changed) that calls one of four composables again, picked
 * by variant, with the captured $alpha, $fillAlpha and $modifier. Variant 0 calls
 * EditorBlock.render, 1 calls SystemsLoadingBadge, 2 calls seldeToMenuCard, and any other calls
 * JarnStepper. All fields must be filled before invoke.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.seldeto.SeldeToBoardKt;

import app.editor.JarnNavigationKt;

import ui.frontend.FrontendNavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallLambda implements Function2 {
   public int $alpha;
   public int $fillAlpha;
   public Modifier $modifier;
   public int $$changed;
   public final int variant;

   public ComposableCallLambda(int variant) {
      this.variant = variant;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // The low bit is ORed into the captured $$changed before
         // RecomposeScopeImplKt.updateChangedFlags, so a captured 4 is passed on as
         // updateChangedFlags(5); the other variants do the same.
         EditorBlock.render(this.$alpha, this.$fillAlpha, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
         break;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         FrontendNavHostKt.SystemsLoadingBadge(this.$alpha, this.$fillAlpha, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
         break;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         SeldeToBoardKt.seldeToMenuCard(this.$alpha, this.$fillAlpha, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
         break;
      }
      default: {
         Composer composer = (Composer)composerArg;
         JarnNavigationKt.JarnStepper(this.$alpha, this.$fillAlpha, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
      }
      }

      return Unit.INSTANCE;
   }
}
