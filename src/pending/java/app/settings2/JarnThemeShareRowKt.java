/*
 * Renders a full-width navigation row for sharing a theme and keeps its click action stable across
 * recompositions. The composable compares its three parameters with the previous composition. It
 * fills in a no-op onSelect when the caller omits one. It remembers a coroutine scope and a
 * LaunchActionLambda built from that scope, the context, the theme id and both callbacks. It shows
 * the theme's share status as an optional label. When the group can restart, it registers a
 * ComposeLambda10 that carries the same arguments, so Compose can call it again.
 */
package app.settings2;

import app.ui.ComposeLambda10;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.actions.LaunchActionLambda;
import app.editor.JarnRowsKt;
import app.library.CommonKt;
import app.filecache.LabeledShareStatus;
import app.filecache.ShareStatus;
import app.filecache.UnlabeledShareStatus;

import brian.home.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.foundation.layout.SizeKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class JarnThemeShareRowKt {
   public static final void JarnThemeShareRow(String themeId, Function0 onShare, Function1 onSelect, Composer $composer, int $changed, int $default) {
      Composer $composer2 = $composer.startRestartGroup(227993154);
      int $dirty1;
      // Each parameter owns bits of $changed: themeId's state is tested with 0x6, onShare's with
      // 0x30 and onSelect's with 0x180. When those bits are zero, the composer compares the value
      // itself and writes 4, 32 or 256 for changed, or 2, 16 or 128 for unchanged.
      if (($changed & 6) == 0) {
         $dirty1 = ($composer2.changed(themeId) ? 4 : 2) | $changed;
      } else {
         $dirty1 = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty1 |= $composer2.changedInstance(onShare) ? 32 : 16;
      }

      Function1 local;
      if (($changed & 0x180) == 0) {
         int selectDirty;
         // When $default has 4 set, the caller omitted onSelect, so no comparison is made and it
         // counts as unchanged (128).
         if (($default & 4) == 0) {
            local = onSelect;
            if ($composer2.changedInstance(onSelect)) {
               selectDirty = 256;
            } else {
               selectDirty = 128;
            }
         } else {
            local = onSelect;
            selectDirty = 128;
         }

         $dirty1 |= selectDirty;
      } else {
         local = onSelect;
      }

      // 0x93 keeps the force bit and the low state bit of each parameter. The masked value equals
      // 146 only when all three are unchanged and nothing forces a run. For example, 2|16|128 =
      // 146 skips, while a changed themeId gives 4|16|128 = 148, which masks to 144 and runs the
      // body.
      if ($composer2.shouldExecute(($dirty1 & 0x93) != 146, $dirty1 & 1)) {
         $composer2.startDefaults();
         // Bit 0 of $changed marks a forced call. If the defaults are still valid, the defaults
         // group is skipped and onSelect's dirty bits are cleared, since the value passed in is
         // used as-is.
         if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
            $composer2.skipToGroupEnd();
            if (($default & 4) != 0) {
               $dirty1 &= ~0x380;
            }
         } else if (($default & 4) != 0) {
            // Default callback is a no-op suspend lambda
            Object defaultValue = $composer2.rememberedValue();
            // Remembered, so the same default instance is reused on every recomposition and the
            // changedInstance check below does not rebuild the click action each time.
            if (defaultValue == Composer.Companion.getEmpty()) {
               defaultValue = new ShareDefaultLambda(1, null);
               $composer2.updateRememberedValue(defaultValue);
            }

            local = (Function1) defaultValue;
            // The onSelect bits are cleared because the value now comes from the remembered
            // default, not from the caller.
            $dirty1 &= ~0x380;
         }

         $composer2.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(227993154, $dirty1, -1, "org.sample.calvivio.settings.JarnThemeShareRow (JarnThemeShareRow.kt:23)");
         }

         Context context = $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // Remembered slots are matched by call order, so the scope and then the click action must
         // be read in this sequence on every composition.
         Object scopeValue = $composer2.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         if (scopeValue == companion.getEmpty()) {
            // Created once and kept in the slot, so every recomposition hands the same scope to
            // the click action.
            scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer2);
            $composer2.updateRememberedValue(scopeValue);
         }

         CoroutineScope scope = (CoroutineScope) scopeValue;
         // Looked up on every composition rather than remembered, so the label follows the current
         // status of themeId.
         ShareStatus status = CommonKt.findThemeShareStatus(themeId);
         String label = StringResources_androidKt.stringResource(R.string.calvivio_editor_share, $composer2, 0);
         // The action is rebuilt when scope, onSelect or context is a different instance, or when
         // the dirty bits show that themeId changed (4) or onShare changed (32). label and status
         // play no part in this.
         boolean invalid = $composer2.changedInstance(scope) | $composer2.changedInstance(local)
               | $composer2.changedInstance(context) | ($dirty1 & 0xe) == 4 | ($dirty1 & 0x70) == 32;
         Object shareValue = $composer2.rememberedValue();
         if (invalid || shareValue == companion.getEmpty()) {
            LaunchActionLambda shareAction = new LaunchActionLambda(3);
            shareValue = shareAction;
            shareAction.scope = scope;
            shareAction.callback = local;
            shareAction.context = context;
            shareAction.text = themeId;
            shareAction.action = onShare;
            // The fence orders the field writes before the action is stored, so a later reader of
            // the remembered value sees them set.
            VarHandle.storeStoreFence();
            $composer2.updateRememberedValue(shareValue);
         }

         Function0 onClick = (Function0) shareValue;
         Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
         LabeledShareStatus labeled;
         // Only a LabeledShareStatus supplies a label resource. Any other status, null included,
         // yields no label.
         if (status instanceof LabeledShareStatus) {
            labeled = (LabeledShareStatus) status;
         } else {
            labeled = null;
         }

         String statusLabel;
         if (labeled == null) {
            // The two branches use different replace-group keys, so Compose keeps their slot
            // contents apart when the status switches between labeled and unlabeled.
            $composer2.startReplaceGroup(1801445434);
            $composer2.endReplaceGroup();
            statusLabel = null;
         } else {
            $composer2.startReplaceGroup(1801445435);
            statusLabel = StringResources_androidKt.stringResource(labeled.labelRes, $composer2, 0);
            $composer2.endReplaceGroup();
         }

         // The fifth argument is true only when the status is an UnlabeledShareStatus. A null
         // status gives false and no label.
         JarnRowsKt.navigateRow(label, onClick, modifier, statusLabel, status instanceof UnlabeledShareStatus, true, $composer2, 196992, 64);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing read here can invalidate the group. Otherwise
      // the restart lambda keeps the original $changed and $default, and it stores local, which
      // holds the remembered default when onSelect was omitted.
      ScopeUpdateScope restartScope = $composer2.endRestartGroup();
      if (restartScope != null) {
         ComposeLambda10 restart = new ComposeLambda10(10);
         restart.text = themeId;
         restart.action = onShare;
         restart.callback = local;
         restart.changed = $changed;
         restart.defaults = $default;
         VarHandle.storeStoreFence();
         restartScope.updateScope(restart);
      }
   }
}
