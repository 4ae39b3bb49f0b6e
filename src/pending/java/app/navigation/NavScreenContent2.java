/*
 * Composes one of six navigation screens, chosen by screenIndex, and gives each screen the
 * unfiltered app list from the AppDrawerUIState in uiState, plus one or two callbacks remembered
 * in the composition. Indexes 0, 2 and 3 wrap their screen in a full-size, top-start Box node;
 * index 1, index 4 and every other index compose the screen directly. Every callback except the
 * dismiss callback of index 2 is bound to navController and expandedState, and is rebuilt whenever
 * changedInstance reports a different navController. The public fields must be set before the
 * first invoke.
 */
package app.navigation;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import helpers.ComposeNodeHelpers;
import app.result.AppDrawerUIState;
import app.ui.compose3.SystemAppsScreen;
import app.ui.screens.AppDockSettingsScreen;
import app.ui.screens.AppSearchScreenKt;
import app.ui.support.AppUtils;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

@SuppressWarnings("unchecked")
public final class NavScreenContent2 implements Function2 {
	/**
	 * Compared by identity through changedInstance; a new instance causes each keyed callback to
	 * be rebuilt around it.
	 */
	public NavController navController;
	public State uiState;
	/**
	 * Copied into each callback at creation; a keyed callback picks up a newly assigned state only
	 * when it is rebuilt for a new navController.
	 */
	public MutableState expandedState;
	/**
	 * 0 marquee press shortcut, 1 system apps, 2 and 4 app search, 3 back-button shortcut; any
	 * other value falls to dock settings.
	 */
	public final int screenIndex;

	public NavScreenContent2(int screenIndex) {
		this.screenIndex = screenIndex;
	}

	@Override
	public final Object invoke(Object composerArg, Object flagsArg) {
		switch (screenIndex) {
			case 0: {
				Composer composer = (Composer) composerArg;
				int flags = (Integer) flagsArg;

				// A low flag pair equal to 2 means no argument changed, so the composer may skip
				// unless bit 0 forces the body to run.
				if (composer.shouldExecute(
						(flags & 3) != 2,
						flags & 1)
				) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(
								-51754731,
								flags,
								-1,
								"org.example.home.ui.navigation.marqueePressShortcutScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:650)"
						);
					}

					Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
					// Box measure policy with top-start alignment, without passing minimum
					// constraints down; together with fillMaxSize, the node takes all the space
					// the parent offers.
					MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
					int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
					ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
					Function0 constructor = nodeCompanion.getConstructor();
					if (composer.getApplier() == null) {
						ComposablesKt.invalidApplier();
					}
					// createNode on first composition and useNode on recomposition, closed by the
					// endNode after the screen call.
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(constructor);
					}
					else {
						composer.useNode();
					}
					Composer nodeUpdater = Updater.constructor_impl(composer);
					ComposeNodeHelpers.setMeasurePolicyAndLocals(nodeCompanion, nodeUpdater, measurePolicy, nodeUpdater, localMap);
					Updater.set_impl(nodeUpdater, materializedModifier, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, nodeUpdater, keyHash, nodeUpdater));
					List allApps = ((AppDrawerUIState) uiState.getValue()).getAllAppsUnfiltered();
					// changedInstance records navController in its own slot and returns true when
					// the instance differs from the last composition, which forces a new callback
					// even if one is already remembered.
					boolean navChanged = composer.changedInstance(navController);
					Object onAction = composer.rememberedValue();
					if (navChanged || onAction == Composer.Companion.getEmpty()) {
						NavStateCallback callback = new NavStateCallback(1);
						onAction = callback;
						callback.navController = navController;
						callback.state = expandedState;
						// Makes the field writes on the new callback visible before it is stored
						// in the slot table.
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(onAction);
					}
					AppUtils.marqueePressShortcutScreen(allApps, (Function0) onAction, composer, 0);
					composer.endNode();
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					// On a skip, the earlier node and screen stay as they were.
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Composer composer = (Composer) composerArg;
				int flags = (Integer) flagsArg;

