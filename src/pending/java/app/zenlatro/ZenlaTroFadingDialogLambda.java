/*
 * Two Compose lambdas behind zenlaTroFadingDialog, picked by switching_field. Variant 0 is the
 * content body: it fades the supplied content in and out with AnimatedVisibility driven by
 * visible, using this.changed as the fade length in milliseconds. Any other variant is the restart
 * lambda that replays zenlaTroFadingDialog itself.
 */
package app.zenlatro;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas2.SectionContentLambda;
import app.shell.util.ScreenHelpers;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.animation.EnterExitTransitionKt;

import androidx.compose.animation.core.AnimationSpecKt;

public final class ZenlaTroFadingDialogLambda implements Function2 {
   /**
    * Variant 0 reads it as a duration in milliseconds and the other variant as a changed bitmask;
    * for example, 300 gives a 300 ms fade both ways in variant 0.
    */
   public int changed;
   public Function2 content;
   public MutableTransitionState visible;
   public final int switching_field;

   public ZenlaTroFadingDialogLambda(int variant) {
      this.switching_field = variant;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.switching_field;
      Unit result;
      switch(variant) {
      case 0: {
         MutableTransitionState visible = this.visible;
         int durationMillis = this.changed;
         Function2 content = this.content;
         Composer composer = (Composer)composerArg;
         int changedFlags = (Integer)changedArg;
         boolean shouldRun;
         // Only low bits equal to 2 make shouldRun false: flags 2 or 6 give false, while 0, 1 or 3
         // give true. When shouldExecute declines, skipToGroupEnd keeps the previous output.
         if((changedFlags & 3) != 2) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         if(composer.shouldExecute(shouldRun, changedFlags & 1)) {
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1621282738, changedFlags, -1, "jr.brian.home.ui.zenlatro.ZenlaTroFadingDialog.<anonymous> (ZenlaTroHost.kt:156)");
            }

            // Only the duration is supplied, so tween's delay and easing and the fade's start
            // alpha keep their defaults; the exit uses the same duration.
            EnterTransition enter = EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween$default(durationMillis, 0, null, 6, null), 0.0f, 2, null);
            ExitTransition exit = EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween$default(durationMillis, 0, null, 6, null), 0.0f, 2, null);
            SectionContentLambda sectionContent = new SectionContentLambda(5);
            sectionContent.content = content;
            // Orders the content field write before the wrapper is handed to
            // rememberComposableLambda.
            VarHandle.storeStoreFence();
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, enter, exit, null, ComposableLambdaKt.rememberComposableLambda(1316167462, true, sectionContent, composer, 54), composer, 196608, 18);
            // The trace end pairs with the start above and runs only while tracing is on.
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         result = Unit.INSTANCE;
         break;
      }
      default: {
         MutableTransitionState visible = this.visible;
         Function2 content = this.content;
         int changed = this.changed;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // Restart path: bit 0 forces zenlaTroFadingDialog to recompose with the captured values;
         // the incoming changed argument is unused.
         ScreenHelpers.zenlaTroFadingDialog(visible, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         result = Unit.INSTANCE;
      }
      }

      return result;
   }
}
