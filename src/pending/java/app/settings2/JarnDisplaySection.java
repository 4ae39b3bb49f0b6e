/*
 * Builds the display settings screen from composable functions. jarnDisplaySection looks up a
 * SettingsStore for the current Context, collects its tile settings as State, and passes the
 * current value to each group function in a fixed order. It adds the two-screens, spotlight and
 * playing groups when FeatureFlags reports desktopBehavior. Each group wraps a content object
 * holding the store and settings in a SettingsGroup with a title string, and most row functions
 * remember a store-bound callback until the store or mode differs. Every function opens a restart
 * group, may skip its body when the change bits allow, and on exit hands the scope a restart
 * object.
 */
package app.settings2;

import kotlin.ranges.RangesKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;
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

import app.ui.compose2.DispatchAction;
import app.bridge.AppHelpers;
import app.colorpicker.PickerLambda;
import flags.FeatureFlags;
import brirevan.helpers.HomeUtils;
import app.settings3.TapControl;
import app.settings3.SystemView;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.filecache.ActiveTheme;
import app.editor.JarnRowsKt;
import search.ComposeLambda;
import app.theme5.SyncStatus;
import app.settings3.SwitchCue;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.ThemeLocals;
import app.ui.settings.MediaRowsComposable;
import app.ui.ComposeLambda5;
import app.ui.DispatchAdapter;

import java.lang.invoke.VarHandle;

import brian.home.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Display settings section: browsing, now page, tiles and feedback groups, plus the two-screens,
 * spotlight and playing groups when the desktop behavior flag is on.
 */
