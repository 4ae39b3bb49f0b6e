/*
 * Renders the detail screen for one crash log inside ScreenScaffold, with a back-button slot that
 * receives onBack, a header built from the current Context and the log, and a body built from the
 * log. It follows the Compose restart-group protocol. It first works out dirty bits from changed,
 * and skips its body when every parameter is reported unchanged. Finally it registers a
 * ComposableSwitchLambda that holds the same arguments and changed flags for recomposition.
 */
package ui.crashlogs;

import app.talvivo.settings.ComposableContent;
import app.core.ComposableSwitchLambda;
import app.functions.Action0;
import app.model.CrashLog;
import app.theme.ThemeColors;
import app.ui.compose2.ScreenScaffoldKt;
import app.ui.shape.CornerShape;
import app.ui.shape.CornerShapes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.f_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import android.content.Context;

import java.lang.invoke.VarHandle;

public abstract class CrashLogDetailViewKt {
   public static final void CrashLogDetailView(CrashLog crashLog, Modifier modifier, Action0 onBack, Composer composer, int changed) {
      composer = composer.startRestartGroup(-759639047);
      int dirty;
      // crashLog's slot is bits 1 to 3. When the caller gave no information, the composer compares
      // crashLog: a change gives 4 and no change gives 2.
      if ((changed & 6) == 0) {
         dirty = composer.changed(crashLog) ? 4 : 2;
      } else {
         dirty = 0;
      }

      dirty |= changed;
      dirty |= 48;
      if ((changed & 384) == 0) {
         // onBack's slot is bits 7 to 9 and is compared by instance: a change gives 256 and no
         // change gives 128. The comparison is skipped when the caller already supplied these
         // bits.
         dirty |= composer.changedInstance(onBack) ? 256 : 128;
      }

      // The mask 147 keeps the force bit 0 and the no-change bits 2, 16 and 128, so the body is
      // skipped only when the result is exactly 146. For example, changed=0 with both crashLog and
      // onBack unchanged gives 2|48|128=178, and 178&147=146, so the body is skipped.
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         modifier = Modifier.Companion;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-759639047, dirty, -1, "com.example.home.ui.components.crashlogs.CrashLogDetailView (CrashLogDetailView.kt:41)");
         }

         Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         long cardColor = ThemeColors.getOledCardColor(composer);
         CornerShape shape = CornerShapes.allCorners(Dp.constructor_impl((float)16));
         ComposableContent backButton = new ComposableContent(1);
         backButton.callback = onBack;
         // Each fence publishes the fields captured by a block before that block is handed to the
         // composer.
         VarHandle.storeStoreFence();
         // rememberComposableLambda keeps one lambda object per fixed key across recompositions
         // and updates it with the new block, so the scaffold does not get a new instance each
         // time.
         ComposableLambda backButtonLambda = ComposableLambdaKt.rememberComposableLambda(-913906623, true, backButton, composer, 54);
         androidx.compose.runtime.e_2 header = new androidx.compose.runtime.e_2(4);
         header.c = context;
         header.d = crashLog;
         VarHandle.storeStoreFence();
         ComposableLambda headerLambda = ComposableLambdaKt.rememberComposableLambda(-60797627, true, header, composer, 54);
         f_2 body = new f_2(9);
         body.c = crashLog;
         VarHandle.storeStoreFence();
         ComposableLambda bodyLambda = ComposableLambdaKt.rememberComposableLambda(-1995004026, true, body, composer, 54);
         // dirty>>6&14 moves onBack's bits from slot 3 down to slot 1, which matches onBack as the
         // first scaffold argument. dirty<<3&896 moves bits 4 to 6 up to bits 7 to 9, which
         // matches the third argument. A fixed mask is then added.
         int flags = (dirty >> 6 & 14) | 1769520 | dirty << 3 & 896;
         ScreenScaffoldKt.ScreenScaffold(onBack, backButtonLambda, modifier, null, headerLambda, bodyLambda, shape, cardColor, 0L, 0L, 0L, 0.0F, null, composer, flags, 0, 15896);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When nothing relevant changed, the composer keeps the group emitted last time instead
         // of running the body.
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      // endRestartGroup returns null when there is no scope to restart, and then nothing is
      // registered.
      if (scope != null) {
         ComposableSwitchLambda restart = new ComposableSwitchLambda(6);
         restart.first = crashLog;
         restart.second = modifier;
         restart.third = onBack;
         // The caller's original changed flags are stored here, not dirty.
         restart.flags = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }
}
