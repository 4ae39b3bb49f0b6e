/*
 * Draws one collapsible settings section per lazy item. Id 0 builds the card media section with a
 * resource title and an image icon, and any other id builds the Animation section with an
 * animation icon. Both paths read the expanded flag from f$1 and remember a ToggleStateAction
 * bound to f$1 as the toggle callback. They render the body through a SettingsContentLambda that
 * holds f$2 and f$0. The lazy item scope argument is only null-checked.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;
import app.launcher.SettingsLoader;
import ui.components.settings.CollapsibleSettingsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ImageKt;
import androidx.compose.material.icons.filled.AnimationKt;

/** Collapsible settings sections shown as lazy list items. */
public final class SettingsSectionLambda implements Function3 {
  public final int $id$;
  public State f$0;
  public MutableState f$1;
  public SettingsLoader f$2;

  public SettingsSectionLambda(int id) {
    $id$ = id;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    switch ($id$) {
      case 0:
        State state = this.f$0;
        MutableState mutableState = this.f$1;
        SettingsLoader settingsLoader = this.f$2;
        ((LazyItemScope) obj).getClass();
        Composer composer = (Composer) obj2;
        // intValue is the changed bitmask passed by the caller; the skip test below reads its
        // bits.
        int intValue = ((Integer) obj3).intValue();
        // The first argument is false only when bit 16 is set and bit 1 clear: intValue 16 gives
        // false, while 17 and 0 give true. The low bit is passed separately.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
          // Tracing happens only while a trace is in progress, and each start is paired with the
          // traceEventEnd check after the section.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1563963999,
                intValue,
                -1,
                "jr.brian.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>"
                    + ".<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:203)");
          }
          String str =
              StringResources_androidKt.stringResource(
                  R.string.rom_search_settings_section_card_media, composer, 0);
          ImageVector imageVector = ImageKt.getImage(Icons.Filled.INSTANCE);
          // Reading the MutableState value during composition ties this section to it, so a change
          // to f$1 brings a recomposition with the new expanded flag.
          boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
          boolean changed = composer.changed(mutableState);
          Object rememberedValue = composer.rememberedValue();
          // A new toggle action is built only when f$1 changed or nothing is remembered yet.
          // Otherwise the stored instance is reused and keeps its identity across recompositions.
          if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            ToggleStateAction toggleStateAction = new ToggleStateAction(21);
            rememberedValue = toggleStateAction;
            toggleStateAction.state = mutableState;
            // Keeps the write of the state field ordered before the action is stored in the
            // composer.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedValue);
          }
          Function0 function0 = (Function0) rememberedValue;
          SettingsContentLambda settingsContentLambda = new SettingsContentLambda(1);
          settingsContentLambda.f$0 = settingsLoader;
          settingsContentLambda.f$1 = state;
          VarHandle.storeStoreFence();
          // Positional order is title, icon, expanded flag, toggle and null for the fifth
          // parameter, then the body lambda, which rememberComposableLambda keeps in the composer
          // across recompositions.
          CollapsibleSettingsKt.CollapsibleSettingsSection(
              str,
              imageVector,
              booleanValue,
              function0,
              null,
              ComposableLambdaKt.rememberComposableLambda(
                  -1364153271, true, settingsContentLambda, composer, 54),
              composer,
              196608,
              16);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          // When the skip test fails, the whole group is skipped and its earlier output stays in
          // place.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      default:
        State state2 = this.f$0;
        MutableState mutableState2 = this.f$1;
        SettingsLoader settingsLoader2 = this.f$2;
        ((LazyItemScope) obj).getClass();
        Composer composer2 = (Composer) obj2;
        int intValue2 = ((Integer) obj3).intValue();
        if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                324551592,
                intValue2,
                -1,
                "jr.brian.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>"
                    + ".<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:155)");
          }
          ImageVector imageVector2 = AnimationKt.getAnimation(Icons.Filled.INSTANCE);
          boolean booleanValue2 = ((Boolean) mutableState2.getValue()).booleanValue();
          boolean changed2 = composer2.changed(mutableState2);
          Object rememberedValue2 = composer2.rememberedValue();
          // Same remember pattern as id 0, keyed on f$1, but it builds ToggleStateAction with id
          // 19 instead of 21.
          if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            ToggleStateAction toggleStateAction2 = new ToggleStateAction(19);
            rememberedValue2 = toggleStateAction2;
            toggleStateAction2.state = mutableState2;
            VarHandle.storeStoreFence();
            composer2.updateRememberedValue(rememberedValue2);
          }
          Function0 function02 = (Function0) rememberedValue2;
          SettingsContentLambda settingsContentLambda2 = new SettingsContentLambda(0);
          settingsContentLambda2.f$0 = settingsLoader2;
          settingsContentLambda2.f$1 = state2;
          VarHandle.storeStoreFence();
          // Unlike id 0, this title is a literal string rather than one looked up from resources,
          // and the body uses SettingsContentLambda id 0.
          CollapsibleSettingsKt.CollapsibleSettingsSection(
              "Animation",
              imageVector2,
              booleanValue2,
              function02,
              null,
              ComposableLambdaKt.rememberComposableLambda(
                  -308662254, true, settingsContentLambda2, composer2, 54),
              composer2,
              196614,
              16);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }
}
