/*
 * Composes one of two app-list screens, picked by the screenIndex given to the constructor, inside
 * a Box that fills all available size. invoke takes a Composer and an int of changed flags, as
 * Compose content lambdas do, and returns Unit. Both branches read the unfiltered app list from
 * the AppDrawerUIState held in itemsState. Each branch hands its screen a StateSetAction that is
 * remembered in the composition and bound to selectedState. Both public state fields must be
 * assigned before the first invoke, since neither branch checks them for null.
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
import app.ui.screens.AppDockSettingsScreen;
import app.ui.support.AppUtils;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("unchecked")
public final class LauncherListContent implements Function2 {
	/**
	 * Its value is cast to AppDrawerUIState on every run, so a state holding any other type throws
	 * ClassCastException during composition.
	 */
	public State itemsState;
	/**
	 * Copied into the StateSetAction only when that action is first created; later runs reuse the
	 * remembered action and do not read this field again.
	 */
	public MutableState selectedState;
	/**
	 * 0 selects the back-button shortcut screen; every other value, negative ones included,
	 * selects the dock settings screen.
	 */
	public final int screenIndex;

	public LauncherListContent(int screenIndex) {
		this.screenIndex = screenIndex;
	}

	@Override
	public final Object invoke(Object composerArg, Object flagsArg) {
		switch (screenIndex) {
			case 0: {
				Composer composer = (Composer) composerArg;
				int flags = (Integer) flagsArg;

				// When the low two flag bits equal 2, the caller reports no changed arguments and
				// the composer may skip the body; bit 0 is passed along so that a forced
				// recomposition still runs.
				if (composer.shouldExecute(
						(flags & 3) == 2 ? false : true,
						flags & 1
				)) {
					// Trace events are emitted only while a trace is active, and each start is
					// matched by traceEventEnd after the node closes.
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(
								-93165968,
								flags,
								-1,
								"org.example.home.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:219)"
						);
					}

					Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
					// The Box measure policy aligns children to the top-start corner, and false
					// means the incoming minimum constraints are not passed down to them.
					MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
					// The composite key hash is a long, and Long.hashCode folds it into the int
					// that the node stores.
					int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
					ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
					Function0 constructor = nodeCompanion.getConstructor();
					// Without an applier the composer cannot emit layout nodes, so invalidApplier
					// reports this before any node is created.
					if (composer.getApplier() == null) {
						ComposablesKt.invalidApplier();
					}
					// On first composition (inserting) a new layout node is built from the
					// companion constructor; on recomposition the existing node is reused. Either
					// way, endNode below must close it.
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(constructor);
					}
					else {
						composer.useNode();
					}
					Composer nodeUpdater = Updater.constructor_impl(composer);
					// Writes the measure policy and composition locals, then the key hash and the
					// materialized modifier, onto the current node through the updater.
					ComposeNodeHelpers.setMeasurePolicyAndLocals(nodeCompanion, nodeUpdater, measurePolicy, nodeUpdater, localMap);
					Updater.set_impl(nodeUpdater, materializedModifier, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, nodeUpdater, keyHash, nodeUpdater));
					List allApps = ((AppDrawerUIState) itemsState.getValue()).getAllAppsUnfiltered();
					// An Empty slot means this is the first composition here, so a
					// StateSetAction(2) bound to selectedState is built and stored; later
					// recompositions get back that same instance.
					Object onAction = composer.rememberedValue();
					if (onAction == Composer.Companion.getEmpty()) {
						StateSetAction stateAction = new StateSetAction(2);
						onAction = stateAction;
						stateAction.state = selectedState;
						// Orders the write of the state field before the action is published to
						// the slot table, so a reader of the slot sees the field already set.
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(onAction);
					}
					// 48 sets the change bits of the second argument, the callback remembered
					// without keys; the navController-keyed callbacks in NavScreenContent2 pass 0
					// instead.
					AppUtils.backButtonShortcutScreen(allApps, (Function0) onAction, composer, 48);
					composer.endNode();
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					// Skipping keeps the node and children from the previous composition
					// unchanged.
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			// Same Box node and remember steps as the first branch, but with a StateSetAction(6)
			// and the dock settings screen.
			default: {
				Composer composer = (Composer) composerArg;
				int flags = (Integer) flagsArg;

				if (composer.shouldExecute(
						(flags & 3) == 2 ? false : true,
						flags & 1
				)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(
								1175432050,
								flags,
								-1,
								"org.example.home.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:240)"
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
					List allApps = ((AppDrawerUIState) itemsState.getValue()).getAllAppsUnfiltered();
					Object onAction = composer.rememberedValue();
					if (onAction == Composer.Companion.getEmpty()) {
						StateSetAction stateAction = new StateSetAction(6);
						onAction = stateAction;
						stateAction.state = selectedState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(onAction);
					}
					AppDockSettingsScreen.showAppDockSettings(allApps, (Function0) onAction, composer, 48);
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
		}
	}
}
