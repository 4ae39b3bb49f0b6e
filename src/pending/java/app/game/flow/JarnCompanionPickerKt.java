/*
 * Compose UI for the companion-app picker: a modal input layer that lists the launch choices as
 * rows and shows a one-line tap hint. JarnCompanionPanelContent and JarnCompanionSheetHost both
 * build the same content, rows then hint, inside CompanionPickerLayer, which dismisses the
 * controller when the layer reports itself hidden. The sheet host draws only on tablet layouts,
 * and only when activeCompanion finds a controller in companion-launch mode with at least one
 * choice. Choosing a row calls the controller's onChoose with that choice. Each composable turns
 * its arguments into change flags, skips when nothing changed, and registers itself to rerun.
 */
package app.game.flow;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.ui2.FocusRequesterFactory;
import app.input.DialogType;
import input.InputMode;
import app.input.JarnInputComposeKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import brian.home.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import text.TextBlockKt;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnThemeLocals;
import app.ixtelor.theme.TypeScale;

public abstract class JarnCompanionPickerKt {

   public static final void CompanionPickerLayer(JarnStageController controller, Function2 content, Composer $composer, int $changed) {
      Composer composer = $composer.startRestartGroup(-413704890);
      int dirty;
      // Change flags use three bits per argument, bits 1–2 for controller and bits 4–6 for
      // content; controller is compared only when the caller has not already reported its state.
      if (($changed & 6) == 0) {
         dirty = (composer.changedInstance(controller) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         dirty |= composer.changedInstance(content) ? 32 : 16;
      }

      // Changed arguments give 4 and 32, unchanged ones 2 and 16. Example: both unchanged gives
      // dirty 18, and 18 & 0x13 is 18, so the body is skipped unless bit 0 forces it.
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-413704890, dirty, -1, "com.example.calvivio.launch.CompanionPickerLayer (JarnCompanionPicker.kt:86)");
         }

         DialogType dialogType = DialogType.Modal;
         boolean controllerChanged = composer.changedInstance(controller);
         Object onVisibilityChange = composer.rememberedValue();
         // Rebuilt only when the controller instance changes, so the handler never dismisses a
         // stale controller.
         if (controllerChanged || onVisibilityChange == Composer.Companion.getEmpty()) {
            onVisibilityChange = (Function1<Boolean, Unit>) vis -> {
               // Hiding the layer (false) dismisses the controller; becoming visible does nothing.
               if (!vis) {
                  controller.dismiss();
               }

               return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onVisibilityChange);
         }

         // Shifting dirty left by 9 moves content's flags from bits 4–6 to bits 13–15, the slot of
         // the fifth argument, so the layer can skip when content is unchanged.
         JarnInputComposeKt.JarnInputLayer(dialogType, false, null, (Function1) onVisibilityChange, content, composer, dirty << 9 & 0xe000 | 6, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, force) -> {
            // Reruns with the same arguments; setting bit 0 forces the body to execute instead of
            // skipping.
            CompanionPickerLayer(controller, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }

   }

   public static final void CompanionPickerRows(JarnStageController controller, FocusRequester focusRequester, Modifier modifier, Composer $composer, int $changed, int $default) {
      Composer composer = $composer.startRestartGroup(1000532474);
      int dirty;
      if (($changed & 6) == 0) {
         dirty = (composer.changedInstance(controller) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         dirty |= composer.changed(focusRequester) ? 32 : 16;
      }

      // Bit 4 of $default means the modifier was omitted. Its flags are then set to 0x180 so it
      // counts as unchanged, and Modifier.Companion is substituted below.
      int modifierDefault = $default & 4;
      Modifier localModifier = modifier;
      if (modifierDefault != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         dirty |= composer.changed(modifier) ? 256 : 128;
      }

      // 146 is 2|16|128, meaning every argument is unchanged; only then, and without bit 0, is the
      // row list left unbuilt.
      if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         localModifier = modifierDefault != 0 ? Modifier.Companion : localModifier;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1000532474, dirty, -1, "com.example.calvivio.launch.CompanionPickerRows (JarnCompanionPicker.kt:102)");
         }

