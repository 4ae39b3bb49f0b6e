/*
 * Composable functions for the steps of an import screen, plus a check that launches an effect for
 * the current Android context. JarnEsdeImportSteps is the container: it keeps a focus requester,
 * starts a remembered effect whenever status changes, and passes status and every callback into a
 * content lambda hosted by JarnInputLayer. The other functions draw single step bodies from
 * StepText paragraphs and navigation rows or buttons. Each function follows the same compiled
 * Compose sequence: open a restart group, fold the caller's changed flags into a dirty mask, skip
 * if nothing changed, otherwise emit, then register a lambda that re-invokes it with the same
 * arguments.
 */
package app.settings2;

import app.editor.JarnBasics;
import app.editor.JarnButtonKt;
import app.editor.JarnRowsKt;
import app.filecache.ComposableStateHolder;
import app.filecache.Done;
import app.input.JarnInputComposeKt;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.TypeScale;
import app.library.ActionContinuation;
import app.ui.ComposableLambdaDispatch;
import app.ui.ComposeActionHandler;
import app.ui.ComposeContentLambda2;
import app.ui.ComposeLambda5;
import app.ui.compose2.DispatchAction;
import app.ui2.FocusRequesterFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import brian.home.R;
import layout.SizeModifiers;
import search.ComposableRecomposeAction;
import util.RestartGroups;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import java.lang.invoke.VarHandle;

/**
 * Holds only static composables, and being abstract it is never instantiated.
 */