				if (composer.shouldExecute(
						(flags & 3) == 2 ? false : true,
						flags & 1
				)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(
								1853867006,
								flags,
								-1,
								"org.example.home.ui.navigation.esdeSystemAppsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:672)"
						);
					}

					// No Box node is emitted in this branch, so there is no startReusableNode and
					// endNode pair to keep balanced; the screen composes straight into the
					// caller's layout.
					List allApps = ((AppDrawerUIState) uiState.getValue()).getAllAppsUnfiltered();
					boolean navChanged = composer.changedInstance(navController);
					Object onAction = composer.rememberedValue();
					if (navChanged || onAction == Composer.Companion.getEmpty()) {
						NavStateAction action = new NavStateAction(11);
						onAction = action;
						action.navController = navController;
						action.state = expandedState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(onAction);
					}
					// Flags of 0 give the callee no precomputed change information for either
					// argument.
					SystemAppsScreen.SystemAppsContent(allApps, (Function0) onAction, composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 2: {
				Composer composer = (Composer) composerArg;
				int flags = (Integer) flagsArg;

				if (composer.shouldExecute(
						(flags & 3) == 2 ? false : true,
						flags & 1
				)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(
								-1996062995,
								flags,
								-1,
								"org.example.home.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:178)"
						);
					}

					Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
					MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
					int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
					ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
					Function0 constructor = nodeCompanion.getConstructor();
					if (composer.getApplier() == null) {
						ComposablesKt.invalidApplier();
					}
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(constructor);
					}
					else {
						composer.useNode();
					}
					Composer nodeUpdater = Updater.constructor_impl(composer);
					ComposeNodeHelpers.setMeasurePolicyAndLocals(nodeCompanion, nodeUpdater, measurePolicy, nodeUpdater, localMap);
					Updater.set_impl(nodeUpdater, materializedModifier, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, nodeUpdater, keyHash, nodeUpdater));
					List allApps = ((AppDrawerUIState) uiState.getValue()).getAllAppsUnfiltered();
					// The composer hands out remembered values in slot order, so the slot holding
					// StateSetAction(0) must stay ahead of the navController key and the
					// NavStateAction(4) slot.
					Object remembered = composer.rememberedValue();
					Composer.Companion composerCompanion = Composer.Companion;
					if (remembered == composerCompanion.getEmpty()) {
						StateSetAction stateAction = new StateSetAction(0);
						remembered = stateAction;
						stateAction.state = expandedState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(remembered);
					}
					// onDismiss is built without navController, so it is not keyed on it; it is
					// created once and kept even when navController changes.
					Function0 onDismiss = (Function0) remembered;
					boolean navChanged = composer.changedInstance(navController);
					Object onAction = composer.rememberedValue();
					if (navChanged || onAction == composerCompanion.getEmpty()) {
						NavStateAction action = new NavStateAction(4);
						onAction = action;
						action.navController = navController;
						action.state = expandedState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(onAction);
					}
					// 48 sets the change bits of the second argument, the once-remembered
					// onDismiss; the keyed third argument gets no such bits.
					AppSearchScreenKt.appSearchScreen(allApps, onDismiss, (Function0) onAction, composer, 48);
					composer.endNode();
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 3: {
				Composer composer = (Composer) composerArg;
				int flags = (Integer) flagsArg;

				if (composer.shouldExecute(
						(flags & 3) == 2 ? false : true,
						flags & 1
				)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(
								-2021542195,
								flags,
								-1,
								"org.example.home.ui.navigation.backButtonShortcutScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:448)"
						);
					}

					Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
					MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
					int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
					ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
					Function0 constructor = nodeCompanion.getConstructor();
					if (composer.getApplier() == null) {
						ComposablesKt.invalidApplier();
					}
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(constructor);
					}
					else {
						composer.useNode();
					}
					// Same node setup as index 0: the updater applies the measure policy, locals,
					// key hash and modifier before the screen is composed inside.
					Composer nodeUpdater = Updater.constructor_impl(composer);
					ComposeNodeHelpers.setMeasurePolicyAndLocals(nodeCompanion, nodeUpdater, measurePolicy, nodeUpdater, localMap);
					Updater.set_impl(nodeUpdater, materializedModifier, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, nodeUpdater, keyHash, nodeUpdater));
					List allApps = ((AppDrawerUIState) uiState.getValue()).getAllAppsUnfiltered();
					boolean navChanged = composer.changedInstance(navController);
					Object onAction = composer.rememberedValue();
					if (navChanged || onAction == Composer.Companion.getEmpty()) {
						// Index 16 selects this screen's action inside NavStateAction, which is
						// rebuilt whenever navController changes.
						NavStateAction action = new NavStateAction(16);
						onAction = action;
						action.navController = navController;
						action.state = expandedState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(onAction);
					}
					AppUtils.backButtonShortcutScreen(allApps, (Function0) onAction, composer, 0);
					composer.endNode();
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 4: {
				Composer composer = (Composer) composerArg;
				int flags = (Integer) flagsArg;

				if (composer.shouldExecute(
						(flags & 3) == 2 ? false : true,
						flags & 1
				)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(
								-1637471609,
								flags,
								-1,
								"org.example.home.ui.navigation.appSearchScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:424)"
						);
					}

					// Unlike index 2, both callbacks here are keyed on navController:
					// NavStateAction(12) for dismiss and NavStateAction(13) for the main action.
					List allApps = ((AppDrawerUIState) uiState.getValue()).getAllAppsUnfiltered();
					boolean navChanged = composer.changedInstance(navController);
					Object remembered = composer.rememberedValue();
					if (navChanged || remembered == Composer.Companion.getEmpty()) {
						NavStateAction dismissAction = new NavStateAction(12);
						remembered = dismissAction;
						dismissAction.navController = navController;
						dismissAction.state = expandedState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(remembered);
					}
					Function0 onDismiss = (Function0) remembered;
					// Each changedInstance call checks and records navController in its own slot,
					// which gives the second callback a key of its own.
					boolean navChangedAgain = composer.changedInstance(navController);
					Object onAction = composer.rememberedValue();
					if (navChangedAgain || onAction == Composer.Companion.getEmpty()) {
						NavStateAction action = new NavStateAction(13);
						onAction = action;
						action.navController = navController;
						action.state = expandedState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(onAction);
					}
					// Composed with no wrapping Box, and with flags 0 because both callbacks may
					// change between compositions.
					AppSearchScreenKt.appSearchScreen(allApps, onDismiss, (Function0) onAction, composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			// Every screenIndex outside 0 to 4, negative values included, reaches this branch.
			default: {
				Composer composer = (Composer) composerArg;
				int flags = (Integer) flagsArg;

				if (composer.shouldExecute(
						(flags & 3) == 2 ? false : true,
						flags & 1
				)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(
								2100833045,
								flags,
								-1,
								"org.example.home.ui.navigation.appDockSettingsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:363)"
						);
					}

					// The list is read from uiState on every run that is not skipped, so a new
					// AppDrawerUIState value reaches the screen on recomposition.
					List allApps = ((AppDrawerUIState) uiState.getValue()).getAllAppsUnfiltered();
					boolean navChanged = composer.changedInstance(navController);
					Object onAction = composer.rememberedValue();
					if (navChanged || onAction == Composer.Companion.getEmpty()) {
						NavStateAction action = new NavStateAction(20);
						onAction = action;
						action.navController = navController;
						action.state = expandedState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(onAction);
					}
					// Composed directly, without a Box node, using the NavStateAction(20) callback
					// keyed on navController.
					AppDockSettingsScreen.showAppDockSettings(allApps, (Function0) onAction, composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