public abstract class JarnDisplaySection {
	/**
	 * Shows the browsing group: a SettingsGroup with the browsing title whose body is a
	 * SettingsGroupContent holding store and settings. $changed carries three bits per parameter.
	 * For store, bit 8 selects an identity check with changedInstance instead of changed; bit 64
	 * does the same for settings. Each check then adds 4 or 32 when the argument differs, and 2 or
	 * 16 when it matches. jarnDisplaySection passes 72 = 64 + 8, so both arguments are compared by
	 * instance.
	 */
	public static final void browsingGroup(SettingsStore store,
		SettingsState settings,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		$composer2 = $composer.startRestartGroup(-2135828209);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= (($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= (($changed & 64) == 0 ? $composer2.changed(settings) : $composer2.changedInstance(settings))
				? 32
				: 16;
		}
		// 19 masks the force bit 1 and the 'same' bits 2 and 16, so the body may be skipped only
		// when ($dirty & 19) == 18: both arguments matched and nothing forced a run. Example: with
		// $changed 72, a new store and the same settings give $dirty 72 | 4 | 16 = 92. Then 92 &
		// 19 = 16, not 18, so the body runs.
		if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-2135828209, $dirty, -1,
					"com.example.calvivio.settings.BrowsingGroup (JarnDisplaySection.kt:46)");
			}
			// The content object's fields are set before it is handed to rememberComposableLambda,
			// which keeps one lambda per key across passes and swaps in this block each time.
			SettingsGroupContent content = new SettingsGroupContent(2);
			content.viewModel = store;
			content.settings = settings;
			// The store-store fence orders the field writes above before the object is passed on,
			// so code that sees the reference also sees the captured store and settings.
			VarHandle.storeStoreFence();
			SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(
				-497603233,
				true,
				content,
				$composer2,
				54), R.string.calvivio_settings_browsing_title, $composer2, 48);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		// endRestartGroup returns null when no recompose scope is needed. Otherwise the restart
		// object is what the runtime calls to recompose this group; it captures the same arguments
		// and the original $changed, not $dirty.
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			SwitchableComposeLambda restart = new SwitchableComposeLambda(5);
			restart.content = store;
			restart.modifier = settings;
			restart.changedFlags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Same structure as browsingGroup, but titled with the feedback string and built on
	 * SettingsGroupContent(3). Setting settings before the store does not matter, since both
	 * writes come before the fence.
	 */
	public static final void feedbackGroup(SettingsStore store,
		SettingsState settings,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		$composer2 = $composer.startRestartGroup(271119889);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= (($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= (($changed & 64) == 0 ? $composer2.changed(settings) : $composer2.changedInstance(settings))
				? 32
				: 16;
		}
		if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(271119889, $dirty, -1,
					"com.example.calvivio.settings.FeedbackGroup (JarnDisplaySection.kt:140)");
			}
			SettingsGroupContent content = new SettingsGroupContent(3);
			content.settings = settings;
			content.viewModel = store;
			VarHandle.storeStoreFence();
			SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(
				1909344865,
				true,
				content,
				$composer2,
				54), R.string.calvivio_settings_feedback_title, $composer2, 48);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			SwitchableComposeLambda restart = new SwitchableComposeLambda(0);
			restart.content = store;
			restart.modifier = settings;
			restart.changedFlags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Toggle row for idle motion: the checked value is the enabled argument, and flipping it calls
	 * a SettingsToggleLambda bound to the store. Whether the row accepts input depends on the
	 * JarnMotion read from ThemeLocals.LocalMotion, so a change in that value recomposes this row.
	 */
	public static final void idleMotionRow(SettingsStore viewModel,
		boolean enabled,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		String label;
		boolean invalid;
		Object remembered;
		Function1 onChange;
		String hint;
		$composer2 = $composer.startRestartGroup(206668710);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= (($changed & 8) == 0 ? $composer2.changed(viewModel) : $composer2.changedInstance(viewModel))
				? 4
				: 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= $composer2.changed(enabled) ? 32 : 16;
		}
		if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(206668710, $dirty, -1,
					"com.example.calvivio.settings.IdleMotionRow (JarnDisplaySection.kt:188)");
			}
			label = StringResources_androidKt.stringResource(R.string.calvivio_look_idle_motion,
				$composer2,
				0);
			// The callback is rebuilt only when the store differs. That is the case when the
			// store's bits (mask 14) equal 4, meaning the caller reported a change, or when bit 8
			// asks for an identity check here and it fails. Otherwise the remembered
			// SettingsToggleLambda from the previous pass is reused, so toggleRow keeps getting
			// the same instance.
			invalid = ($dirty & 14) == 4 || ($dirty & 8) != 0 && $composer2.changedInstance(viewModel);
			remembered = $composer2.rememberedValue();
			if (invalid || remembered == Composer.Companion.getEmpty()) {
				SettingsToggleLambda toggle = new SettingsToggleLambda(13);
				remembered = toggle;
				toggle.state = viewModel;
				VarHandle.storeStoreFence();
				$composer2.updateRememberedValue(remembered);
			}
			onChange = (Function1) remembered;
			Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
			hint = StringResources_androidKt.stringResource(R.string.calvivio_look_idle_motion_hint,
				$composer2,
				0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-102479118, 0, -1,
					"com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
			}
			// consume reads the motion values provided higher in the tree. The read has its own
			// trace span, named after the theme accessor.
			JarnMotion motion = (JarnMotion) $composer2.consume(ThemeLocals.LocalMotion);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			// Idle motion can only be changed while reduced motion is off.
			JarnRowsKt.toggleRow(label,
				enabled,
				onChange,
				modifier,
				hint,
				!motion.getReduced(),
				true,
				null,
				$composer2,
				$dirty & 112 | 1575936,
				128);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			ComposeDelegateLambda restart = new ComposeDelegateLambda(2);
			restart.state = viewModel;
			restart.enabled = enabled;
			restart.changedFlags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Entry point of the section. It has no parameters besides the composer, so shouldExecute gets
	 * $changed != 0 as its only change signal. A zero $changed lets the composer keep the previous
	 * output through skipToGroupEnd.
	 */
	public static final void jarnDisplaySection(Composer $composer, int $changed) {
		Composer $composer2;
		SettingsStore store;
		State settings;
		ScopeUpdateScope scope;
		ComposeLambda5 restart;
		$composer2 = $composer.startRestartGroup(1019915111);
		if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1019915111, $changed, -1,
					"com.example.calvivio.settings.JarnDisplaySection (JarnDisplaySection.kt:30)");
			}
			// The store is remembered and looked up again only when the LocalContext instance
			// differs. getJarnLookStore may yield null, which is handled just below.
			Context context = $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			boolean contextChanged = $composer2.changed(context);
			Object remembered = $composer2.rememberedValue();
			if (contextChanged || remembered == Composer.Companion.getEmpty()) {
				remembered = HomeUtils.getJarnLookStore(context);
				$composer2.updateRememberedValue(remembered);
			}
			store = (SettingsStore) remembered;
			// Without a store for this context the section shows nothing.
			if (store == null) {
				// Before the early return, the trace span and restart group are still closed and a
				// restart object is registered. This keeps the composer's groups balanced and lets
				// this scope be recomposed.
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				scope = $composer2.endRestartGroup();
				if (scope != null) {
					restart = new ComposeLambda5(22);
					restart.capturedValue = $changed;
					VarHandle.storeStoreFence();
					scope.updateScope(restart);
				}
				return;
			}
			// collectAsState turns the store's tile settings into State. Each settings.getValue()
			// below reads it inside this scope, so a new SettingsState re-runs the section and
			// every group receives the same value. The flags value 72 asks each group to compare
			// both arguments by identity.
			settings = SnapshotStateKt.collectAsState(store.getTileSettings(),
				null,
				$composer2,
				0,
				1);
			browsingGroup(store, (SettingsState) settings.getValue(), $composer2, 72);
			nowPageGroup(store, (SettingsState) settings.getValue(), $composer2, 72);
			tilesGroup(store, (SettingsState) settings.getValue(), $composer2, 72);
			feedbackGroup(store, (SettingsState) settings.getValue(), $composer2, 72);
			// Each branch opens a replace group with its own key, the empty else branch included.
			// When desktopBehavior flips, the composer sees a different group and drops the
			// two-screens, spotlight and playing groups instead of matching them against other
			// content.
			if (FeatureFlags.shared.current().desktopBehavior) {
				$composer2.startReplaceGroup(1692800114);
				twoScreensGroup(store, (SettingsState) settings.getValue(), $composer2, 72);
				SpotlightSettingsScreens.SpotlightSettingsGroup(store,
					(SettingsState) settings.getValue(),
					$composer2,
					72);
				PlayingSettingsGroup.PlayingScreenGroup(store,
					(SettingsState) settings.getValue(),
					$composer2,
					72);
				$composer2.endReplaceGroup();
			} else {
				$composer2.startReplaceGroup(1692931771);
				$composer2.endReplaceGroup();
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			// Skipping keeps what the section emitted on the previous pass.
			$composer2.skipToGroupEnd();
		}
		scope = $composer2.endRestartGroup();
		if (scope != null) {
			restart = new ComposeLambda5(23);
			restart.capturedValue = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Same pattern as browsingGroup, titled with the now page string and built on
	 * SettingsGroupContent(1).
	 */
	public static final void nowPageGroup(SettingsStore store,
		SettingsState settings,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		$composer2 = $composer.startRestartGroup(1587078829);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= (($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= (($changed & 64) == 0 ? $composer2.changed(settings) : $composer2.changedInstance(settings))
				? 32
				: 16;
		}
		if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1587078829, $dirty, -1,
					"com.example.calvivio.settings.NowPageGroup (JarnDisplaySection.kt:56)");
			}
			SettingsGroupContent content = new SettingsGroupContent(1);
			content.settings = settings;
			content.viewModel = store;
			VarHandle.storeStoreFence();
			SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(
				-1546663843,
				true,
				content,
				$composer2,
				54), R.string.calvivio_settings_now_page_title, $composer2, 48);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			SwitchableComposeLambda restart = new SwitchableComposeLambda(4);
			restart.content = store;
			restart.modifier = settings;
			restart.changedFlags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Toggle row whose label and hint come from string resource ids, with a callback supplied by
	 * the caller rather than remembered here. The four parameters use four 3-bit slots: labelRes
	 * at 2/4, hintRes at 16/32, selected at 128/256 and content at 1024/2048. 1171 masks the force
	 * bit and each 'same' bit, so the body is skipped only at 1170, when all four matched.
	 */
	public static final void nowPartRow(int labelRes,
		int hintRes,
		boolean selected,
		Function1 content,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		String label;
		$composer2 = $composer.startRestartGroup(-1018307335);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= $composer2.changed(labelRes) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= $composer2.changed(hintRes) ? 32 : 16;
		}
		if (($changed & 384) == 0) {
			$dirty |= $composer2.changed(selected) ? 256 : 128;
		}
		if (($changed & 3072) == 0) {
			$dirty |= $composer2.changedInstance(content) ? 2048 : 1024;
		}
		if (!$composer2.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1018307335, $dirty, -1,
					"com.example.calvivio.settings.NowPartRow (JarnDisplaySection.kt:94)");
			}
			// $dirty & 14 forwards labelRes's change bits, which already sit in stringResource's
			// first slot.
			label = StringResources_androidKt.stringResource(labelRes, $composer2, $dirty & 14);
			Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
			// Shifting right by 3 moves every parameter down one slot to fit the callees.
			// hintRes's bits land in mask 14 for stringResource. selected's bits become 16/32 in
			// mask 112, and content's become 128/256 in mask 896: the second and third slots of
			// toggleRow. Example: a changed selected sets 256, and 256 >> 3 = 32, toggleRow's
			// 'differs' bit for its second argument.
			int shifted = $dirty >> 3;
			JarnRowsKt.toggleRow(label,
				selected,
				content,
				modifier,
				StringResources_androidKt.stringResource(hintRes, $composer2, shifted & 14),
				false,
				false,
				null,
				$composer2,
				shifted & 112 | 3072 | shifted & 896,
				224);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			ThemeLambda restart = new ThemeLambda(0);
			restart.labelRes = labelRes;
			restart.hintRes = hintRes;
			restart.selected = selected;
			restart.content = content;
			restart.flags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Toggle row bound to the store's reduced motion flow. The checked state is collected here
	 * rather than passed in, so the store is the only parameter. ($dirty & 3) != 2 lets the body
	 * run unless the store matched and nothing forced a run.
	 */
	public static final void reducedMotionRow(SettingsStore viewModel,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		String label;
		Object rememberedValue;
		$composer2 = $composer.startRestartGroup(1356060240);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= (($changed & 8) == 0 ? $composer2.changed(viewModel) : $composer2.changedInstance(viewModel))
				? 4
				: 2;
		}
		if (!$composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1356060240, $dirty, -1,
					"com.example.calvivio.settings.ReducedMotionRow (JarnDisplaySection.kt:172)");
			}
			State settings = SnapshotStateKt.collectAsState(viewModel.getReducedMotion(),
				null,
				$composer2,
				0,
				1);
			label = StringResources_androidKt.stringResource(R.string.calvivio_look_reduced_motion,
				$composer2,
				0);
			boolean enabled = (Boolean) settings.getValue();
			boolean invalid = ($dirty & 14) == 4 || ($dirty & 8) != 0 && $composer2.changedInstance(viewModel);
			rememberedValue = $composer2.rememberedValue();
			if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
				// The callback is a bound reference to SettingsStore.setReducedMotion(boolean) on
				// this store. It is kept across passes and rebuilt only when the store differs,
				// then passed to toggleRow as its Function1.
				DispatchAdapter reference = new DispatchAdapter(1,
					viewModel,
					SettingsStore.class,
					"setReducedMotion",
					"setReducedMotion(Z)V",
					0,
					15);
				$composer2.updateRememberedValue(reference);
				rememberedValue = reference;
			}
			// No parameter change bits are forwarded to toggleRow, because the checked value comes
			// from collected state, not from an argument with known bits.
			JarnRowsKt.toggleRow(label,
				enabled,
				(Function1) rememberedValue,
				SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
				StringResources_androidKt.stringResource(R.string.calvivio_look_reduced_motion_hint,
					$composer2,
					0),
				false,
				false,
				null,
				$composer2,
				3072,
				224);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			ScopeContentLambda restart = new ScopeContentLambda(1);
			restart.model = viewModel;
			restart.changedFlags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Value row for the current switch cue. mode's ordinal selects both the displayed value string
	 * and the hint, and a tap runs a remembered SettingsActionLambda holding the store and the
	 * mode. Change detection compares only the ordinal, so the same constant always counts as
	 * unchanged.
	 */
	public static final void switchCueRow(SettingsStore store,
		SwitchCue mode,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		String label;
		int valueRes;
		String modeLabel;
		boolean invalid;
		Object remembered;
		int hintRes;
		$composer2 = $composer.startRestartGroup(579394619);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= (($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= $composer2.changed(mode.ordinal()) ? 32 : 16;
		}
		if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(579394619, $dirty, -1,
					"com.example.calvivio.settings.SwitchCueRow (JarnDisplaySection.kt:212)");
			}
			label = StringResources_androidKt.stringResource(R.string.calvivio_settings_switch_cue,
				$composer2,
				0);
			// The cases cover ordinals 0 to 2; any other ordinal throws
			// NoWhenBranchMatchedException during composition. The hint switch below has the same
			// rule, so both must handle every SwitchCue constant. Example: ordinal 1 shows the dim
			// value string with the dim hint.
			switch (mode.ordinal()) {
				case 0:
					valueRes = R.string.calvivio_switch_cue_pulse;
					break;
				case 1:
					valueRes = R.string.calvivio_switch_cue_dim;
					break;
				case 2:
					valueRes = R.string.calvivio_switch_cue_tab_mark;
					break;
				default:
					throw new NoWhenBranchMatchedException();
			}
			modeLabel = StringResources_androidKt.stringResource(valueRes, $composer2, 0);
			// The action is rebuilt when mode's slot reports 'differs' (32) or when the store
			// differs, so the remembered closure never holds a stale mode or store.
			invalid = ($dirty & 112) == 32
				| (($dirty & 14) == 4 || ($dirty & 8) != 0 && $composer2.changedInstance(store));
			remembered = $composer2.rememberedValue();
			if (invalid || remembered == Composer.Companion.getEmpty()) {
				SettingsActionLambda action = new SettingsActionLambda(0);
				remembered = action;
				action.viewModel = store;
				action.item = mode;
				VarHandle.storeStoreFence();
				$composer2.updateRememberedValue(remembered);
			}
			Function0 onChange = (Function0) remembered;
			Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
			switch (mode.ordinal()) {
				case 0:
					hintRes = R.string.calvivio_switch_cue_pulse_hint;
					break;
				case 1:
					hintRes = R.string.calvivio_switch_cue_dim_hint;
					break;
				case 2:
					hintRes = R.string.calvivio_switch_cue_tab_mark_hint;
					break;
				default:
					throw new NoWhenBranchMatchedException();
			}
			// valueRow takes a no-argument Function0 for taps, unlike the toggle rows, which take
			// a Function1.
			JarnRowsKt.valueRow(label,
				modeLabel,
				onChange,
				modifier,
				StringResources_androidKt.stringResource(hintRes, $composer2, 0),
				false,
				false,
				null,
				$composer2,
				3072,
				480);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			ComposeLambda restart = new ComposeLambda(9);
			restart.first = store;
			restart.second = mode;
			restart.changed = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Toggle row for system names with the same shape as undoCountdownRow. enabled is the checked
	 * value, and the store-bound SettingsToggleLambda(15) is remembered until the store differs.
	 * (changed & 112) carries enabled's change bits into toggleRow's second slot.
	 */
	public static final void systemNamesRow(SettingsStore store,
		boolean enabled,
		Composer $composer,
		int $changed) {
		int changed;
		Object value;
		Composer $composer2 = $composer.startRestartGroup(474424441);
		changed = $changed;
		if (($changed & 6) == 0) {
			changed |= (($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			changed |= $composer2.changed(enabled) ? 32 : 16;
		}
		if (!$composer2.shouldExecute((changed & 19) != 18, changed & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(474424441, changed, -1,
					"com.example.calvivio.settings.SystemNamesRow (JarnDisplaySection.kt:105)");
			}
			String label = StringResources_androidKt.stringResource(R.string.calvivio_settings_system_names,
				$composer2,
				0);
			boolean invalid = (changed & 14) == 4 || (changed & 8) != 0 && $composer2.changedInstance(store);
			value = $composer2.rememberedValue();
			if (invalid || value == Composer.Companion.getEmpty()) {
				SettingsToggleLambda toggle = new SettingsToggleLambda(15);
				value = toggle;
				toggle.state = store;
				VarHandle.storeStoreFence();
				$composer2.updateRememberedValue(value);
			}
			JarnRowsKt.toggleRow(label,
				enabled,
				(Function1) value,
				SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
				StringResources_androidKt.stringResource(R.string.calvivio_settings_system_names_hint,
					$composer2,
					0),
				false,
				false,
				null,
				$composer2,
				(changed & 112) | 3072,
				224);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			ComposeDelegateLambda restart = new ComposeDelegateLambda(4);
			restart.state = store;
			restart.enabled = enabled;
			restart.changedFlags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Value row for the tap control mode. Ordinals 0 to 3 map to the follow, follow_no_tap, top
	 * and bottom strings, and any other ordinal throws NoWhenBranchMatchedException. Unlike
	 * switchCueRow, the hint string is the same for every mode.
	 */
	public static final void tapControlRow(SettingsStore store,
		TapControl mode,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		String label;
		int valueRes;
		boolean changed;
		boolean changed2;
		Object rememberedValue;
		$composer2 = $composer.startRestartGroup(53046059);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= (($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= $composer2.changed(mode.ordinal()) ? 32 : 16;
		}
		if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(53046059, $dirty, -1,
					"com.example.calvivio.settings.TapControlRow (JarnDisplaySection.kt:242)");
			}
			label = StringResources_androidKt.stringResource(R.string.calvivio_settings_tap_control,
				$composer2,
				0);
			switch (mode.ordinal()) {
				case 0:
					valueRes = R.string.calvivio_settings_tap_control_follow;
					break;
				case 1:
					valueRes = R.string.calvivio_settings_tap_control_follow_no_tap;
					break;
				case 2:
					valueRes = R.string.calvivio_settings_tap_control_top;
					break;
				case 3:
					valueRes = R.string.calvivio_settings_tap_control_bottom;
					break;
				default:
					throw new NoWhenBranchMatchedException();
			}
			String mode2 = StringResources_androidKt.stringResource(valueRes, $composer2, 0);
			// changed covers the store, and OR-ing in mode's 'differs' bit (32) also rebuilds the
			// DispatchAction when the mode changes. The action therefore always carries the
			// current store as target and the current mode as argument.
			changed = ($dirty & 14) == 4 || ($dirty & 8) != 0 && $composer2.changedInstance(store);
			changed2 = changed | ($dirty & 112) == 32;
			rememberedValue = $composer2.rememberedValue();
			if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
				DispatchAction action = new DispatchAction(16);
				rememberedValue = action;
				action.setTarget(store);
				action.setArgument(mode);
				VarHandle.storeStoreFence();
				$composer2.updateRememberedValue(rememberedValue);
			}
			JarnRowsKt.valueRow(label,
				mode2,
				(Function0) rememberedValue,
				SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
				StringResources_androidKt.stringResource(R.string.calvivio_settings_tap_control_hint,
					$composer2,
					0),
				false,
				false,
				null,
				$composer2,
				3072,
				480);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			ComposeLambda restart = new ComposeLambda(8);
			restart.first = store;
			restart.second = mode;
			restart.changed = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Slider row for a scale fraction over the range 0.75 to 1.5, titled from labelRes, with a
	 * callback supplied by the caller. It uses three slots: labelRes at 2/4, fraction at 16/32 and
	 * content at 128/256. 147 masks the force bit and the three 'same' bits, and 146 means all
	 * three matched.
	 */
	public static final void tileScaleRow(int labelRes,
		float fraction,
		Function1 content,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		String title;
		String label;
		$composer2 = $composer.startRestartGroup(2054720667);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= $composer2.changed(labelRes) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= $composer2.changed(fraction) ? 32 : 16;
		}
		if (($changed & 384) == 0) {
			$dirty |= $composer2.changedInstance(content) ? 256 : 128;
		}
		if (!$composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(2054720667, $dirty, -1,
					"com.example.calvivio.settings.TileScaleRow (JarnDisplaySection.kt:265)");
			}
			title = StringResources_androidKt.stringResource(labelRes, $composer2, $dirty & 14);
			// The scale is shown as a whole percentage.
			label = StringResources_androidKt.stringResource(R.string.calvivio_settings_percent,
				new Object[] {
					Integer.valueOf(MathKt.roundToInt(100 * fraction))
				},
				$composer2,
				0);
			// The percentage label uses roundToInt on 100 * fraction, so 0.75 shows 75, 1.5 shows
			// 150 and 1.125 shows 113 (112.5 rounded up). $dirty & 112 keeps fraction's bits in
			// sliderRow's second slot. ($dirty << 3) & 7168 moves content's 128/256 up to
			// 1024/2048, the fourth slot, where sliderRow takes the callback.
			JarnRowsKt.sliderRow(title,
				fraction,
				label,
				content,
				SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
				RangesKt.rangeTo(0.75F, 1.5F),
				15,
				false,
				false,
				$composer2,
				($dirty & 112) | 1597440 | (($dirty << 3) & 7168),
				896);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			PickerLambda restart = new PickerLambda(1);
			restart.intArg = labelRes;
			restart.floatArg = fraction;
			restart.objectArg = content;
			restart.flags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Shows the tiles group only when the active theme lays out systems or games as
	 * SystemView.Grid. Both flags go to the MediaRowsComposable body along with the store and
	 * settings.
	 */
	public static final void tilesGroup(SettingsStore store,
		SettingsState settings,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		ActiveTheme theme;
		boolean showTiles;
		boolean showGameTiles = false;
		ScopeUpdateScope scope;
		SwitchableComposeLambda restart;
		$composer2 = $composer.startRestartGroup(-1161364179);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= (($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= (($changed & 64) == 0 ? $composer2.changed(settings) : $composer2.changedInstance(settings))
				? 32
				: 16;
		}
		if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1161364179, $dirty, -1,
					"com.example.calvivio.settings.TilesGroup (JarnDisplaySection.kt:120)");
			}
			// Each layout is resolved from the active theme with its own SyncStatus key before
			// being compared with the grid value.
			theme = AppHelpers.rememberActiveTheme($composer2);
			SystemView systemsLayout = theme.systems.resolveLayout(SyncStatus.Systems);
			SystemView grid = SystemView.Grid;
			// Each flag is true only for SystemView.Grid, and any other layout counts as no
			// tiles. showGameTiles starts false and is set only when games use the grid.
			showTiles = systemsLayout == grid;
			if (theme.games.resolveLayout(SyncStatus.Games) == grid) {
				showGameTiles = true;
			}
			// The group is only shown when systems or games use the grid layout.
			if (!showTiles && !showGameTiles) {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				// The early exit still closes the trace and the restart group and registers a
				// restart object, SwitchableComposeLambda(2) here and (3) on the normal exit, so
				// the group stays balanced.
				scope = $composer2.endRestartGroup();
				if (scope != null) {
					restart = new SwitchableComposeLambda(2);
					restart.content = store;
					restart.modifier = settings;
					restart.changedFlags = $changed;
					VarHandle.storeStoreFence();
					scope.updateScope(restart);
				}
				return;
			}
			MediaRowsComposable content = new MediaRowsComposable(2);
			content.firstFlag = showTiles;
			content.state = settings;
			content.store = store;
			content.secondFlag = showGameTiles;
			VarHandle.storeStoreFence();
			SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(
				1789561565,
				true,
				content,
				$composer2,
				54), R.string.calvivio_settings_tiles_title, $composer2, 48);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		scope = $composer2.endRestartGroup();
		if (scope != null) {
			restart = new SwitchableComposeLambda(3);
			restart.content = store;
			restart.modifier = settings;
			restart.changedFlags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Same pattern as browsingGroup, titled with the two-screens string and built on
	 * SettingsGroupContent(0). jarnDisplaySection calls it only when desktopBehavior is on.
	 */
	public static final void twoScreensGroup(SettingsStore store,
		SettingsState settings,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		$composer2 = $composer.startRestartGroup(917994043);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= (($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= (($changed & 64) == 0 ? $composer2.changed(settings) : $composer2.changedInstance(settings))
				? 32
				: 16;
		}
		if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(917994043, $dirty, -1,
					"com.example.calvivio.settings.TwoScreensGroup (JarnDisplaySection.kt:164)");
			}
			SettingsGroupContent content = new SettingsGroupContent(0);
			content.viewModel = store;
			content.settings = settings;
			VarHandle.storeStoreFence();
			SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(
				-1000801653,
				true,
				content,
				$composer2,
				54), R.string.calvivio_settings_two_screens_title, $composer2, 48);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			SwitchableComposeLambda restart = new SwitchableComposeLambda(1);
			restart.content = store;
			restart.modifier = settings;
			restart.changedFlags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}

	/**
	 * Toggle row for the undo countdown: enabled is the checked value, and flipping it calls a
	 * store-bound SettingsToggleLambda(14). That callback is remembered until the store differs,
	 * and ($dirty & 112) carries enabled's change bits into toggleRow's second slot.
	 */
	public static final void undoCountdownRow(SettingsStore viewModel,
		boolean enabled,
		Composer $composer,
		int $changed) {
		int $dirty;
		Composer $composer2;
		Object value;
		$composer2 = $composer.startRestartGroup(-944507827);
		$dirty = $changed;
		if (($changed & 6) == 0) {
			$dirty |= (($changed & 8) == 0 ? $composer2.changed(viewModel) : $composer2.changedInstance(viewModel))
				? 4
				: 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= $composer2.changed(enabled) ? 32 : 16;
		}
		if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
			$composer2.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-944507827, $dirty, -1,
					"com.example.calvivio.settings.UndoCountdownRow (JarnDisplaySection.kt:201)");
			}
			String label = StringResources_androidKt.stringResource(
				R.string.calvivio_settings_undo_countdown,
				$composer2,
				0);
			boolean invalid = ($dirty & 14) == 4 || ($dirty & 8) != 0 && $composer2.changedInstance(viewModel);
			value = $composer2.rememberedValue();
			if (invalid || value == Composer.Companion.getEmpty()) {
				SettingsToggleLambda toggle = new SettingsToggleLambda(14);
				value = toggle;
				toggle.state = viewModel;
				VarHandle.storeStoreFence();
				$composer2.updateRememberedValue(value);
			}
			JarnRowsKt.toggleRow(label,
				enabled,
				(Function1) value,
				SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
				StringResources_androidKt.stringResource(R.string.calvivio_settings_undo_countdown_hint,
					$composer2,
					0),
				false,
				false,
				null,
				$composer2,
				($dirty & 112) | 3072,
				224);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		// The restart object keeps the original $changed rather than $dirty, so the next
		// recomposition works out the change bits again from the caller's flags.
		ScopeUpdateScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			ComposeDelegateLambda restart = new ComposeDelegateLambda(3);
			restart.state = viewModel;
			restart.enabled = enabled;
			restart.changedFlags = $changed;
			VarHandle.storeStoreFence();
			scope.updateScope(restart);
		}
	}
}
