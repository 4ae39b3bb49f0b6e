/*
 * Composes the systems destination of a navigation host from app state and the back-stack entry.
 * It reads the title, loading, settings, show and prefs states, and picks a column layout from the
 * current position local. It exposes the entry's "startReorder" saved value as a flow collected
 * into a String, and remembers four navigation callbacks. Everything goes to SystemsRoute, so
 * these reads make this destination recompose when any of that state changes.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.keyboard.CompositionLocals;
import app.launcher.ButtonState;
import app.launcher.MessageSender;
import app.launcher.SettingsLoader;
import app.launcher2.SwapStateHolder;
import app.nodes.ComposeHelpers;
import app.prefs.ColumnConfig;
import app.prefs.PrefsState;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.util2.CommonUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.animation.AnimatedContentScope;

public final class FrontendNavContent implements Function4 {
    public SettingsLoader navState;
    public ButtonState navController;
    public MessageSender navActions;
    public NavHostController navEntry;
    public State titleState;
    public State loadingState;
    public State settingsState;
    public State showState;
    public State itemsState;

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = ComposeHelpers.checkRouteArgs((Integer) changedArg, animatedScope, navBackStackEntry);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(261705503, changed, -1, "com.example.home.esde.ui.frontend.FrontendNavHost.<anonymous>.<anonymous>.<anonymous> (FrontendNavHost.kt:180)");
        }
        // Reading these State values during composition subscribes this content to them;
        // itemsState is read once per prefs field within the same pass.
        List systems = (List) this.titleState.getValue();
        boolean loading = (Boolean) this.loadingState.getValue();
        int settingsValue = ((Number) this.settingsState.getValue()).intValue();
        int showValue = ((Number) this.showState.getValue()).intValue();
        Set firstSystemSet = ((PrefsState) this.itemsState.getValue()).firstSystemSet;
        Set secondSystemSet = ((PrefsState) this.itemsState.getValue()).secondSystemSet;
        // Wraps the position-local read in a group of its own; the start and end calls must stay
        // paired around it.
        composer.startReplaceGroup(-1904070986);
        // When the position local equals SwapStateHolder.TOP the primary layout is used; any other
        // value selects the secondary one.
        ColumnConfig primarySystemLayout = composer.consume(CompositionLocals.localPosition) == SwapStateHolder.TOP ? ((PrefsState) this.itemsState.getValue()).primarySystemLayout : ((PrefsState) this.itemsState.getValue()).secondarySystemLayout;
        composer.endReplaceGroup();
        boolean priteNexUseWallpaper = ((PrefsState) this.itemsState.getValue()).priteNexUseWallpaper;
        Map systemCustomizations = ((PrefsState) this.itemsState.getValue()).systemCustomizations;
        List systemEntries = ((PrefsState) this.itemsState.getValue()).systemEntries;
        boolean frontendHintsVisible = ((PrefsState) this.itemsState.getValue()).frontendHintsVisible;
        PrefsState prefs = (PrefsState) this.itemsState.getValue();
        // Reads the "startReorder" entry of the entry's saved state as a state flow.
        androidx.lifecycle.SavedStateHandle savedState = (androidx.lifecycle.SavedStateHandle) navBackStackEntry.j.getValue();
        androidx.lifecycle.w0_2 stateHolder = savedState.b;
        // The lookup checks map e first. When e has the key, the flow comes from e; otherwise it
        // comes from d. In both branches a missing flow is created and cached, so later
        // compositions reuse the same instance.
        boolean hasMutableFlow = ((LinkedHashMap) stateHolder.e).containsKey("startReorder");
        LinkedHashMap regularValues = (LinkedHashMap) stateHolder.b;
        StateFlow reorderFlow;
        if (hasMutableFlow) {
            LinkedHashMap mutableFlows = (LinkedHashMap) stateHolder.e;
            Object flow = mutableFlows.get("startReorder");
            if (flow == null) {
                // Registers the key with a null value only when it is absent, so an existing
                // stored value is kept and becomes the new flow's starting value.
                if (!regularValues.containsKey("startReorder")) {
                    regularValues.put("startReorder", null);
                }
                MutableStateFlow createdFlow = StateFlowKt.MutableStateFlow(regularValues.get("startReorder"));
                mutableFlows.put("startReorder", createdFlow);
                flow = createdFlow;
            }
            // asStateFlow hands out a read-only view; writes still go through the cached
            // MutableStateFlow.
            reorderFlow = FlowKt.asStateFlow((MutableStateFlow) flow);
        } else {
            LinkedHashMap flows = (LinkedHashMap) stateHolder.d;
            Object flow = flows.get("startReorder");
            if (flow == null) {
                if (!regularValues.containsKey("startReorder")) {
                    regularValues.put("startReorder", null);
                }
                MutableStateFlow createdFlow = StateFlowKt.MutableStateFlow(regularValues.get("startReorder"));
                flows.put("startReorder", createdFlow);
                flow = createdFlow;
            }
            reorderFlow = FlowKt.asStateFlow((MutableStateFlow) flow);
        }
        // Until a value is stored the flow holds null, so str can be null when it reaches
        // SystemsRoute.
        String str = (String) CommonUtils.collectAsState(reorderFlow, composer, 0).getValue();
        // The callback is rebuilt when a different entry instance arrives and is otherwise reused
        // across recompositions.
        boolean entryChanged = composer.changedInstance(navBackStackEntry);
        Object entryAction = composer.rememberedValue();
        if (entryChanged || entryAction == Composer.Companion.getEmpty()) {
            NavEntryAction action = new NavEntryAction(0);
            entryAction = action;
            action.entry = navBackStackEntry;
            composer.updateRememberedValue(entryAction);
        }
        Function0 function02 = (Function0) entryAction;
        // The next three remembered callbacks are keyed on the same controller. Remembered values
        // are matched by call order, so these blocks must keep their sequence and run on every
        // pass.
        NavHostController dialogController = this.navEntry;
        boolean controllerChanged = composer.changedInstance(dialogController);
        Object pathAction = composer.rememberedValue();
        if (controllerChanged || pathAction == Composer.Companion.getEmpty()) {
            NavPathLambda pathLambda = new NavPathLambda(0);
            pathAction = pathLambda;
            pathLambda.navController = dialogController;
            composer.updateRememberedValue(pathAction);
        }
        Function1 function1 = (Function1) pathAction;
        boolean controllerChanged2 = composer.changedInstance(dialogController);
        Object navigateAction = composer.rememberedValue();
        if (controllerChanged2 || navigateAction == Composer.Companion.getEmpty()) {
            NavigateAction action = new NavigateAction(10);
            navigateAction = action;
            action.navController = dialogController;
            composer.updateRememberedValue(navigateAction);
        }
        Function0 function03 = (Function0) navigateAction;
        boolean controllerChanged3 = composer.changedInstance(dialogController);
        Object secondPathAction = composer.rememberedValue();
        if (controllerChanged3 || secondPathAction == Composer.Companion.getEmpty()) {
            // This second NavPathLambda, built with argument 1, is kept apart from the one built
            // with 0, so each callback keeps its own remembered slot and identity.
            NavPathLambda pathLambda = new NavPathLambda(1);
            secondPathAction = pathLambda;
            pathLambda.navController = dialogController;
            composer.updateRememberedValue(secondPathAction);
        }
        Function1 function12 = (Function1) secondPathAction;
        // The two trailing zero masks mark no argument as known-unchanged, so SystemsRoute checks
        // each argument itself.
        FrontendNavHostKt.SystemsRoute(systems, loading, settingsValue, showValue, firstSystemSet, secondSystemSet, primarySystemLayout, priteNexUseWallpaper, systemCustomizations, systemEntries, frontendHintsVisible, this.navState, this.navController, this.navActions, prefs, str, function02, function1, function03, function12, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
