package app.ui.compose3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import callbacks.ActivityTriCallback;
import commands.ActivityCommand;
import effects.ContextMenuLambda;
import effects.LaunchedBlock;
import home.LaunchActionLambda;
import jr.brian.home.esde.ui.PriteNexResultsActivity;
import app.launcher.ActionConsumer;
import selection.SelectedCheck;
import app.prefs.AppSortOrder;
import app.prefs.PrefsState;
import widgets.SelectionToggleLambda;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composable body called with (Composer, changed flags). Every field is copied into a local at the
 * start of each call, so a field reassigned during a call takes effect only on the next call.
 */
public final class SearchResultsContent implements Function2 {
    public List results;
    public PriteNexResultsActivity activity;
    public boolean expanded;
    public boolean selectable;
    public AppSortOrder filter;
    public boolean mode;
    public Set selectedIds;
    public Map sections;
    public CoroutineScope scope;
    public Context context;
    public ActionConsumer navigator;
    public State loading;
    public MutableIntState selectedIndex;
    public State uiState;
    public MutableState pendingAction;

    @Override
    public final Object invoke(Object o, Object o1) {
        List results = this.results;
        PriteNexResultsActivity activity = this.activity;
        boolean expanded = this.expanded;
        boolean selectable = this.selectable;
        AppSortOrder filter = this.filter;
        boolean mode = this.mode;
        Set selectedIds = this.selectedIds;
        Map sections = this.sections;
        CoroutineScope scope = this.scope;
        Context context = this.context;
        ActionConsumer navigator = this.navigator;
        State loading = this.loading;
        IntState selectedIndex = this.selectedIndex;
        State uiState = this.uiState;
        MutableState pendingAction = this.pendingAction;
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        int stability = PriteNexResultsActivity.$stable;
        // When the low two bits of changed equal 2, the caller reports no parameter change and the
        // composer may skip. Any other value forces the body to run.
        boolean shouldExecute = composer.shouldExecute((changed & 3) != 2, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldExecute) {
            if (ComposerKt.isTraceInProgress()) {
                // The start here pairs with traceEventEnd before the return below. The skip path
                // opens no trace event, so it must not close one.
                ComposerKt.traceEventStart(-803802631, changed, -1,
                        "jr.brian.home.esde.ui.PriteNexResultsActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexResultsActivity.kt:595)");
            }
            // Each rememberedValue call reads the next slot in a fixed order. Adding, removing or
            // reordering any remember block below shifts every later slot and hands callbacks the
            // wrong stored objects.
            boolean launchInvalid = composer.changedInstance(results) | composer.changedInstance(activity);
            Object rememberedLaunch = composer.rememberedValue();
            if (launchInvalid || rememberedLaunch == Composer.Companion.getEmpty()) {
                rememberedLaunch = new LaunchedBlock(results, activity, null, 13);
                composer.updateRememberedValue(rememberedLaunch);
            }
            // The key is Unit, so the effect launches once on entering composition. A new block
            // remembered for new results or a new activity does not restart the coroutine that is
            // already running.
            EffectsKt.LaunchedEffect(unit, (Function2) rememberedLaunch, composer, 6);
            // Reading these states here subscribes this body, so a change to loading,
            // selectedIndex or uiState recomposes it.
            boolean isLoading = (Boolean) loading.getValue();
            int focusedIndex = selectedIndex.getIntValue();
            int animationDelay = ((PrefsState) uiState.getValue()).priteNexFocusAnimationDelayMs;
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            boolean selectedIdsChanged = composer.changedInstance(selectedIds);
            Object rememberedCheck = composer.rememberedValue();
            // The check is rebuilt only when a different set instance arrives. Changing the same
            // set in place keeps the old check, which still points at that set.
            if (selectedIdsChanged || rememberedCheck == Composer.Companion.getEmpty()) {
                SelectedCheck selectedCheck = new SelectedCheck(1);
                rememberedCheck = selectedCheck;
                selectedCheck.selectedIds = selectedIds;
                // Orders the field store before the object goes into the slot table, so nothing
                // that reads the slot sees the lambda with its field unset.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedCheck);
            }
            Function1 isSelected = (Function1) rememberedCheck;
            boolean toggleInvalid = composer.changedInstance(selectedIds) | composer.changedInstance(activity);
            Object rememberedToggle = composer.rememberedValue();
            if (toggleInvalid || rememberedToggle == Composer.Companion.getEmpty()) {
                SelectionToggleLambda toggle = new SelectionToggleLambda(13);
                rememberedToggle = toggle;
                toggle.selectedIds = selectedIds;
                toggle.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedToggle);
            }
            Function1 onToggleSelection = (Function1) rememberedToggle;
            // Rebuilt when either sections or BoxScopeInstance changes, even if sections is still the same
            // map instance.
            boolean sectionsInvalid = composer.changedInstance(sections) | composer.changed(BoxScopeInstance.INSTANCE);
            Object rememberedSection = composer.rememberedValue();
            if (sectionsInvalid || rememberedSection == Composer.Companion.getEmpty()) {
                SectionLookupLambda sectionLookup = new SectionLookupLambda(0);
                rememberedSection = sectionLookup;
                sectionLookup.sections = sections;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedSection);
            }
            Function1 sectionOf = (Function1) rememberedSection;
            boolean activityChanged = composer.changedInstance(activity);
            Object rememberedBiCallback = composer.rememberedValue();
            if (activityChanged || rememberedBiCallback == Composer.Companion.getEmpty()) {
                ActivityBiCallback biCallback = new ActivityBiCallback(1);
                rememberedBiCallback = biCallback;
                biCallback.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedBiCallback);
            }
            Function2 onResultAction = (Function2) rememberedBiCallback;
            boolean launchActionInvalid = composer.changedInstance(activity) | composer.changedInstance(scope)
                    | composer.changedInstance(context) | composer.changedInstance(navigator);
            Object rememberedLaunchAction = composer.rememberedValue();
            // pendingAction is stored but not compared. Only a change of activity, scope, context
            // or navigator rebuilds this callback.
            if (launchActionInvalid || rememberedLaunchAction == Composer.Companion.getEmpty()) {
                LaunchActionLambda launchAction = new LaunchActionLambda(1);
                rememberedLaunchAction = launchAction;
                launchAction.activity = activity;
                launchAction.context = context;
                launchAction.navigator = navigator;
                launchAction.scope = scope;
                launchAction.pendingAction = pendingAction;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedLaunchAction);
            }
            Function1 onLaunch = (Function1) rememberedLaunchAction;
            boolean activityChanged2 = composer.changedInstance(activity);
            Object rememberedTriCallback = composer.rememberedValue();
            if (activityChanged2 || rememberedTriCallback == Composer.Companion.getEmpty()) {
                ActivityTriCallback triCallback = new ActivityTriCallback(3);
                rememberedTriCallback = triCallback;
                triCallback.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedTriCallback);
            }
            Function3 onContextAction = (Function3) rememberedTriCallback;
            boolean activityChanged3 = composer.changedInstance(activity);
            Object rememberedAction5 = composer.rememberedValue();
            if (activityChanged3 || rememberedAction5 == Composer.Companion.getEmpty()) {
                // These ActivityCallback slots differ only in the integer passed in. Each one is
                // rebuilt only when the activity instance changes.
                ActivityCallback callback = new ActivityCallback(5);
                rememberedAction5 = callback;
                callback.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedAction5);
            }
            Function1 onActivityAction5 = (Function1) rememberedAction5;
            boolean activityChanged4 = composer.changedInstance(activity);
            Object rememberedAction6 = composer.rememberedValue();
            if (activityChanged4 || rememberedAction6 == Composer.Companion.getEmpty()) {
                ActivityCallback callback = new ActivityCallback(6);
                rememberedAction6 = callback;
                callback.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedAction6);
            }
            Function1 onActivityAction6 = (Function1) rememberedAction6;
            boolean activityChanged5 = composer.changedInstance(activity);
            Object rememberedAction7 = composer.rememberedValue();
            if (activityChanged5 || rememberedAction7 == Composer.Companion.getEmpty()) {
                ActivityCallback callback = new ActivityCallback(7);
                rememberedAction7 = callback;
                callback.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedAction7);
            }
            Function1 onActivityAction7 = (Function1) rememberedAction7;
            boolean activityChanged6 = composer.changedInstance(activity);
            Object rememberedAction8 = composer.rememberedValue();
            if (activityChanged6 || rememberedAction8 == Composer.Companion.getEmpty()) {
                ActivityCallback callback = new ActivityCallback(8);
                rememberedAction8 = callback;
                callback.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedAction8);
            }
            Function1 onActivityAction8 = (Function1) rememberedAction8;
            boolean activityChanged7 = composer.changedInstance(activity);
            Object rememberedAction1 = composer.rememberedValue();
            if (activityChanged7 || rememberedAction1 == Composer.Companion.getEmpty()) {
                ActivityCallback callback = new ActivityCallback(1);
                rememberedAction1 = callback;
                callback.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedAction1);
            }
            Function1 onActivityAction1 = (Function1) rememberedAction1;
            boolean activityChanged8 = composer.changedInstance(activity);
            Object rememberedCommand = composer.rememberedValue();
            if (activityChanged8 || rememberedCommand == Composer.Companion.getEmpty()) {
                ActivityCommand command = new ActivityCommand(23);
                rememberedCommand = command;
                command.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedCommand);
            }
            Function0 activityCommand = (Function0) rememberedCommand;
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedContextCallback = composer.rememberedValue();
            if (contextChanged || rememberedContextCallback == Composer.Companion.getEmpty()) {
                ContextCallback callback = new ContextCallback(0);
                rememberedContextCallback = callback;
                callback.context = context;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedContextCallback);
            }
            Function1 contextCallback = (Function1) rememberedContextCallback;
            boolean activityChanged9 = composer.changedInstance(activity);
            Object rememberedAction2 = composer.rememberedValue();
            if (activityChanged9 || rememberedAction2 == Composer.Companion.getEmpty()) {
                ActivityCallback callback = new ActivityCallback(2);
                rememberedAction2 = callback;
                callback.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedAction2);
            }
            Function1 onActivityAction2 = (Function1) rememberedAction2;
            boolean activityChanged10 = composer.changedInstance(activity);
            Object rememberedAction3 = composer.rememberedValue();
            if (activityChanged10 || rememberedAction3 == Composer.Companion.getEmpty()) {
                ActivityCallback callback = new ActivityCallback(3);
                rememberedAction3 = callback;
                callback.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedAction3);
            }
            Function1 onActivityAction3 = (Function1) rememberedAction3;
            // The menu depends on three inputs, so a new context or navigator alone also rebuilds
            // it.
            boolean menuInvalid = composer.changedInstance(activity) | composer.changedInstance(context)
                    | composer.changedInstance(navigator);
            Object rememberedMenu = composer.rememberedValue();
            if (menuInvalid || rememberedMenu == Composer.Companion.getEmpty()) {
                ContextMenuLambda menu = new ContextMenuLambda(4);
                rememberedMenu = menu;
                menu.activity = activity;
                menu.context = context;
                menu.navigator = navigator;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedMenu);
            }
            Function3 contextMenu = (Function3) rememberedMenu;
            boolean activityChanged11 = composer.changedInstance(activity);
            Object rememberedAction4 = composer.rememberedValue();
            if (activityChanged11 || rememberedAction4 == Composer.Companion.getEmpty()) {
                ActivityCallback callback = new ActivityCallback(4);
                rememberedAction4 = callback;
                callback.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedAction4);
            }
            // Arguments are positional. The callbacks must keep this order to line up with the
            // screen's parameter list, and the last remembered callback is passed straight in
            // without a local.
            PriteNexResultsScreenKt.PriteNexResultsScreen(results, isLoading, modifier, expanded, selectable, filter,
                    mode, animationDelay, isSelected, onToggleSelection, sectionOf, onResultAction, onLaunch,
                    onContextAction, onActivityAction5, onActivityAction6, onActivityAction7, onActivityAction8,
                    onActivityAction1, activityCommand, contextCallback, onActivityAction2, onActivityAction3,
                    contextMenu, (Function1) rememberedAction4, focusedIndex, composer, 384, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return unit;
        }
        // Skipped call: no remember slot is read or written and no child is recomposed.
        composer.skipToGroupEnd();
        return unit;
    }
}
