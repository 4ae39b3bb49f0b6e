/*
 * Supplies the bodies of several settings groups through one Compose content lambda, called with a
 * composer and change flags, whose $tag picks the group. Tag 0 draws the switch-cue and
 * tap-control rows; tag 1 draws seven now-page toggles; tag 2 draws the browsing rows; tag 3 draws
 * the feedback rows; tag 4 draws the playing-screen rows; any other tag draws the spotlight rows.
 * The caller must fill settings and viewModel before invoking. settings supplies the values the
 * rows display, and viewModel is passed to the rows and captured by the callbacks. Callbacks are
 * cached in the composition, so a row keeps receiving the same callback object until a different
 * viewModel instance arrives.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.editor.JarnRowsKt;
import brian.home.R;
import app.settings3.CoverGlow;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.settings3.SpotlightPreview;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;

public final class SettingsGroupContent implements Function2 {
   /**
    * Read on each invocation rather than copied, so the rows show whichever SettingsState is
    * assigned when the lambda runs.
    */
   public SettingsState settings;
   public SettingsStore viewModel;
   /**
    * Fixed at construction. Values 0–4 select a named group, and every other value, negative or
    * above 4, falls through to the spotlight branch.
    */
   public final int $tag;

   public SettingsGroupContent(int tag) {
      this.$tag = tag;
   }

   // The tag selects which settings group this lambda renders.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int tag = this.$tag;
      Unit unit = Unit.INSTANCE;
      switch(tag) {
      case 0: {
         SettingsStore viewModel = this.viewModel;
         SettingsState settings = this.settings;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The body runs unless the low two flag bits equal 2, meaning nothing changed, with bit 0
         // clear. Otherwise the composer skips to the group end and keeps the previous output.
         // Every branch below uses this same check.
         if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1000801653, changed, -1, "jr.brian.calvivio.settings.TwoScreensGroup.<anonymous> (JarnDisplaySection.kt:166)");
            }

            // Both rows take the store and their current value directly and receive no prebuilt
            // callback from here.
            JarnDisplaySection.switchCueRow(viewModel, settings.switchCue, composer, 8);
            JarnDisplaySection.tapControlRow(viewModel, settings.tapControl, composer, 8);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 1: {
         SettingsState settings = this.settings;
         SettingsStore viewModel = this.viewModel;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1546663843, changed, -1, "jr.brian.calvivio.settings.NowPageGroup.<anonymous> (JarnDisplaySection.kt:58)");
            }

            boolean enabled = settings.nowRandomVisible;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            // Remembered values are positional: each rememberedValue() reads the next slot. The
            // seven remember blocks in this branch must therefore keep this order and count on
            // every composition, or callbacks would be read from the wrong slots.
            Object onShowRandom = composer.rememberedValue();
            // A callback is rebuilt only on first composition, when the slot is empty, or when
            // changedInstance reports a different viewModel. Otherwise the row receives the
            // identical object and can skip its own work.
            if (viewModelChanged || onShowRandom == Composer.Companion.getEmpty()) {
               onShowRandom = new SettingsToggleLambda(4);
               ((SettingsToggleLambda)onShowRandom).state = viewModel;
               // The fence publishes the captured store before the callback is written into the
               // slot.
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onShowRandom);
            }

            // nowPartRow takes a title resource, a hint resource, the current flag and the toggle
            // callback. Tags 4–10 in this branch each belong to one row, so keep a row's tag, flag
            // and string pair together when moving it.
            JarnDisplaySection.nowPartRow(R.string.calvivio_settings_show_random, R.string.calvivio_settings_show_random_hint, enabled, (Function1)onShowRandom, composer, 0);
            enabled = settings.nowLastPlayedVisible;
            viewModelChanged = composer.changedInstance(viewModel);
            Object onShowLastPlayed = composer.rememberedValue();
            if (viewModelChanged || onShowLastPlayed == Composer.Companion.getEmpty()) {
               onShowLastPlayed = new SettingsToggleLambda(5);
               ((SettingsToggleLambda)onShowLastPlayed).state = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onShowLastPlayed);
            }

            JarnDisplaySection.nowPartRow(R.string.calvivio_settings_show_last_played, R.string.calvivio_settings_show_last_played_hint, enabled, (Function1)onShowLastPlayed, composer, 0);
            enabled = settings.nowSystemLogoVisible;
            viewModelChanged = composer.changedInstance(viewModel);
            Object onShowSystemLogo = composer.rememberedValue();
            if (viewModelChanged || onShowSystemLogo == Composer.Companion.getEmpty()) {
               onShowSystemLogo = new SettingsToggleLambda(6);
               ((SettingsToggleLambda)onShowSystemLogo).state = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onShowSystemLogo);
            }

            // The system-logo toggle reads its value from nowSystemLogoVisible and uses the tag 6
            // callback.
            JarnDisplaySection.nowPartRow(R.string.calvivio_settings_show_system_logo, R.string.calvivio_settings_show_system_logo_hint, enabled, (Function1)onShowSystemLogo, composer, 0);
            enabled = settings.nowGameCountVisible;
            viewModelChanged = composer.changedInstance(viewModel);
            Object onShowGameCount = composer.rememberedValue();
            if (viewModelChanged || onShowGameCount == Composer.Companion.getEmpty()) {
               onShowGameCount = new SettingsToggleLambda(7);
               ((SettingsToggleLambda)onShowGameCount).state = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onShowGameCount);
            }

            JarnDisplaySection.nowPartRow(R.string.calvivio_settings_show_game_count, R.string.calvivio_settings_show_game_count_hint, enabled, (Function1)onShowGameCount, composer, 0);
            enabled = settings.nowLastPlayedTextVisible;
            viewModelChanged = composer.changedInstance(viewModel);
            Object onShowLastPlayedText = composer.rememberedValue();
            if (viewModelChanged || onShowLastPlayedText == Composer.Companion.getEmpty()) {
               onShowLastPlayedText = new SettingsToggleLambda(8);
               ((SettingsToggleLambda)onShowLastPlayedText).state = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onShowLastPlayedText);
            }

            // This row reads nowLastPlayedTextVisible, which is a separate flag from the
            // nowLastPlayedVisible used by the earlier last-played row.
            JarnDisplaySection.nowPartRow(R.string.calvivio_settings_show_last_played_text, R.string.calvivio_settings_show_last_played_text_hint, enabled, (Function1)onShowLastPlayedText, composer, 0);
            enabled = settings.nowGameRowVisible;
            viewModelChanged = composer.changedInstance(viewModel);
            Object onShowGameRow = composer.rememberedValue();
            if (viewModelChanged || onShowGameRow == Composer.Companion.getEmpty()) {
               onShowGameRow = new SettingsToggleLambda(9);
               ((SettingsToggleLambda)onShowGameRow).state = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onShowGameRow);
            }

            JarnDisplaySection.nowPartRow(R.string.calvivio_settings_show_game_row, R.string.calvivio_settings_show_game_row_hint, enabled, (Function1)onShowGameRow, composer, 0);
            enabled = settings.nowSystemBackgroundVisible;
            viewModelChanged = composer.changedInstance(viewModel);
            Object onSystemBackground = composer.rememberedValue();
            if (viewModelChanged || onSystemBackground == Composer.Companion.getEmpty()) {
               onSystemBackground = new SettingsToggleLambda(10);
               ((SettingsToggleLambda)onSystemBackground).state = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onSystemBackground);
            }

            // The last toggle in this group reads nowSystemBackgroundVisible and uses the tag 10
            // callback.
            JarnDisplaySection.nowPartRow(R.string.calvivio_settings_system_background, R.string.calvivio_settings_system_background_hint, enabled, (Function1)onSystemBackground, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 2: {
         SettingsStore viewModel = this.viewModel;
         SettingsState settings = this.settings;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-497603233, changed, -1, "jr.brian.calvivio.settings.BrowsingGroup.<anonymous> (JarnDisplaySection.kt:48)");
            }

            // The system-names and collections rows take the store and their value directly. Only
            // the cover-glow row receives a prebuilt callback.
            JarnDisplaySection.systemNamesRow(viewModel, settings.systemNamesVisible, composer, 8);
            CollectionsInSystemsRowKt.CollectionsInSystemsRow(viewModel, settings.collectionsInSystems, composer, 8);
            CoverGlow footerState = settings.coverGlow;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object onCoverGlow = composer.rememberedValue();
            if (viewModelChanged || onCoverGlow == Composer.Companion.getEmpty()) {
               // SettingsCallbackLambda is built with tag 1 and holds the store. It is passed on
               // as a no-argument Function0, unlike the one-argument toggle callbacks.
               onCoverGlow = new SettingsCallbackLambda(1);
               ((SettingsCallbackLambda)onCoverGlow).$viewModel = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onCoverGlow);
            }

            // The current CoverGlow value is shown, and onCoverGlow is the row's action.
            CoverGlowSettingRows.CoverGlowRow(footerState, (Function0)onCoverGlow, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 3: {
         SettingsState settings = this.settings;
         SettingsStore viewModel = this.viewModel;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1909344865, changed, -1, "jr.brian.calvivio.settings.FeedbackGroup.<anonymous> (JarnDisplaySection.kt:142)");
            }

            // Feedback mixes direct toggleRow calls, which need their title and hint strings
            // resolved here, with helper rows that receive the store and value.
            String showHintsTitle = StringResources_androidKt.stringResource(R.string.calvivio_settings_show_hints, composer, 0);
            boolean showHints = settings.hintsVisible;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object onShowHints = composer.rememberedValue();
            if (viewModelChanged || onShowHints == Composer.Companion.getEmpty()) {
               onShowHints = new SettingsToggleLambda(11);
               ((SettingsToggleLambda)onShowHints).state = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onShowHints);
            }

            // The toggleRow arguments are the title, the checked state from hintsVisible, the
            // callback, a full-width modifier and the hint text.
            JarnRowsKt.toggleRow(showHintsTitle, showHints, (Function1)onShowHints, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), StringResources_androidKt.stringResource(R.string.calvivio_settings_show_hints_hint, composer, 0), false, false, null, composer, 3072, 224);
            JarnDisplaySection.undoCountdownRow(viewModel, settings.undoCountdownVisible, composer, 8);
            String hapticsTitle = StringResources_androidKt.stringResource(R.string.calvivio_settings_haptics, composer, 0);
            boolean haptics = settings.buttonHaptics;
            viewModelChanged = composer.changedInstance(viewModel);
            Object onHaptics = composer.rememberedValue();
            if (viewModelChanged || onHaptics == Composer.Companion.getEmpty()) {
               onHaptics = new SettingsToggleLambda(12);
               ((SettingsToggleLambda)onHaptics).state = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onHaptics);
            }

            // The haptics toggle reads buttonHaptics and uses the tag 12 callback, which is
            // remembered in the slot after onShowHints.
            JarnRowsKt.toggleRow(hapticsTitle, haptics, (Function1)onHaptics, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), StringResources_androidKt.stringResource(R.string.calvivio_settings_haptics_hint, composer, 0), false, false, null, composer, 3072, 224);
            PageTransitionRowKt.PageTransitionRow(viewModel, settings.pageTransition, composer, 8);
            // reducedMotionRow receives only the store and no value from settings, unlike its
            // neighbours.
            JarnDisplaySection.reducedMotionRow(viewModel, composer, 8);
            JarnDisplaySection.idleMotionRow(viewModel, settings.idleMotion, composer, 8);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 4: {
         SettingsStore viewModel = this.viewModel;
         SettingsState settings = this.settings;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-2075724003, changed, -1, "jr.brian.calvivio.settings.PlayingScreenGroup.<anonymous> (JarnPlayingSettingsGroup.kt:18)");
            }

            // Both playing-screen flags are read before any row is drawn. playingScreenOff is
            // reused when the dim row's enablement is computed.
            boolean playingScreen = settings.playingScreenVisible;
            boolean playingScreenOff = settings.playingScreenOff;
            PlayingSettingsGroup.PlayingScreenRow(viewModel, playingScreen, composer, 8);
            PlayingSettingsGroup.PlayingScreenOffRow(viewModel, playingScreenOff, composer, 8);
            // The dim row is only enabled while one of the playing screen options is on.
            PlayingSettingsGroup.PlayingDimRow(viewModel, settings.playingDim, settings.playingScreenVisible || playingScreenOff, composer, 8);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      default: {
         SettingsStore viewModel = this.viewModel;
         SettingsState settings = this.settings;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(279992105, changed, -1, "jr.brian.calvivio.settings.SpotlightSettingsGroup.<anonymous> (JarnSpotlightSettings.kt:19)");
            }

            // spotlightVisible is read once and passed to the visible, preview and details rows,
            // so all three use the same value within one composition.
            boolean spotlightVisible = settings.spotlightVisible;
            SpotlightSettingsScreens.SpotlightVisibleRow(viewModel, spotlightVisible, composer, 8);
            SpotlightPreview previewKind = settings.spotlightPreview;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object onPreview = composer.rememberedValue();
            // The preview callback is a no-argument SettingsCallbackLambda with tag 3. It is
            // cached like the others and rebuilt only on first composition or when the store
            // instance changes.
            if (viewModelChanged || onPreview == Composer.Companion.getEmpty()) {
               onPreview = new SettingsCallbackLambda(3);
               ((SettingsCallbackLambda)onPreview).$viewModel = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onPreview);
            }

            SpotlightSettingsScreens.SpotlightPreviewRow(previewKind, spotlightVisible, (Function0)onPreview, composer, 0);
            // The stored flag is negative, so the details switch shows its inverse:
            // spotlightArtView off means details shown.
            boolean showDetails = !settings.spotlightArtView;
            viewModelChanged = composer.changedInstance(viewModel);
            Object onDetails = composer.rememberedValue();
            if (viewModelChanged || onDetails == Composer.Companion.getEmpty()) {
               // The details toggle uses the SettingsToggleLambda with tag 20, remembered in the
               // slot after onPreview.
               onDetails = new SettingsToggleLambda(20);
               ((SettingsToggleLambda)onDetails).state = viewModel;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onDetails);
            }

            // SpotlightDetailsRow receives the inverted showDetails value, not spotlightArtView
            // itself.
            SpotlightSettingsScreens.SpotlightDetailsRow(showDetails, spotlightVisible, (Function1)onDetails, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }
      }
      }

      // Every branch returns Unit. The lambda's effect is the rows it emitted into the composer.
      return unit;
   }
}
