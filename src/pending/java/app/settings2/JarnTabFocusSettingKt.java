/*
 * Renders the tab-focus setting. JarnTabFocusGroup looks up a settings store for the current
 * Android context, turns its tile-settings flow into Compose state, and passes both to a
 * composable lambda shown inside SettingsGroup under the tab-focus group title. JarnTabFocusRow
 * draws one value row whose value text and hint are picked from the ordinal of a TabFocus
 * constant, and the row uses the given click callback. Both functions follow the Compose
 * restart-group protocol. Each skips its body when its change flags show nothing new. On exit,
 * each registers a lambda that carries its inputs and the incoming flags, so the runtime can
 * compose it again.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import app.editor.JarnRowsKt;
import brirevan.helpers.HomeUtils;
import brian.home.R;
import app.settings3.TabFocus;
import app.settings3.SettingsStore;
import app.ui.ComposeLambda;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;

public abstract class JarnTabFocusSettingKt {
   public static final void JarnTabFocusGroup(Composer composer, int changed) {
      Composer restarted = composer.startRestartGroup(56701280);
      ScopeUpdateScope scope;
      SettingsScreenLambda restartLambda;
      if (restarted.shouldExecute(changed != 0, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(56701280, changed, -1, "jr.brian.calvivio.settings.JarnTabFocusGroup (JarnTabFocusSetting.kt:46)");
         }

         Context context = restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         boolean contextChanged = restarted.changed(context);
         Object remembered = restarted.rememberedValue();
         // The store is remembered per context. It is looked up again only on first composition,
         // when the slot is empty, or when the LocalContext value differs from the last one. A
         // stable context keeps reusing the cached instance.
         if (contextChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = HomeUtils.getJarnLookStore(context);
            restarted.updateRememberedValue(remembered);
         }

         SettingsStore store = (SettingsStore)remembered;
         // Without a store there is nothing to show; end the group early.
         if (store == null) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            // The early exit still closes the restart group and registers a restart lambda.
            // Compose requires every startRestartGroup to be balanced by endRestartGroup, and the
            // registration lets this scope be composed again later.
            scope = restarted.endRestartGroup();
            if (scope != null) {
               restartLambda = new SettingsScreenLambda(18);
               restartLambda.changed = changed;
               // The fence orders the write of changed before the lambda is handed to the scope.
               // Any thread that later reads the published lambda sees the field already set.
               VarHandle.storeStoreFence();
               scope.updateScope(restartLambda);
               return;
            }
            return;
         }

         // collectAsState subscribes to the store's tile-settings flow. Each new value updates
         // this State, which invalidates the readers of the content lambda.
         State state = SnapshotStateKt.collectAsState(store.getTileSettings(), null, restarted, 0, 1);
         // The content lambda captures the store and the collected state. Both must be set before
         // the fence and before rememberComposableLambda wraps the lambda as the group's body.
         ComposeLambda content = new ComposeLambda(23);
         content.setCapturedFirst(store);
         content.setCapturedSecond(state);
         VarHandle.storeStoreFence();
         SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(988160784, true, content, restarted, 54), R.string.calvivio_tab_focus_group, restarted, 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restarted.skipToGroupEnd();
      }

      scope = restarted.endRestartGroup();
      if (scope == null) {
         return;
      }
      // The normal exit registers a restart lambda with its own tag, 19 rather than the early
      // exit's 18. It also carries the unmodified changed flags.
      restartLambda = new SettingsScreenLambda(19);
      restartLambda.changed = changed;
      VarHandle.storeStoreFence();
      scope.updateScope(restartLambda);
   }

   /**
    * target must be non-null. Its ordinal is read for change tracking and again in both switches.
    */
   public static final void JarnTabFocusRow(TabFocus target, Function0 onClick, Composer composer, int changed) {
      Composer restarted = composer.startRestartGroup(954496231);
      int dirty = changed;
      // dirty merges the caller's flags with what this composition observes. Bits 1–2 belong to
      // target. When the caller left them zero, the ordinal is compared with the last recorded
      // one, and the result is 4 if it differs or 2 if it is the same.
      if ((changed & 6) == 0) {
         int targetFlag;
         if (restarted.changed(target.ordinal())) {
            targetFlag = 4;
         } else {
            targetFlag = 2;
         }

         dirty = changed | targetFlag;
      }

      // Bits 4–5 do the same for onClick, compared by instance. The result is 32 if a different
      // function object arrived and 16 if it is the same one.
      if ((changed & 48) == 0) {
         dirty |= restarted.changedInstance(onClick) ? 32 : 16;
      }

      // Mask 19 keeps bit 0 and the two "same" bits, 2 and 16. The result equals 18 only when both
      // inputs are unchanged and bit 0 is clear. For example, a changed target gives 4|16 = 20,
      // and 20 & 19 = 16, so the row is redrawn.
      if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(954496231, dirty, -1, "jr.brian.calvivio.settings.JarnTabFocusRow (JarnTabFocusSetting.kt:57)");
         }

         String title = StringResources_androidKt.stringResource(R.string.calvivio_tab_focus_title, restarted, 0);
         int valueRes;
         // Value text follows TabFocus ordinals 0–3. Adding or reordering constants requires
         // updating this switch and the hint switch together, or the row throws.
         switch (target.ordinal()) {
         case 0:
            valueRes = R.string.calvivio_tab_focus_shoulders;
            break;
         case 1:
            valueRes = R.string.calvivio_tab_focus_dpad;
            break;
         case 2:
            valueRes = R.string.calvivio_tab_focus_both;
            break;
         case 3:
            valueRes = R.string.calvivio_tab_focus_neither;
            break;
         default:
            // No matching enum constant.
            throw new NoWhenBranchMatchedException();
         }

         String value = StringResources_androidKt.stringResource(valueRes, restarted, 0);
         Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
         String hint;
         // The hint uses the same ordinal mapping as the value text, so each option keeps its own
         // matching description.
         switch (target.ordinal()) {
         case 0:
            hint = StringResources_androidKt.stringResource(R.string.calvivio_tab_focus_shoulders_hint, restarted, 0);
            break;
         case 1:
            hint = StringResources_androidKt.stringResource(R.string.calvivio_tab_focus_dpad_hint, restarted, 0);
            break;
         case 2:
            hint = StringResources_androidKt.stringResource(R.string.calvivio_tab_focus_both_hint, restarted, 0);
            break;
         case 3:
            hint = StringResources_androidKt.stringResource(R.string.calvivio_tab_focus_neither_hint, restarted, 0);
            break;
         default:
            // No matching enum constant.
            throw new NoWhenBranchMatchedException();
         }

         // dirty << 3 & 896 moves onClick's bits 4–5 into bits 7–8, which is valueRow's
         // third-parameter slot. For example, 32 << 3 = 256. Target's bits fall outside the mask
         // because target itself is not passed on.
         JarnRowsKt.valueRow(title, value, onClick, modifier, hint, false, false, null, restarted, dirty << 3 & 896 | 3072, 480);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restarted.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restarted.endRestartGroup();
      if (scope != null) {
         // The restart lambda stores target, onClick and the caller's original changed flags, not
         // dirty.
         search.ComposeLambda restartLambda = new search.ComposeLambda(24);
         restartLambda.first = target;
         restartLambda.second = onClick;
         restartLambda.changed = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(restartLambda);
      }

   }
}