public abstract class JarnEsdeImportStepsKt {
   /**
    * Shows the import report for done and a button that hands done to onUse when pressed.
    */
   public static final void DoneStep(Done done, Modifier modifier, Function1 onUse, Composer composer, int changed) {
      Composer restarted = composer.startRestartGroup(1162476207);
      int dirty;
      // Each parameter owns a three-bit slot in changed, starting at bit 1. In this code, 2 in a
      // slot means "same", 4 means "different", and bit 8 makes the check use instance identity
      // instead of equality.
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? restarted.changed(done) : restarted.changedInstance(done)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= restarted.changed(modifier) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= restarted.changedInstance(onUse) ? 256 : 128;
      }
      int notChanged = 0;
      // The mask 0x93 reads bit 0 and the low bit of each of the three slots. 146 is 2 + 16 + 128,
      // meaning all three are "same", so the body is skipped only when every argument reports
      // unchanged and no forced run is flagged through bit 0.
      if (restarted.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1162476207, dirty, -1,
                    "com.example.calvivio.settings.DoneStep (JarnEsdeImportSteps.kt:82)");
         }
         // Only done.outcome is passed on, so the report depends on nothing else in done.
         EsdeImportReportKt.EsdeImportReport(done.outcome, null, restarted, 8);
         String label = StringResources_androidKt.stringResource(R.string.calvivio_esde_import_use, restarted, 0);
         // The click action must be rebuilt when onUse's slot reads "different" (0x100), or when
         // done differs by equality or, under bit 8, by identity. Otherwise the button would keep
         // calling a stale callback or passing a stale done.
         int invalid = ((dirty & 0x380) == 256 ? 1 : 0)
                 | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && restarted.changedInstance(done) ? 1 : notChanged);
         Object remembered = restarted.rememberedValue();
         // The first composition finds the empty marker, so the action is always built at least
         // once.
         if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
            DispatchAction action = new DispatchAction(17);
            remembered = action;
            action.setTarget(onUse);
            action.setArgument(done);
            // Makes the writes to the new action's fields visible before the object is stored in
            // the composer.
            VarHandle.storeStoreFence();
            restarted.updateRememberedValue(remembered);
         }
         // Shifting by 3 moves modifier's slot from bits 4–6 to bits 7–9, the slot of JarnButton's
         // third parameter. For example, a "same" modifier, 16, becomes 128.
         JarnButtonKt.JarnButton(label, (Function0) remembered, modifier, null, false, false, false, null, restarted,
                 dirty << 3 & 0x380, 504);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restarted.skipToGroupEnd();
      }
      // A null scope means no state was read that could restart this group, so nothing is
      // registered. Otherwise the lambda keeps the original changed value so that a restart
      // repeats this call exactly.
      ScopeUpdateScope scope = restarted.endRestartGroup();
      if (scope != null) {
         ComposableLambdaDispatch update = new ComposableLambdaDispatch(20);
         update.arg0 = done;
         update.arg1 = modifier;
         update.arg2 = onUse;
         update.changedFlags = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Container for the import steps. It routes status, the step callbacks and modifier into a
    * remembered content lambda and binds onRetry as the input layer's key handler.
    */
   public static final void JarnEsdeImportSteps(ComposableStateHolder status, Function2 onLaunch, Function0 onNoAccess,
           Function0 onNotFound, Function1 onAction, Function0 onRetry, Function0 onOpen, Modifier modifier, Composer composer,
           int changed) {
      Composer restarted = RestartGroups.start(onRetry, onOpen, composer, -1220017873);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? restarted.changed(status) : restarted.changedInstance(status)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= restarted.changedInstance(onLaunch) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= restarted.changedInstance(onNoAccess) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= restarted.changedInstance(onNotFound) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= restarted.changedInstance(onAction) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= restarted.changedInstance(onRetry) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= restarted.changedInstance(onOpen) ? 1048576 : 524288;
      }
      if ((0xc00000 & changed) == 0) {
         dirty |= restarted.changed(modifier) ? 8388608 : 4194304;
      }
      int notChanged = 0;
      // Eight argument slots: 4793490 (0x492492) is "same" in every slot, so the body is skipped
      // only when all eight are unchanged and no forced run is flagged.
      if (restarted.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1220017873, dirty, -1,
                    "com.example.calvivio.settings.JarnEsdeImportSteps (JarnEsdeImportSteps.kt:47)");
         }
         Object remembered = restarted.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         // The first remembered slot holds the focus requester shared with the content lambda, so
         // the content and the effect refer to the same requester.
         FocusRequester requester = (FocusRequester) (remembered == companion.getEmpty()
                 ? FocusRequesterFactory.create(restarted) : remembered);
         Object effect = restarted.rememberedValue();
         if (effect == companion.getEmpty()) {
            // Built only once with that requester, so later compositions reuse the same effect
            // block.
            effect = new FocusRequestEffect(0, requester, null);
            restarted.updateRememberedValue(effect);
         }
         // Keyed on status: each new status cancels the running effect and starts it again, and
         // status's slot flags are passed through.
         EffectsKt.LaunchedEffect(status, (Function2) effect, restarted, dirty & 0xe);
         // 131072 (0x20000) is the "different" value in onRetry's slot at bits 16–18. Only then,
         // or on the first composition, is the key handler rebuilt.
         int retryChanged = (dirty & 0x70000) == 131072 ? 1 : notChanged;
         Object handlerValue = restarted.rememberedValue();
         if (retryChanged != 0 || handlerValue == companion.getEmpty()) {
            ComposeActionHandler handler = new ComposeActionHandler(17);
            handlerValue = handler;
            handler.action = onRetry;
            VarHandle.storeStoreFence();
            restarted.updateRememberedValue(handlerValue);
         }
         Function1 keyHandler = (Function1) handlerValue;
         // A new content object is built on every run that executes. rememberComposableLambda then
         // keeps one lambda instance per key and updates what it captures.
         ComposeContentLambda2 content = new ComposeContentLambda2(1);
         content.modifier = modifier;
         content.focusRequester = requester;
         content.status = status;
         content.onNotFound = onNotFound;
         content.onNoAccess = onNoAccess;
         content.onOpen = onOpen;
         content.onLaunch = onLaunch;
         content.onAction = onAction;
         VarHandle.storeStoreFence();
         // keyHandler goes in as the layer's fourth argument. The remaining nulls and falses take
         // the layer's defaults, as signalled by the trailing default mask.
         JarnInputComposeKt.JarnInputLayer(null, false, null, keyHandler,
                 ComposableLambdaKt.rememberComposableLambda(-550269510, true, content, restarted, 54), restarted, 24576,
                 7);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restarted.skipToGroupEnd();
      }
      ScopeUpdateScope scope = restarted.endRestartGroup();
      if (scope != null) {
         // Captures every argument plus the original changed flags, so the runtime can call this
         // composable again on its own when the scope restarts.
         androidx.compose.runtime.internal.f_2 update = new androidx.compose.runtime.internal.f_2(1);
         update.d = status;
         update.e = onLaunch;
         update.f = onNoAccess;
         update.g = onNotFound;
         update.h = onAction;
         update.i = onRetry;
         update.j = onOpen;
         update.k = modifier;
         update.c = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Takes no arguments of its own. It reads the current Context and runs a remembered effect
    * keyed on it.
    */
   public static final void JarnEsdeThemeUpdateCheck(Composer composer, int changed) {
      Composer restarted = composer.startRestartGroup(-637137265);
      // With no parameter slots, the body may be skipped only when the caller passes changed as
      // zero.
      if (restarted.shouldExecute(changed != 0, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-637137265, changed, -1,
                    "com.example.calvivio.settings.JarnEsdeThemeUpdateCheck (JarnEsdeImportSteps.kt:130)");
         }
         Context context = restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         boolean contextChanged = restarted.changedInstance(context);
         Object check = restarted.rememberedValue();
         // A new Context instance or the first composition replaces the effect block. Otherwise
         // the block would keep the old context.
         if (contextChanged || check == Composer.Companion.getEmpty()) {
            check = new ActionContinuation(15, context, null);
            restarted.updateRememberedValue(check);
         }
         // Keying on context restarts the effect whenever the context instance changes, and leaves
         // it running across ordinary recompositions.
         EffectsKt.LaunchedEffect(context, (Function2) check, restarted, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restarted.skipToGroupEnd();
      }
      ScopeUpdateScope scope = restarted.endRestartGroup();
      if (scope != null) {
         ComposeLambda5 update = new ComposeLambda5(24);
         update.capturedValue = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * A paragraph from messageRes followed by a navigation row labelled by actionRes that calls
    * onClick. The slots, in order, are messageRes, modifier, onClick and actionRes.
    */
   public static final void MessageStep(int messageRes, int actionRes, int changed, Composer composer,
           Modifier modifier, Function0 onClick) {
      Composer restarted = composer.startRestartGroup(-452990829);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restarted.changed(messageRes) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= restarted.changed(modifier) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= restarted.changedInstance(onClick) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= restarted.changed(actionRes) ? 2048 : 1024;
      }
      // 1170 is 2 + 16 + 128 + 1024, meaning all four slots read "same".
      if (restarted.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         restarted.startDefaults();
         // When bit 0 of changed is set and defaults are still valid, the defaults group is
         // skipped without being re-evaluated.
         if ((changed & 1) != 0 && !restarted.getDefaultsInvalid()) {
            restarted.skipToGroupEnd();
         }
         restarted.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-452990829, dirty, -1,
                    "com.example.calvivio.settings.MessageStep (JarnEsdeImportSteps.kt:114)");
         }
         // Passes messageRes's slot, bits 1–3, straight through as StepText's only slot.
         StepText(messageRes, restarted, dirty & 0xe);
         // Shifting by 9 moves actionRes's slot from bits 10–12 down to bits 1–3 for
         // stringResource. For navigateRow, onClick moves from bits 7–9 to 4–6 and modifier moves
         // from bits 4–6 to 7–9, matching its second and third parameters.
         JarnRowsKt.navigateRow(StringResources_androidKt.stringResource(actionRes, restarted, dirty >> 9 & 0xe),
                 onClick, modifier, null, false, false, restarted, dirty >> 3 & 0x70 | dirty << 3 & 0x380, 120);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restarted.skipToGroupEnd();
      }
      ScopeUpdateScope scope = restarted.endRestartGroup();
      if (scope != null) {
         ModifiedContentLambda update = new ModifiedContentLambda(0);
         update.size = messageRes;
         update.modifier = modifier;
         update.content = onClick;
         update.extra = actionRes;
         update.changed = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Two explanatory paragraphs, then a row calling onGrantAccess and a full-width row calling
    * onCheckAgain.
    */
   public static final void NoAccessStep(Modifier modifier, Function0 onGrantAccess, Function0 onCheckAgain, Composer composer,
           int changed) {
      Composer restarted = composer.startRestartGroup(-2124907099);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restarted.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= restarted.changedInstance(onGrantAccess) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= restarted.changedInstance(onCheckAgain) ? 256 : 128;
      }
      if (restarted.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2124907099, dirty, -1,
                    "com.example.calvivio.settings.NoAccessStep (JarnEsdeImportSteps.kt:92)");
         }
         StepText(R.string.calvivio_esde_theme_no_access, restarted, 0);
         StepText(R.string.calvivio_esde_theme_howto, restarted, 0);
         // onGrantAccess already sits in bits 4–6, the slot navigateRow expects. Shifting by 6
         // moves modifier from bits 1–3 to 7–9.
         JarnRowsKt.navigateRow(StringResources_androidKt.stringResource(R.string.calvivio_first_run_media_access, restarted, 0),
                 onGrantAccess, modifier, null, false, false, restarted, dirty & 0x70 | dirty << 6 & 0x380, 120);
         // Only the first row receives the caller's modifier. This one builds its own fillMaxWidth
         // modifier, so its third slot gets the fixed 0x180 and not bits from dirty.
         JarnRowsKt.navigateRow(StringResources_androidKt.stringResource(R.string.calvivio_esde_import_check_again, restarted, 0),
                 onCheckAgain, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), null, false, false, restarted,
                 dirty >> 3 & 0x70 | 0x180, 120);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restarted.skipToGroupEnd();
      }
      ScopeUpdateScope scope = restarted.endRestartGroup();
      if (scope != null) {
         SettingsLambda update = new SettingsLambda(0);
         update.modifier = modifier;
         update.onFirstClick = onGrantAccess;
         update.onSecondClick = onCheckAgain;
         update.flags = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Two paragraphs, a copy-script row calling onCopyScript, then a row calling onCheckAgain with
    * the caller's modifier.
    */
   public static final void NotFoundStep(Modifier modifier, Function0 onCheckAgain, Function0 onCopyScript, Composer composer,
           int changed) {
      Composer restarted = composer.startRestartGroup(606560891);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restarted.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= restarted.changedInstance(onCheckAgain) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= restarted.changedInstance(onCopyScript) ? 256 : 128;
      }
      if (restarted.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(606560891, dirty, -1,
                    "com.example.calvivio.settings.NotFoundStep (JarnEsdeImportSteps.kt:101)");
         }
         StepText(R.string.calvivio_esde_import_none, restarted, 0);
         StepText(R.string.calvivio_esde_theme_howto_script, restarted, 0);
         // Shifting by 6 moves onCopyScript's slot from bits 7–9 to bits 1–3, which this call uses
         // for the callback argument.
         JarnThemeImportRowsKt.JarnCopyScriptRow(dirty >> 6 & 0xe, restarted, null, onCopyScript);
         // onCheckAgain stays in bits 4–6. modifier moves from bits 1–3 up to 7–9.
         JarnRowsKt.navigateRow(StringResources_androidKt.stringResource(R.string.calvivio_esde_import_check_again, restarted, 0),
                 onCheckAgain, modifier, null, false, false, restarted, dirty & 0x70 | dirty << 6 & 0x380, 120);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restarted.skipToGroupEnd();
      }
      ScopeUpdateScope scope = restarted.endRestartGroup();
      if (scope != null) {
         SettingsLambda update = new SettingsLambda(1);
         update.modifier = modifier;
         update.onFirstClick = onCheckAgain;
         update.onSecondClick = onCopyScript;
         update.flags = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Renders one string resource in the theme's body style and text colour. Every step builds its
    * paragraphs with it.
    */
   public static final void StepText(int textRes, Composer composer, int changed) {
      Composer restarted = composer.startRestartGroup(-1218416229);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restarted.changed(textRes) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // With a single slot, the check reduces to dirty & 3 == 2: textRes is "same" and no forced
      // run is flagged.
      if (restarted.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1218416229, dirty, -1,
                    "com.example.calvivio.settings.StepText (JarnEsdeImportSteps.kt:120)");
         }
         String text = StringResources_androidKt.stringResource(textRes, restarted, dirty & 0xe);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1278874834, 0, -1,
                    "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
         }
         // Reads the type scale from the composition local set by JarnTheme. Only its body style
         // is used.
         TypeScale type = (TypeScale) restarted.consume(JarnTheme.LocalType);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         TextStyle style = type.getBody();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(151045560, 0, -1,
                    "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
         }
         // Reads the colour scheme the same way, so a theme change re-renders the text.
         ColorScheme colors = (ColorScheme) restarted.consume(JarnTheme.LocalColors);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         // The trailing 56 is JarnText's default mask, so the parameters passed as null or 0 fall
         // back to its defaults.
         JarnBasics.JarnText_W72HBGU(text, style, colors.getTextColor_0d7_KjU(), null, 0, 0, restarted, 0, 56);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restarted.skipToGroupEnd();
      }
      ScopeUpdateScope scope = restarted.endRestartGroup();
      if (scope != null) {
         // The restart lambda needs only textRes and the original changed flags to repeat this
         // call.
         ComposableRecomposeAction update = new ComposableRecomposeAction(1);
         update.argument = textRes;
         update.changed = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }
}
