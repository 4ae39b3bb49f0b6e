/*
 * Two nested Compose lambdas that build the replay dialog. Variant 0 is the outer body: it wraps a
 * fresh variant-1 lambda, carrying the same state and visible, in LauncherTheme. Any other variant
 * is the inner body. It builds colors from the theme, remembers the click and back callbacks, and
 * shows ZenlaTroScreen in DragState.Replay mode.
 */
package app.zenlatro;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.feed.ThemeColors;
import app.theme.LauncherThemeKt;
import app.ui2.DefaultCallback;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZenlaTroReplayDialogLambda implements Function2 {
   public ZenlaTroContent state;
   public MutableTransitionState visible;
   public final int switching_field;

   public ZenlaTroReplayDialogLambda(int variant) {
      this.switching_field = variant;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.switching_field) {
      case 0: {
         ZenlaTroContent state = this.state;
         MutableTransitionState visible = this.visible;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Low bits of 2 make the first argument false and let the composer skip, while 0, 1 or 3
         // make it true.
         if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1405912225, changed, -1, "jr.brian.home.ui.zenlatro.ZenlaTroReplayDialog.<anonymous> (ZenlaTroHost.kt:135)");
            }

            ZenlaTroReplayDialogLambda content = new ZenlaTroReplayDialogLambda(1);
            content.state = state;
            content.visible = visible;
            VarHandle.storeStoreFence();
            // The key -1774845821 is the same one the inner body traces with.
            LauncherThemeKt.LauncherTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1774845821, true, content, composer, 54), composer, 6);
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         ZenlaTroContent state = this.state;
         MutableTransitionState visible = this.visible;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1774845821, changed, -1, "jr.brian.home.ui.zenlatro.ZenlaTroReplayDialog.<anonymous>.<anonymous> (ZenlaTroHost.kt:136)");
            }

            // Rebuilt each time this body runs from the current theme colors; ZenlaTroColors
            // compares by value, so an unchanged theme yields an equal object.
            ZenlaTroColors colors = new ZenlaTroColors(ThemeColors.primaryColor(composer), ThemeColors.backgroundColor(composer));
            // Remembered slots are read in a fixed order, onClick then onBack; reordering them or
            // making one conditional would hand each call the other's stored value.
            Object onClick = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if(onClick == companion.getEmpty()) {
               // Created the first time the slot is empty and reused afterwards.
               onClick = new DefaultCallback(8);
               composer.updateRememberedValue(onClick);
            }

            Function0 onClickAction = (Function0)onClick;
            boolean visibleChanged = composer.changedInstance(visible);
            Object onBack = composer.rememberedValue();
            // A new ResetFlagAction replaces the old one when a different visible instance
            // arrives, so back clears the current state.
            if(visibleChanged || onBack == companion.getEmpty()) {
               ResetFlagAction reset = new ResetFlagAction(0);
               onBack = reset;
               reset.visible = visible;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onBack);
            }

            // Invoking onBack sets visible's target to false; the modifier argument is passed as
            // null.
            ZenlaTroScreenKt.ZenlaTroScreen(196992, 16, composer, null, onClickAction, (Function0)onBack, colors, state, DragState.Replay);
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
