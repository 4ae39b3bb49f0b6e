/*
 * Content lambda for a folder sheet. When composition must run, it copies its five captured fields
 * into a new ContentLambda and hands that, remembered as a composable lambda, to
 * CanvasFolderSheets.folderSheetColumn; otherwise it skips to the end of the group.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import ui.ContentLambda;

public final class CanvasFolderSheetContent implements Function3 {
   public Function0 onDismiss;
   public FocusRequester focusRequester;
   public boolean enabled;
   public Function1 onChange;
   public CanvasFolder state;

   @Override
   public Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // When the masked flags equal 16 and nothing forces a run, shouldExecute may skip the body.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1416085484, changed, -1, "com.example.calvivio.canvas.CanvasFolderBackgroundSheet.<anonymous> (CanvasFolderSheets.kt:147)");
         }

         ContentLambda content = new ContentLambda(4);
         content.onDismiss = this.onDismiss;
         content.focusRequester = this.focusRequester;
         content.enabled = this.enabled;
         content.onChange = this.onChange;
         content.state = this.state;
         // The fence orders the field writes above before the lambda is published to the composer,
         // so it is never seen half filled.
         VarHandle.storeStoreFence();
         CanvasFolderSheets.folderSheetColumn(composer, 6, ComposableLambdaKt.rememberComposableLambda(-1984018384, true, content, composer, 54));
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