         // The loop runs in a replace group because the number of remembered click handlers varies
         // with the choice count.
         composer.startReplaceGroup(-560960696);
         List choices = (List) LaunchState.choices.getValue();
         ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(choices, 10));
         for (JarnAppOption choice : (Iterable<JarnAppOption>) choices) {
            String packageName = choice.getPackageName();
            String label = choice.getLabel();
            // Each row's click handler is remembered separately and rebuilt only when the
            // controller or that choice changes.
            boolean changed = composer.changedInstance(controller) | composer.changed(choice);
            Object onClick = composer.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
               onClick = (Function0<Unit>) () -> {
                  // Hands the converted choice to the controller; the row itself keeps no state.
                  controller.onChoose(choice.toChoices());
                  return Unit.INSTANCE;
               };
               composer.updateRememberedValue(onClick);
            }

            rows.add(new PickerRow(packageName, label, null, (Function0) onClick, 12));
         }

         composer.endReplaceGroup();
         // dirty & 0x3f0 keeps only the focusRequester and modifier flags, which sit in the same
         // argument slots of pickerRows; the rows slot stays 0, so pickerRows compares the list
         // itself.
         GameActionsDeckKt.pickerRows(rows, focusRequester, localModifier, composer, dirty & 0x3f0, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      Modifier scopeModifier = localModifier;
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, force) -> {
            // Captures the resolved modifier; because $default still carries bit 4, the rerun
            // substitutes Modifier.Companion again.
            CompanionPickerRows(controller, focusRequester, scopeModifier, nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            return Unit.INSTANCE;
         });
      }

   }

   public static final void CompanionTapHint(Composer $composer, int $changed) {
      Composer composer = $composer.startRestartGroup(450899474);
      // With no arguments, a zero flag value lets the composer skip, and any nonzero value runs
      // the body.
      if (composer.shouldExecute($changed != 0, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(450899474, $changed, -1, "com.example.calvivio.launch.CompanionTapHint (JarnCompanionPicker.kt:64)");
         }

         String hintText = StringResources_androidKt.stringResource(R.string.calvivio_companion_tap_hint, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
         }

         TypeScale type = (TypeScale) composer.consume(JarnThemeLocals.LocalType);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         TextStyle caption = type.getCaption();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
         }

         ColorScheme colors = (ColorScheme) composer.consume(JarnThemeLocals.LocalColors);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         // Draws the hint in the theme's caption style and text color, tagged so UI tests can find
         // it.
         TextBlockKt.TextBlock(hintText, caption, colors.getText_0d7_KjU(), TestTagKt.testTag(Modifier.Companion, "jarn_companion_tap_hint"), 1, 0, composer, 27648, 32);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, force) -> {
            CompanionTapHint(nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }

   }

   public static final void JarnCompanionPanelContent(JarnStageController controller, Composer $composer, int $changed) {
      Composer composer = $composer.startRestartGroup(-1281702206);
      int dirty;
      if (($changed & 6) == 0) {
         dirty = (composer.changedInstance(controller) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1281702206, dirty, -1, "com.example.calvivio.launch.JarnCompanionPanelContent (JarnCompanionPicker.kt:76)");
         }

         Object remembered = composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         // The focus requester must exist before the effect below, which captures it.
         FocusRequester focusRequester = (FocusRequester) (remembered == companion.getEmpty() ? FocusRequesterFactory.rememberFocusRequester(composer) : remembered);
         Object focusEffect = composer.rememberedValue();
         // The effect lambda is created once and kept across recompositions, holding the requester
         // from the first composition.
         if (focusEffect == companion.getEmpty()) {
            // Moves focus into the picker once it is shown.
            focusEffect = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (effectScope, continuation) -> {
               FocusRequester.requestFocus_3ESFkO8$default(focusRequester, 0, 1, null);
               return Unit.INSTANCE;
            };
            composer.updateRememberedValue(focusEffect);
         }

         // Keyed on Unit, so focus is requested once when the panel enters composition and not on
         // later recompositions.
         EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) focusEffect, composer, 6);
         Function2<Composer, Integer, Unit> content = (contentComposer, contentChanged) -> {
            if (contentComposer.shouldExecute((contentChanged & 3) != 2, contentChanged & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1430699193, contentChanged, -1, "com.example.calvivio.launch.JarnCompanionPanelContent.<anonymous> (JarnCompanionPicker.kt:78)");
               }

               // Rows come before the hint, and both fill the layer's content slot.
               CompanionPickerRows(controller, focusRequester, SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), contentComposer, 0, 0);
               CompanionTapHint(contentComposer, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               contentComposer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         };
         // Controller flags pass through in bits 1–3; 0x30 marks the remembered content lambda as
         // unchanged.
         CompanionPickerLayer(controller, ComposableLambdaKt.rememberComposableLambda(-1430699193, true, content, composer, 54), composer, dirty & 0xe | 0x30);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, force) -> {
            JarnCompanionPanelContent(controller, nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }

   }

   public static final void JarnCompanionSheetHost(boolean isTablet, InputMode state, Composer $composer, int $changed) {
      Composer composer = $composer.startRestartGroup(903220325);
      int dirty;
      if (($changed & 6) == 0) {
         dirty = (composer.changed(isTablet) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         // state is compared by ordinal, with -1 for null, only to drive skipping and reruns; the
         // body never reads it.
         dirty |= composer.changed(state == null ? -1 : state.ordinal()) ? 32 : 16;
      }

      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(903220325, dirty, -1, "com.example.calvivio.launch.JarnCompanionSheetHost (JarnCompanionPicker.kt:45)");
         }

         // A non-tablet layout maps to DeckPanel and ends here with nothing drawn; only tablets
         // reach the picker.
         if ((isTablet ? DeckKind.DeckWindow : DeckKind.DeckPanel) != DeckKind.DeckWindow) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            // Each early return still closes the restart group and registers a rerun, so the host
            // draws again when isTablet or state changes.
            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
               scope.updateScope((nextComposer, force) -> {
                  JarnCompanionSheetHost(isTablet, state, nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                  return Unit.INSTANCE;
               });
            }

            return;
         }

         // Null when there is no controller, the mode is wrong or there are no choices; the host
         // then draws nothing.
         final JarnStageController companion = activeCompanion();
         if (companion == null) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
               scope.updateScope((nextComposer, force) -> {
                  JarnCompanionSheetHost(isTablet, state, nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                  return Unit.INSTANCE;
               });
            }

            return;
         }

         Object remembered = composer.rememberedValue();
         final FocusRequester focusRequester = (FocusRequester) (remembered == Composer.Companion.getEmpty() ? FocusRequesterFactory.rememberFocusRequester(composer) : remembered);
         // Same rows-then-hint content as the panel, but with no effect that requests focus.
         Function2<Composer, Integer, Unit> content = (contentComposer, contentChanged) -> {
            if (contentComposer.shouldExecute((contentChanged & 3) != 2, contentChanged & 1)) {
               CompanionPickerRows(companion, focusRequester, SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), contentComposer, 0, 0);
               CompanionTapHint(contentComposer, 0);
            } else {
               contentComposer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         };
         // 48 is 0x30, marking content as unchanged; the controller's flags are 0, so the layer
         // compares it itself.
         CompanionPickerLayer(companion, ComposableLambdaKt.rememberComposableLambda(-1297581270, true, content, composer, 54), composer, 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, force) -> {
            JarnCompanionSheetHost(isTablet, state, nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }

   }

   public static final JarnStageController activeCompanion() {
      JarnStageController controller = LaunchState.getController();
      CompanionMode mode = LaunchState.getMode();
      Collection choices = (List) LaunchState.choices.getValue();
      boolean hasController = controller != null;
      // Example: a controller in CompanionLaunch with two choices is returned; the same controller
      // with an empty choice list, or in Actions mode, yields null.
      if (hasController && mode == CompanionMode.CompanionLaunch && !choices.isEmpty()) {
         return controller;
      }

      return null;
   }
}
