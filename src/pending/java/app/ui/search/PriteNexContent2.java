/*
 * Composable content, called as a Function2 with a Composer and a change bit mask, that draws a
 * results screen. It starts an effect with the ROM list and the activity. It then shows an empty
 * state when no search is active, there are no results and nothing is busy; otherwise it shows a
 * full-size RomResultsGrid. The fields must be set by the creator before invoke, and each call
 * copies them into locals. Every callback passed down is kept in the composer's remembered slots
 * and rebuilt only when an object it captures is a different instance, so recompositions with the
 * same inputs reuse the same callback objects.
 */
package app.ui.search;

import app.launcher4.AppRepository;
import app.prefs.AppSortOrder;
import app.prefs.PrefsState;
import app.settings2.HubActionLambda;
import app.ui.ActionHandler2;
import app.ui.ComposeLambda8;
import app.ui.ComposeLambda9;
import tasks.SuspendTask;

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

import jr.brian.home.esde.ui.PriteNexResultsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

public final class PriteNexContent2 implements Function2 {
    public PriteNexResultsActivity activity;
    public CoroutineScope scope;
    /**
     * Captured by the empty-state action and by the action handler. It is not a rebuild key for
     * either, so a different instance here alone keeps the old callbacks.
     */
    public MutableState pendingDialog;
    public Context context;
    public AppRepository preferences;
    /**
     * Must hold a PrefsState. Only its focus animation delay is read here.
     */
    public State settings;
    public Map categoryMap;
    public Map folderMap;
    /**
     * Captured by SelectedItemCheck. Passing a different set instance rebuilds that callback.
     */
    public Set selectedItems;
    /**
     * Must hold a Boolean. Together with results and isBusy it chooses between the empty state and
     * the grid.
     */
    public State searchActive;
    public List romList;
    /**
     * Must hold a List. Only whether it is empty is checked here.
     */
    public State results;
    /**
     * Read as an int and passed to the grid as the selected tab index.
     */
    public MutableIntState selectedTab;
    public boolean isBusy;
    public boolean showFilters;
    public AppSortOrder sortOrder;
    public boolean isLoading;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Fields are copied into locals once, so every callback built in this call captures the
        // same values.
        List romList = this.romList;
        PriteNexResultsActivity activity = this.activity;
        boolean isBusy = this.isBusy;
        CoroutineScope scope = this.scope;
        boolean showFilters = this.showFilters;
        AppSortOrder sortOrder = this.sortOrder;
        boolean isLoading = this.isLoading;
        Set selectedItems = this.selectedItems;
        Map categoryMap = this.categoryMap;
        Map folderMap = this.folderMap;
        Context context = this.context;
        AppRepository preferences = this.preferences;
        State searchActive = this.searchActive;
        State results = this.results;
        IntState selectedTab = this.selectedTab;
        State settings = this.settings;
        MutableState pendingDialog = this.pendingDialog;
        // p1 is the Composer and p2 the boxed change mask. A p2 that is not an Integer fails the
        // cast.
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        int stableFlag = PriteNexResultsActivity.$stable;
        // (changed & 3) != 2 is false only when the low two bits equal 2. For example, a changed
        // value of 2 lets the composer skip, while 0 or 3 forces the body to run. Bit 0 is passed
        // as the flags argument.
        boolean shouldExecute = $composer.shouldExecute(($changed & 3) != 2, $changed & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldExecute) {
            // Tracing runs only while a trace is active. Every traceEventStart is matched by a
            // traceEventEnd in both branches below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-803802631, $changed, -1,
                        "jr.brian.home.esde.ui.PriteNexResultsActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexResultsActivity.kt:568)");
            }
            // The launch task is rebuilt when romList or activity is a different instance, or on
            // first composition while the slot still holds the empty marker.
            boolean launchChanged = $composer.changedInstance(romList) | $composer.changedInstance(activity);
            Object launchBlock = $composer.rememberedValue();
            if (launchChanged || launchBlock == Composer.Companion.getEmpty()) {
                launchBlock = new SuspendTask(romList, activity, null, 19);
                $composer.updateRememberedValue(launchBlock);
            }
            // The effect is keyed on Unit, which never changes. It therefore starts when this
            // content enters composition and is not restarted later: a rebuilt launchBlock is only
            // stored, not run.
            EffectsKt.LaunchedEffect(unit, (Function2) launchBlock, $composer, 6);
            // Nothing searched yet, no results and not busy: show the empty state
            if (!((Boolean) searchActive.getValue()) && ((List) results.getValue()).isEmpty() && !isBusy) {
                // Each branch opens its own replace group with a different key. Switching between
                // the empty state and the grid therefore replaces that part of the slot table
                // instead of reusing the other branch's slots.
                $composer.startReplaceGroup(-1641121201);
                // Rebuilt only when activity or scope changes. pendingDialog is captured but not
                // compared.
                boolean emptyActionChanged = $composer.changedInstance(activity) | $composer.changedInstance(scope);
                Object emptyAction = $composer.rememberedValue();
                if (emptyActionChanged || emptyAction == Composer.Companion.getEmpty()) {
                    HubActionLambda hubAction = new HubActionLambda(14);
                    emptyAction = hubAction;
                    hubAction.firstCapture = activity;
                    hubAction.secondCapture = scope;
                    hubAction.thirdCapture = pendingDialog;
                    // The fence makes sure the capture field writes happen before the object is
                    // stored in the slot table, so anything that reads it back sees its fields
                    // set.
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(emptyAction);
                }
                // The empty state gets the remembered action as a no-argument callback.
                PriteNexEmptyStateKt.PriteNexEmptyState((Function0) emptyAction, $composer, 0);
                $composer.endReplaceGroup();
                // When tracing, the trace is closed and the method returns early. Otherwise
                // control reaches the final return, which gives the same Unit.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return unit;
                }
            } else {
                // This branch opens and closes its group at once, so the grid and its callbacks
                // below sit directly in the enclosing group.
                $composer.startReplaceGroup(-1640604183);
                $composer.endReplaceGroup();
                // Reading these State values during composition subscribes this content to them,
                // so a change to the search flag, the tab or the settings causes it to recompose.
                boolean searching = (Boolean) searchActive.getValue();
                int selectedTabIndex = selectedTab.getIntValue();
                int focusDelay = ((PrefsState) settings.getValue()).priteNexFocusAnimationDelayMs;
                // A fraction of 1.0 fills the full width and height of the parent.
                Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                // Each block that follows works the same way. It compares the captured objects
                // with changedInstance, reuses the remembered object when nothing changed and the
                // slot is filled, and otherwise builds a new object, sets its captures, fences and
                // stores it. Slots are matched by position, so these blocks must run in the same
                // order on every composition.
                boolean selectionChanged = $composer.changedInstance(selectedItems);
                Object selectionValue = $composer.rememberedValue();
                if (selectionChanged || selectionValue == Composer.Companion.getEmpty()) {
                    SelectedItemCheck selectedItemCheck = new SelectedItemCheck(0);
                    selectionValue = selectedItemCheck;
                    selectedItemCheck.selectedItems = selectedItems;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(selectionValue);
                }
                Function1 selectionLambda = (Function1) selectionValue;
                // BoxScopeInstance is one shared instance, so after the first composition its term
                // adds no rebuild. changed still takes a slot, so the term cannot be removed
                // without shifting later slots.
                boolean lookupChanged = $composer.changedInstance(categoryMap) | $composer.changed(BoxScopeInstance.INSTANCE)
                        | $composer.changedInstance(folderMap);
                Object lookupValue = $composer.rememberedValue();
                if (lookupChanged || lookupValue == Composer.Companion.getEmpty()) {
                    CategoryLookup categoryLookup = new CategoryLookup(0);
                    lookupValue = categoryLookup;
                    categoryLookup.categoryMap = categoryMap;
                    categoryLookup.folderMap = folderMap;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(lookupValue);
                }
                Function1 lookupLambda = (Function1) lookupValue;
                // Captures only the activity, so it is rebuilt only when the activity instance
                // changes.
                boolean activityCallbackChanged = $composer.changedInstance(activity);
                Object activityCallbackValue = $composer.rememberedValue();
                if (activityCallbackChanged || activityCallbackValue == Composer.Companion.getEmpty()) {
                    ActivityCallback activityCallback = new ActivityCallback(1);
                    activityCallbackValue = activityCallback;
                    activityCallback.activity = activity;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(activityCallbackValue);
                }
                Function2 activityLambda = (Function2) activityCallbackValue;
                // Keyed on both objects it captures, so replacing either the activity or the ROM
                // list rebuilds it.
                boolean romListCallbackChanged = $composer.changedInstance(activity) | $composer.changedInstance(romList);
                Object romListCallbackValue = $composer.rememberedValue();
                if (romListCallbackChanged || romListCallbackValue == Composer.Companion.getEmpty()) {
                    RomListCallback romListCallback = new RomListCallback(0);
                    romListCallbackValue = romListCallback;
                    romListCallback.activity = activity;
                    romListCallback.romList = romList;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(romListCallbackValue);
                }
                Function2 romListLambda = (Function2) romListCallbackValue;
                // Keyed on activity, scope, context and preferences. pendingDialog is captured as
                // well but is not part of the key.
                boolean handlerChanged = $composer.changedInstance(activity) | $composer.changedInstance(scope)
                        | $composer.changedInstance(context) | $composer.changedInstance(preferences);
                Object handlerValue = $composer.rememberedValue();
                if (handlerChanged || handlerValue == Composer.Companion.getEmpty()) {
                    ActionHandler2 actionHandler = new ActionHandler2(6);
                    handlerValue = actionHandler;
                    actionHandler.activity = activity;
                    actionHandler.context = context;
                    actionHandler.preferences = preferences;
                    actionHandler.scope = scope;
                    actionHandler.pendingDialog = pendingDialog;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(handlerValue);
                }
                Function1 handlerLambda = (Function1) handlerValue;
                boolean composeActionChanged = $composer.changedInstance(activity);
                Object composeActionValue = $composer.rememberedValue();
                if (composeActionChanged || composeActionValue == Composer.Companion.getEmpty()) {
                    ComposeLambda8 composeLambda8 = new ComposeLambda8(12);
                    composeActionValue = composeLambda8;
                    composeLambda8.activity = activity;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(composeActionValue);
                }
                Function3 composeActionLambda = (Function3) composeActionValue;
                // The eight SearchResultActions objects differ only by kind: 6, 7, 8, 1, 2, 3, 4
                // and 5 in the order they are built. Each has its own slot, so they stay separate
                // objects even though all of them are keyed on the activity alone.
                boolean column1Changed = $composer.changedInstance(activity);
                Object column1Value = $composer.rememberedValue();
                if (column1Changed || column1Value == Composer.Companion.getEmpty()) {
                    SearchResultActions searchResultActions = new SearchResultActions(6);
                    column1Value = searchResultActions;
                    searchResultActions.activity = activity;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(column1Value);
                }
                Function1 column1Lambda = (Function1) column1Value;
                boolean column2Changed = $composer.changedInstance(activity);
                Object column2Value = $composer.rememberedValue();
                if (column2Changed || column2Value == Composer.Companion.getEmpty()) {
                    SearchResultActions searchResultActions = new SearchResultActions(7);
                    column2Value = searchResultActions;
                    searchResultActions.activity = activity;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(column2Value);
                }
                Function1 column2Lambda = (Function1) column2Value;
                boolean column3Changed = $composer.changedInstance(activity);
                Object column3Value = $composer.rememberedValue();
                if (column3Changed || column3Value == Composer.Companion.getEmpty()) {
                    SearchResultActions searchResultActions = new SearchResultActions(8);
                    column3Value = searchResultActions;
                    searchResultActions.activity = activity;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(column3Value);
                }
                Function1 column3Lambda = (Function1) column3Value;
                boolean column4Changed = $composer.changedInstance(activity);
                Object column4Value = $composer.rememberedValue();
                if (column4Changed || column4Value == Composer.Companion.getEmpty()) {
                    SearchResultActions searchResultActions = new SearchResultActions(1);
                    column4Value = searchResultActions;
                    searchResultActions.activity = activity;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(column4Value);
                }
                Function1 column4Lambda = (Function1) column4Value;
                boolean column5Changed = $composer.changedInstance(activity);
                Object column5Value = $composer.rememberedValue();
                if (column5Changed || column5Value == Composer.Companion.getEmpty()) {
                    SearchResultActions searchResultActions = new SearchResultActions(2);
                    column5Value = searchResultActions;
                    searchResultActions.activity = activity;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(column5Value);
                }
                Function1 column5Lambda = (Function1) column5Value;
                // Captures and is keyed on the context only, so a new activity does not rebuild
                // it.
                boolean contextActionChanged = $composer.changedInstance(context);
                Object contextActionValue = $composer.rememberedValue();
                if (contextActionChanged || contextActionValue == Composer.Companion.getEmpty()) {
                    ContextAction contextAction = new ContextAction(0);
                    contextActionValue = contextAction;
                    contextAction.context = context;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(contextActionValue);
                }
                Function1 contextLambda = (Function1) contextActionValue;
                boolean column6Changed = $composer.changedInstance(activity);
                Object column6Value = $composer.rememberedValue();
                if (column6Changed || column6Value == Composer.Companion.getEmpty()) {
                    SearchResultActions searchResultActions = new SearchResultActions(3);
                    column6Value = searchResultActions;
                    searchResultActions.activity = activity;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(column6Value);
                }
                Function1 column6Lambda = (Function1) column6Value;
                boolean column7Changed = $composer.changedInstance(activity);
                Object column7Value = $composer.rememberedValue();
                if (column7Changed || column7Value == Composer.Companion.getEmpty()) {
                    SearchResultActions searchResultActions = new SearchResultActions(4);
                    column7Value = searchResultActions;
                    searchResultActions.activity = activity;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(column7Value);
                }
                Function1 column7Lambda = (Function1) column7Value;
                // Keyed on all three objects it captures.
                boolean trioChanged = $composer.changedInstance(activity) | $composer.changedInstance(context)
                        | $composer.changedInstance(preferences);
                Object trioValue = $composer.rememberedValue();
                if (trioChanged || trioValue == Composer.Companion.getEmpty()) {
                    ComposeLambda9 composeLambda9 = new ComposeLambda9(16);
                    trioValue = composeLambda9;
                    composeLambda9.activity = activity;
                    composeLambda9.context = context;
                    composeLambda9.preferences = preferences;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(trioValue);
                }
                Function3 trioLambda = (Function3) trioValue;
                boolean column8Changed = $composer.changedInstance(activity);
                Object column8Value = $composer.rememberedValue();
                if (column8Changed || column8Value == Composer.Companion.getEmpty()) {
                    SearchResultActions searchResultActions = new SearchResultActions(5);
                    column8Value = searchResultActions;
                    searchResultActions.activity = activity;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(column8Value);
                }
                // The callbacks go to the grid in the order they were remembered, with the context
                // action between the fifth and sixth column callbacks and the trio callback before
                // the last one. The composer is passed down so the grid composes inside this
                // group.
                RomResultsGridKt.RomResultsGrid(romList, searching, modifier, null, showFilters, sortOrder, isLoading,
                        focusDelay, selectionLambda, lookupLambda, activityLambda, romListLambda, handlerLambda,
                        composeActionLambda, column1Lambda, column2Lambda, column3Lambda, column4Lambda, column5Lambda,
                        contextLambda, column6Lambda, column7Lambda, trioLambda, (Function1) column8Value, null, null,
                        selectedTabIndex, 0, null, null, false, $composer, 384, 0, 0, 0, 2063597576);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            // Reached after the grid when tracing is off, or after the empty state when tracing is
            // off.
            return unit;
        }
        // When skipping, the composer jumps past this group's slots. The earlier output and the
        // remembered callbacks stay as they are, and none of the State values are read.
        $composer.skipToGroupEnd();
        return unit;
    }
}
