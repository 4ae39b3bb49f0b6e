/*
 * Draws an audio settings area with Jetpack Compose. JarnAudioSettingsRow is the entry row, and
 * JarnAudioPanel picks one screen from a saved screen name. JarnAudioPanel remembers a
 * PlaybackController for the current Context and shows AudioUnavailable when it is null. Otherwise
 * it switches on the ScreenKind ordinal of that name and gives each screen a callback built around
 * one shared function1, a StateSetter holding the screen-name state. Every function compares its
 * arguments into a bitmask, runs or skips its body, then registers a restart block built from the
 * caller's own bits.
 */
package app.audio;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.actions.PlaybackController;
import app.content.ContentLambda;
import app.editor.JarnRowsKt;
import app.faq.JarnFaqSnippet;
import app.faq.UtilityComponents;
import app.links.PanelStateLambda;
import app.nodes.ComposeHelpers;
import app.recompose.RecomposeLambda;
import app.ui.dialog.ComposeForwarder;
import app.ui.dialog.OptionSelectAction;
import app.ui.dialog.StateSetter;
import app.ui.search.ValueSupplier;
import app.util2.CommonUtils;
import app.util3.AppUtils;

import androidx.compose.foundation.layout.SizeKt;

import brian.home.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class JarnAudioPanelKt {
	/**
	 * Shows the landatro "about" text through UtilityReader. Bits 1-3 of `i` describe function0 and
	 * bits 4-6 describe modifier: 4 or 32 means changed, 2 or 16 means unchanged, and a zero group
	 * means compare it here.
	 */
	public static final void AudioLandatroAbout(int i, Composer composer, Modifier modifier, Function0 function0) {
		int changedInstance;
		int changedInstance2;
		Composer startRestartGroup = composer.startRestartGroup(1009736367);
		int i2 = i;
		if ((i2 & 6) == 0) {
			changedInstance = i2 | (startRestartGroup.changedInstance(function0) ? 4 : 2);
		} else {
			changedInstance = i2;
		}
		if ((i2 & 48) == 0) {
			changedInstance2 = changedInstance | (startRestartGroup.changed(modifier) ? 32 : 16);
		} else {
			changedInstance2 = changedInstance;
		}
		// The first argument is false only when every group reports unchanged. For example,
		// function0 changed and modifier unchanged gives 4|16 = 20, and 20 & 19 = 16, not 18, so
		// the body runs; 2|16 = 18 runs only if bit 0 forces it.
		if (startRestartGroup.shouldExecute((changedInstance2 & 19) != 18, changedInstance2 & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1009736367, changedInstance2, -1, "com.example.calvivio.audio.AudioLandatroAbout (JarnAudioPanel.kt:116)");
			}
			String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_audio_about_title, startRestartGroup, 0);
			String stringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_audio_about_body, startRestartGroup, 0);
			int i3 = changedInstance2;
			// Shifting left by 6 moves function0 from bits 1-3 and modifier from bits 4-6 into
			// bits 7-12, the groups of UtilityReader's third and fourth arguments.
			UtilityComponents.UtilityReader(stringResource, stringResource2, function0, modifier, false, null, null, null, startRestartGroup, (i3 << 6) & 8064, 240);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		// endRestartGroup returns null when Compose keeps no restart scope for this call, and then
		// nothing is registered.
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			RecomposeLambda recomposeLambda = new RecomposeLambda(9);
			recomposeLambda.callback = function0;
			recomposeLambda.modifier = modifier;
			// The restart block gets the caller's unmodified bits i, not changedInstance2, so a
			// later restart compares the arguments afresh.
			recomposeLambda.changed = i;
			endRestartGroup.updateScope(recomposeLambda);
		}
	}

	/**
	 * Shows the audio title page. function1 goes only into the page content; function0 and
	 * modifier go to AudioPage. Bits 1-3 describe function1, 4-6 function0 and 7-9 modifier; a
	 * zero group is compared here, giving 4, 32 or 256 when changed and 2, 16 or 128 when
	 * unchanged.
	 */
	public static final void AudioMenu(Function1 function1, Function0 function0, Modifier modifier, Composer composer, int i) {
		int changedInstance;
		int changedInstance2;
		Composer startRestartGroup = composer.startRestartGroup(2011919470);
		int i2 = i;
		if ((i2 & 6) == 0) {
			changedInstance = i2 | (startRestartGroup.changedInstance(function1) ? 4 : 2);
		} else {
			changedInstance = i2;
		}
		if ((i2 & 48) == 0) {
			changedInstance |= startRestartGroup.changedInstance(function0) ? 32 : 16;
		}
		if ((i2 & 384) == 0) {
			changedInstance2 = changedInstance | (startRestartGroup.changed(modifier) ? 256 : 128);
		} else {
			changedInstance2 = changedInstance;
		}
		// 146 is 2+16+128, all three unchanged. If only modifier changed, the bits are 2+16+256 =
		// 274, and 274 & 147 = 18, not 146, so the body runs.
		if (startRestartGroup.shouldExecute((changedInstance2 & 147) != 146, changedInstance2 & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(2011919470, changedInstance2, -1, "com.example.calvivio.audio.AudioMenu (JarnAudioPanel.kt:73)");
			}
			String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_audio_title, startRestartGroup, 0);
			// The content captures function1. rememberComposableLambda keeps one lambda instance
			// under this key across recompositions, so AudioPage does not see a new content
			// argument each time.
			ContentLambda contentLambda = new ContentLambda(3);
			contentLambda.action = function1;
			ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(462394344, true, contentLambda, startRestartGroup, 54);
			int i3 = changedInstance2;
			// function0 (bits 4-6) and modifier (bits 7-9) already sit in AudioPage's second and
			// third groups, so they are masked through unshifted. 24576 sets the fifth group, the
			// content lambda's, to a non-zero value so AudioPage does not compare it.
			AudioParts.AudioPage(stringResource, function0, modifier, null, rememberComposableLambda, startRestartGroup, (i3 & 112) | 24576 | (i3 & 896), 8);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			ComposeForwarder composeForwarder = new ComposeForwarder(1);
			composeForwarder.action = function1;
			composeForwarder.callback = function0;
			composeForwarder.modifier = modifier;
			composeForwarder.changed = i2;
			endRestartGroup.updateScope(composeForwarder);
		}
	}

	/**
	 * Shows the audio title page with the fixed unavailableContent body. JarnAudioPanel uses it
	 * when no PlaybackController exists. Bits 1-3 describe function0 and bits 4-6 describe
	 * modifier.
	 */
	public static final void AudioUnavailable(int i, Composer composer, Modifier modifier, Function0 function0) {
		int changedInstance;
		int changedInstance2;
		Composer startRestartGroup = composer.startRestartGroup(-1332923430);
		int i2 = i;
		if ((i2 & 6) == 0) {
			changedInstance = i2 | (startRestartGroup.changedInstance(function0) ? 4 : 2);
		} else {
			changedInstance = i2;
		}
		if ((i2 & 48) == 0) {
			changedInstance2 = changedInstance | (startRestartGroup.changed(modifier) ? 32 : 16);
		} else {
			changedInstance2 = changedInstance;
		}
		if (startRestartGroup.shouldExecute((changedInstance2 & 19) != 18, changedInstance2 & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1332923430, changedInstance2, -1, "com.example.calvivio.audio.AudioUnavailable (JarnAudioPanel.kt:92)");
			}
			String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_audio_title, startRestartGroup, 0);
			ComposableLambda composableLambda = ComposableSingletons$JarnAudioPanelKt.unavailableContent;
			int i3 = changedInstance2;
			// Shifting by 3 moves function0 from group 1 to group 2 (mask 112) and modifier from
			// group 2 to group 3 (mask 896), matching AudioPage's argument order.
			AudioParts.AudioPage(stringResource, function0, modifier, null, composableLambda, startRestartGroup, ((i3 << 3) & 112) | 24576 | ((i3 << 3) & 896), 8);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			RecomposeLambda recomposeLambda = new RecomposeLambda(7);
			recomposeLambda.callback = function0;
			recomposeLambda.modifier = modifier;
			recomposeLambda.changed = i;
			endRestartGroup.updateScope(recomposeLambda);
		}
	}

	/**
	 * Shows volume help text through UtilityReader, with one command snippet. Bits 1-3 describe
	 * function0 and bits 4-6 describe modifier.
	 */
	public static final void AudioVolumeHelp(int i, Composer composer, Modifier modifier, Function0 function0) {
		int changedInstance;
		int changedInstance2;
		Composer startRestartGroup = composer.startRestartGroup(1432244735);
		int i2 = i;
		if ((i2 & 6) == 0) {
			changedInstance = i2 | (startRestartGroup.changedInstance(function0) ? 4 : 2);
		} else {
			changedInstance = i2;
		}
		if ((i2 & 48) == 0) {
			changedInstance2 = changedInstance | (startRestartGroup.changed(modifier) ? 32 : 16);
		} else {
			changedInstance2 = changedInstance;
		}
		if (startRestartGroup.shouldExecute((changedInstance2 & 19) != 18, changedInstance2 & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1432244735, changedInstance2, -1, "com.example.calvivio.audio.AudioVolumeHelp (JarnAudioPanel.kt:99)");
			}
			// The app's package name is the only format argument of the volume_help_adb string.
			String packageName = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getPackageName();
			String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_audio_volume_help_title, startRestartGroup, 0);
			String stringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_audio_volume_help_body, startRestartGroup, 0);
			int i3 = changedInstance2;
			// The list holds exactly one snippet, pairing the command title with the formatted
			// text. 208 differs from the 240 in AudioLandatroAbout only by bit 5, which is clear
			// because this call fills the sixth argument with that list.
			UtilityComponents.UtilityReader(stringResource, stringResource2, function0, modifier, false, CommonUtils.singletonListOf(new JarnFaqSnippet(StringResources_androidKt.stringResource(R.string.calvivio_audio_volume_help_command, startRestartGroup, 0), StringResources_androidKt.stringResource(R.string.calvivio_audio_volume_help_adb, new Object[]{packageName}, startRestartGroup, 0))), null, null, startRestartGroup, (i3 << 6) & 8064, 208);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			RecomposeLambda recomposeLambda = new RecomposeLambda(8);
			recomposeLambda.callback = function0;
			recomposeLambda.modifier = modifier;
			recomposeLambda.changed = i;
			endRestartGroup.updateScope(recomposeLambda);
		}
	}

	/**
	 * Root of the audio screens; function0 is passed to the menu and unavailable pages. The body
	 * always works with Modifier.Companion, so the passed modifier only reaches the restart block,
	 * and only when the body is skipped.
	 */
	public static final void JarnAudioPanel(int i, Composer composer, Modifier modifier, Function0 function0) {
		int changedInstance;
		Composer composer2;
		Modifier modifier2;
		// getClass throws NullPointerException right away if function0 is null.
		function0.getClass();
		Composer startRestartGroup = composer.startRestartGroup(1697076467);
		int i2 = i;
		if ((i2 & 6) == 0) {
			changedInstance = i2 | (startRestartGroup.changedInstance(function0) ? 4 : 2);
		} else {
			changedInstance = i2;
		}
		// The modifier group is set to a fixed non-zero value, so modifier is never compared and
		// cannot by itself make the body run.
		changedInstance |= 48;
		if (startRestartGroup.shouldExecute((changedInstance & 19) != 18, changedInstance & 1)) {
			modifier2 = Modifier.Companion;
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1697076467, changedInstance, -1, "com.example.calvivio.audio.JarnAudioPanel (JarnAudioPanel.kt:33)");
			}
			Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			boolean changed = startRestartGroup.changed(context);
			Object rememberedValue = startRestartGroup.rememberedValue();
			// The controller is looked up again whenever the Context differs from the last
			// composition, and otherwise reused from the slot table.
			if (changed || rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = AppUtils.getAudioDataProvider(context);
				startRestartGroup.updateRememberedValue(rememberedValue);
			}
			PlaybackController playbackController = (PlaybackController) rememberedValue;
			// Each initial-value supplier is remembered once with no key, so rememberSaveable gets
			// the same function on every composition.
			Object rememberedInit = startRestartGroup.rememberedValue();
			if (rememberedInit == Composer.Companion.getEmpty()) {
				rememberedInit = new ValueSupplier(22);
				startRestartGroup.updateRememberedValue(rememberedInit);
			}
			// This saved string names the current ScreenKind. With no inputs, rememberSaveable
			// keeps it across recompositions and restores it from saved state rather than calling
			// the supplier again.
			MutableState rememberSaveable = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], (Function0) rememberedInit, startRestartGroup, 48);
			Object rememberedInit2 = startRestartGroup.rememberedValue();
			if (rememberedInit2 == Composer.Companion.getEmpty()) {
				rememberedInit2 = new ValueSupplier(24);
				startRestartGroup.updateRememberedValue(rememberedInit2);
			}
			// This state and the one below are handed together to the folders screen's callback
			// (case 6) and read as the two strings for the pack screen (case 7).
			MutableState rememberSaveable2 = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], (Function0) rememberedInit2, startRestartGroup, 48);
			Object rememberedInit3 = startRestartGroup.rememberedValue();
			if (rememberedInit3 == Composer.Companion.getEmpty()) {
				rememberedInit3 = new ValueSupplier(23);
				startRestartGroup.updateRememberedValue(rememberedInit3);
			}
			MutableState rememberSaveable3 = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], (Function0) rememberedInit3, startRestartGroup, 48);
			// The setter is rebuilt only if the screen-name state object changes. Every screen
			// callback below wraps this one function1, so keeping it stable keeps those callbacks
			// stable too.
			boolean changed2 = startRestartGroup.changed(rememberSaveable);
			Object rememberedValue2 = startRestartGroup.rememberedValue();
			if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
				StateSetter stateSetter = new StateSetter(14);
				stateSetter.state = rememberSaveable;
				rememberedValue2 = stateSetter;
				startRestartGroup.updateRememberedValue(rememberedValue2);
			}
			Function1 function1 = (Function1) rememberedValue2;
			// Without a controller, no screen is chosen and the saved screen name is not read.
			if (playbackController == null) {
				startRestartGroup.startReplaceGroup(1545455469);
				AudioUnavailable(changedInstance & 126, startRestartGroup, modifier2, function0);
				startRestartGroup.endReplaceGroup();
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				// This early return skips the shared ending below, so it closes the trace and the
				// restart group itself; without this, the composer's groups would be left
				// unbalanced.
				ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
				if (endRestartGroup != null) {
					RecomposeLambda recomposeLambda = new RecomposeLambda(6);
					recomposeLambda.callback = function0;
					recomposeLambda.modifier = modifier2;
					recomposeLambda.changed = i2;
					endRestartGroup.updateScope(recomposeLambda);
					return;
				}
				return;
			}
			// The controller branch opens its own, empty replace group with a different key, so
			// switching between the two branches swaps whole groups.
			startRestartGroup.startReplaceGroup(1545518895);
			startRestartGroup.endReplaceGroup();
			// Enum.valueOf throws IllegalArgumentException if the saved string names no ScreenKind
			// constant.
			switch (ScreenKind.valueOf((String) rememberSaveable.getValue()).ordinal()) {
				case 0:
					startRestartGroup.startReplaceGroup(-1197068237);
					// Shifting by 3 moves function0 and modifier into AudioMenu's second and third
					// groups (mask 1008, bits 4-9). Its first group, function1, stays zero, so
					// AudioMenu compares it.
					AudioMenu(function1, function0, modifier2, startRestartGroup, (changedInstance << 3) & 1008);
					startRestartGroup.endReplaceGroup();
					break;
				case 1:
					startRestartGroup.startReplaceGroup(-1197066233);
					composer2 = startRestartGroup;
					// Each screen's callbacks are remembered inside that screen's replace group.
					// They are rebuilt only when function1 changes, so a screen keeps the same
					// callback objects between recompositions.
					boolean changed3 = composer2.changed(function1);
					Object rememberedValue3 = composer2.rememberedValue();
					if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(6);
						optionSelectAction.action = function1;
						rememberedValue3 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue3);
					}
					Function0 function02 = (Function0) rememberedValue3;
					boolean changed4 = composer2.changed(function1);
					Object rememberedValue4 = composer2.rememberedValue();
					if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(7);
						optionSelectAction.action = function1;
						rememberedValue4 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue4);
					}
					// The modifier group (bits 4-6) moves by 6 into bits 10-12, musicPage's fourth
					// argument. With the fixed 48 it becomes 48 << 6 = 3072.
					MusicPages.musicPage(playbackController, function02, (Function0) rememberedValue4, modifier2, composer2, (changedInstance << 6) & 7168);
					composer2.endReplaceGroup();
					break;
				case 2:
					composer2 = startRestartGroup;
					composer2.startReplaceGroup(-1197062522);
					boolean changed5 = composer2.changed(function1);
					Object rememberedValue5 = composer2.rememberedValue();
					if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(8);
						optionSelectAction.action = function1;
						rememberedValue5 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue5);
					}
					// Only the modifier group is kept. The function0 group is zeroed because a
					// fresh remembered callback is passed, so AudioVolumeHelp compares that
					// callback itself.
					AudioVolumeHelp(changedInstance & 112, composer2, modifier2, (Function0) rememberedValue5);
					composer2.endReplaceGroup();
					break;
				case 3:
					composer2 = startRestartGroup;
					composer2.startReplaceGroup(-1197059664);
					boolean changed6 = composer2.changed(function1);
					Object rememberedValue6 = composer2.rememberedValue();
					if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(9);
						optionSelectAction.action = function1;
						rememberedValue6 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue6);
					}
					Function0 function03 = (Function0) rememberedValue6;
					boolean changed7 = composer2.changed(function1);
					Object rememberedValue7 = composer2.rememberedValue();
					if (changed7 || rememberedValue7 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(10);
						optionSelectAction.action = function1;
						rememberedValue7 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue7);
					}
					Function0 function04 = (Function0) rememberedValue7;
					boolean changed8 = composer2.changed(function1);
					Object rememberedValue8 = composer2.rememberedValue();
					if (changed8 || rememberedValue8 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(11);
						optionSelectAction.action = function1;
						rememberedValue8 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue8);
					}
					Function0 function05 = (Function0) rememberedValue8;
					boolean changed9 = composer2.changed(function1);
					Object rememberedValue9 = composer2.rememberedValue();
					if (changed9 || rememberedValue9 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(14);
						optionSelectAction.action = function1;
						rememberedValue9 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue9);
					}
					// The shift by 12 with mask 458752 (bits 16-18) places modifier in slot 5, its
					// position in landatroPage.
					MusicPages.landatroPage(playbackController, function03, function04, function05, (Function0) rememberedValue9, modifier2, composer2, (changedInstance << 12) & 458752);
					composer2.endReplaceGroup();
					break;
				case 4:
					composer2 = startRestartGroup;
					composer2.startReplaceGroup(-1197049622);
					boolean changed10 = composer2.changed(function1);
					Object rememberedValue10 = composer2.rememberedValue();
					if (changed10 || rememberedValue10 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(15);
						optionSelectAction.action = function1;
						rememberedValue10 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue10);
					}
					// As for AudioVolumeHelp: the modifier group passes through, and the
					// callback's group is left zero so it is compared inside.
					AudioLandatroAbout(changedInstance & 112, composer2, modifier2, (Function0) rememberedValue10);
					composer2.endReplaceGroup();
					break;
				case 5:
					composer2 = startRestartGroup;
					composer2.startReplaceGroup(-1197046926);
					boolean changed11 = composer2.changed(function1);
					Object rememberedValue11 = composer2.rememberedValue();
					if (changed11 || rememberedValue11 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(16);
						optionSelectAction.action = function1;
						rememberedValue11 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue11);
					}
					// Shifting by 3 puts the modifier group into bits 7-9, JingleReposPage's third
					// argument.
					JingleReposPageKt.JingleReposPage(playbackController, (Function0) rememberedValue11, modifier2, composer2, (changedInstance << 3) & 896);
					composer2.endReplaceGroup();
					break;
				case 6:
					composer2 = startRestartGroup;
					composer2.startReplaceGroup(-1197043664);
					boolean changed12 = composer2.changed(function1);
					Object rememberedValue12 = composer2.rememberedValue();
					if (changed12 || rememberedValue12 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(17);
						optionSelectAction.action = function1;
						rememberedValue12 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue12);
					}
					Function0 function06 = (Function0) rememberedValue12;
					// This callback holds function1 and both saved strings, so it is rebuilt if
					// any of the three objects changes.
					boolean changed13 = composer2.changed(rememberSaveable2) | composer2.changed(rememberSaveable3) | composer2.changed(function1);
					Object rememberedValue13 = composer2.rememberedValue();
					if (changed13 || rememberedValue13 == Composer.Companion.getEmpty()) {
						PanelStateLambda panelStateLambda = new PanelStateLambda(1);
						panelStateLambda.action = function1;
						panelStateLambda.firstState = rememberSaveable2;
						panelStateLambda.secondState = rememberSaveable3;
						rememberedValue13 = panelStateLambda;
						composer2.updateRememberedValue(rememberedValue13);
					}
					// The modifier group moves into bits 10-12, the folders page's fourth
					// argument.
					JarnJingleFoldersPageKt.JarnJingleFoldersPage(playbackController, function06, (Function1) rememberedValue13, modifier2, composer2, (changedInstance << 6) & 7168);
					composer2.endReplaceGroup();
					break;
				case 7:
					composer2 = startRestartGroup;
					composer2.startReplaceGroup(-1197032859);
					// The strings are read here, so this scope recomposes when either saved state
					// changes.
					String str = (String) rememberSaveable2.getValue();
					String str2 = (String) rememberSaveable3.getValue();
					boolean changed14 = composer2.changed(function1);
					Object rememberedValue14 = composer2.rememberedValue();
					if (changed14 || rememberedValue14 == Composer.Companion.getEmpty()) {
						OptionSelectAction optionSelectAction = new OptionSelectAction(18);
						optionSelectAction.action = function1;
						rememberedValue14 = optionSelectAction;
						composer2.updateRememberedValue(rememberedValue14);
					}
					// Shifting by 9 moves the modifier group into bits 13-15 (mask 57344), the
					// pack page's fifth argument.
					JarnJingleFoldersPageKt.JarnJinglePackPage(playbackController, str, str2, (Function0) rememberedValue14, modifier2, composer2, (changedInstance << 9) & 57344);
					composer2.endReplaceGroup();
					break;
				default:
					// Any ordinal outside 0-7 lands here and throws whatever the helper returns.
					throw ComposeHelpers.startReplaceGroupAndCreate(startRestartGroup, -1197069123);
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
			// On a skip the passed modifier is kept, so the restart block hands the same value
			// back.
			modifier2 = modifier;
		}
		ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
		if (endRestartGroup2 != null) {
			RecomposeLambda recomposeLambda = new RecomposeLambda(11);
			recomposeLambda.callback = function0;
			recomposeLambda.modifier = modifier2;
			// The restart block again receives the original bits i rather than the updated
			// changedInstance.
			recomposeLambda.changed = i;
			endRestartGroup2.updateScope(recomposeLambda);
		}
	}

	/**
	 * Draws the full-width entry row that calls function0 when used. Like JarnAudioPanel, it lays
	 * out with Modifier.Companion and not with the passed modifier.
	 */
	public static final void JarnAudioSettingsRow(int i, Composer composer, Modifier modifier, Function0 function0) {
		int changedInstance;
		Modifier modifier2;
		function0.getClass();
		Composer startRestartGroup = composer.startRestartGroup(-1640804896);
		if ((i & 6) == 0) {
			changedInstance = i | (startRestartGroup.changedInstance(function0) ? 4 : 2);
		} else {
			changedInstance = i;
		}
		// The modifier group is fixed at 48, so only function0 can make the body run.
		changedInstance |= 48;
		if (startRestartGroup.shouldExecute((changedInstance & 19) != 18, changedInstance & 1)) {
			Modifier modifier3 = Modifier.Companion;
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1640804896, changedInstance, -1, "com.example.calvivio.audio.JarnAudioSettingsRow (JarnAudioPanel.kt:22)");
			}
			modifier2 = modifier3;
			// Shifting by 3 moves function0's group into bits 4-6, navigateRow's second argument.
			// The row text and hint come from string resources on each run.
			JarnRowsKt.navigateRow(StringResources_androidKt.stringResource(R.string.calvivio_audio_title, startRestartGroup, 0), function0, SizeKt.fillMaxWidth(modifier3, 1.0f), StringResources_androidKt.stringResource(R.string.calvivio_audio_settings_hint, startRestartGroup, 0), false, false, startRestartGroup, (changedInstance << 3) & 112, 112);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
			// When skipped, the passed modifier is kept for the restart block.
			modifier2 = modifier;
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			RecomposeLambda recomposeLambda = new RecomposeLambda(10);
			recomposeLambda.callback = function0;
			recomposeLambda.modifier = modifier2;
			recomposeLambda.changed = i;
			endRestartGroup.updateScope(recomposeLambda);
		}
	}
}
