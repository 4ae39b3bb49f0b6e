/*
 * Builds the LazyColumn content for the screen. invoke receives the LazyListScope and adds the
 * sections as items, each wrapped in a composable lambda instance under its own fixed key. The
 * fields arrive from LandatroScreenContent and are handed out to the item lambdas, several of them
 * to more than one item: player and preferences reach three items each, and selectedItem and
 * progressState reach two. Each invoke creates new lambda objects, so the item content reflects
 * the fields of this builder instance.
 */
package app.landatro;

import app.ui.ComposeContentLambda4;
import app.ui.ComposeLambda8;
import app.ui.ComposeScreenLambda;
import app.ui.ScreenLambda;

import app.coroutines.CleanerViewModel;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.scroll.HapticSelectionState;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Fills the list passed in as obj by calling LazyListScope.q five times, in a fixed order. All public
 * fields must be assigned before invoke, because each one is copied into an item lambda.
 */
public final class ScreenContentBuilder implements Function1 {
    public HapticSelectionState repository;
    public SharedPreferences preferences;
    /**
     * Receives the caller's dialogState and reaches only the second item.
     */
    public MutableState selectedFolder;
    public MutableState nameState;
    public CleanerViewModel player;
    public State isLoading;
    public State pendingNameState;
    public State searchQuery;
    public State filteredFolders;
    /**
     * Becomes the expanded flag of the repositories section.
     */
    public MutableState editing;
    public HapticSelectionState store;
    public FocusManager focusManager;
    public MutableState dialogState;
    public MutableState errorState;
    /**
     * Receives the caller's importing state, the same state that drives the overlay there, and
     * goes to the section as folderState.
     */
    public MutableState deleteState;
    public MutableState playingState;
    public State volumeState;
    public State queueState;
    public State selectedItem;
    public State progressState;
    public State durationState;
    public MutableState titleState;
    public MutableState dirtyState;
    public MutableState confirmState;
    public Function4 callbacks;
    public Context context;
    public ManagedActivityResultLauncher viewModel;
    public MutableState refreshState3;
    public MutableState importState;
    public MutableState exportState;
    public ManagedActivityResultLauncher navigator;
    public MutableState pickerState;
    public State sourceState;

    @Override
    public final Object invoke(Object obj) {
        // Fields are copied to locals once, so the item lambdas get the values present when the
        // list content runs.
        HapticSelectionState hapticSelectionState = this.repository;
        SharedPreferences sharedPreferences = this.preferences;
        MutableState mutableState = this.selectedFolder;
        MutableState mutableState2 = this.nameState;
        CleanerViewModel cleanerViewModel = this.player;
        State state = this.isLoading;
        State state2 = this.pendingNameState;
        State state3 = this.searchQuery;
        State state4 = this.filteredFolders;
        MutableState mutableState3 = this.editing;
        HapticSelectionState hapticSelectionState2 = this.store;
        FocusManager focusManager = this.focusManager;
        MutableState mutableState4 = this.dialogState;
        MutableState mutableState5 = this.errorState;
        MutableState mutableState6 = this.deleteState;
        MutableState mutableState7 = this.playingState;
        State state5 = this.volumeState;
        State state6 = this.queueState;
        State state7 = this.selectedItem;
        State state8 = this.progressState;
        State state9 = this.durationState;
        MutableState mutableState8 = this.titleState;
        MutableState mutableState9 = this.dirtyState;
        MutableState mutableState10 = this.confirmState;
        Function4 function4 = this.callbacks;
        Context context = this.context;
        ManagedActivityResultLauncher appInfoHolder = this.viewModel;
        MutableState mutableState11 = this.refreshState3;
        MutableState mutableState12 = this.importState;
        MutableState mutableState13 = this.exportState;
        ManagedActivityResultLauncher appInfoHolder2 = this.navigator;
        MutableState mutableState14 = this.pickerState;
        State state10 = this.sourceState;
        LazyListScope listScope = (LazyListScope) obj;
        ComposeLambda8 composeLambda8 = new ComposeLambda8(2);
        composeLambda8.captured = hapticSelectionState;
        // Each fence orders the captured field writes before the lambda is handed to the list
        // scope.
        VarHandle.storeStoreFence();
        // Items carry no key and no content type, so the list tracks them by position; reordering
        // these calls would move saved item state to a different section. The first item gets only
        // repository.
        listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-765390578, true, composeLambda8));
        ComposeScreenLambda composeScreenLambda = new ComposeScreenLambda(4);
        composeScreenLambda.captured1 = sharedPreferences;
        composeScreenLambda.captured2 = mutableState;
        VarHandle.storeStoreFence();
        // The second item gets preferences plus selectedFolder, which is the dialogState of the
        // caller.
        listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1766436279, true, composeScreenLambda));
        ComposeContentLambda4 composeContentLambda4 = new ComposeContentLambda4(3);
        composeContentLambda4.captured1 = mutableState2;
        composeContentLambda4.captured2 = cleanerViewModel;
        composeContentLambda4.captured3 = state;
        composeContentLambda4.captured4 = state2;
        composeContentLambda4.captured5 = state3;
        composeContentLambda4.captured6 = state4;
        VarHandle.storeStoreFence();
        // The third item gets the name state, the player and four read-only states.
        listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-862657322, true, composeContentLambda4));
        RepositoriesSection repositoriesSection = new RepositoriesSection();
        // editing becomes the section's titleState, which it reads as the expanded flag and flips
        // through its toggle.
        repositoriesSection.titleState = mutableState3;
        repositoriesSection.repository = hapticSelectionState2;
        repositoriesSection.player = cleanerViewModel;
        repositoriesSection.preferences = sharedPreferences;
        repositoriesSection.focusManager = focusManager;
        // The dialog, error, delete and playing states of this builder go into the section's name,
        // path, folder and flag states, in that order.
        repositoriesSection.nameState = mutableState4;
        repositoriesSection.pathState = mutableState5;
        repositoriesSection.folderState = mutableState6;
        repositoriesSection.flagState = mutableState7;
        repositoriesSection.sizeState = state5;
        repositoriesSection.volumeState = state6;
        repositoriesSection.sourceState = state7;
        repositoriesSection.selectedState = state8;
        repositoriesSection.iconState = state9;
        VarHandle.storeStoreFence();
        // This key matches the trace key used inside RepositoriesSection.
        listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(803216373, true, repositoriesSection));
        ScreenLambda screenLambda = new ScreenLambda(1);
        // The last item gets the remaining states, both launchers, the callbacks and context, and
        // again the player and preferences.
        screenLambda.folderEnabled = mutableState8;
        screenLambda.uiState = state7;
        screenLambda.selection = mutableState9;
        screenLambda.dialogState = mutableState10;
        screenLambda.loading = mutableState11;
        screenLambda.zoom = state8;
        screenLambda.items = state10;
        screenLambda.onClick = function4;
        screenLambda.controller = context;
        screenLambda.visibility = appInfoHolder;
        screenLambda.isEnabled = mutableState12;
        screenLambda.hasError = mutableState13;
        screenLambda.listener = appInfoHolder2;
        screenLambda.pickerState = mutableState14;
        screenLambda.model = cleanerViewModel;
        screenLambda.storage = sharedPreferences;
        VarHandle.storeStoreFence();
        // This is the fifth and last item, so anything added after it appears below this section
        // in the list.
        listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1825877228, true, screenLambda));
        return Unit.INSTANCE;
    }
}
