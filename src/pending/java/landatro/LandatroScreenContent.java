/*
 * Declares the screen's lazy list as five items in a fixed order: a header built from repository,
 * a preferences item, a status item built around the view model and its states, the collapsible
 * repositories section, and an actions item. It runs as the LazyColumn builder, which is not
 * composable, so each item wraps its helper with composableLambdaInstance. Every field must be
 * assigned before invoke, and each helper receives only a subset of them.
 */
package landatro;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;

import app.ui.compose.ComposeLambda3;
import ui.crashlogs.ComposeLambda;
import ui.components.dialog.ComposeScreenLambda;
import app.display.HandleState;
import app.home.HomeViewModel;
import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import screens.ScreenItemContent;
import kotlin.jvm.functions.Function4;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;

public final class LandatroScreenContent implements Function1 {
    public HandleState repository;
    public SharedPreferences preferences;
    public MutableState query;
    public MutableState selection;
    public HomeViewModel landatroViewModel;
    public State mainState;
    public State dataState;
    public State playingState;
    public State errorState;
    public MutableState filter;
    public HandleState backupRepository;
    public FocusManager focusManager;
    public MutableState listState;
    public MutableState editing;
    public MutableState searchVisible;
    public MutableState sortOrder;
    public State sortState;
    public State tagState;
    public State countState;
    public State durationState;
    public State volumeState;
    public MutableState shareState;
    public MutableState renameState;
    public MutableState favoriteState;
    public Function4 actionContent;
    public Context context;
    public ManagedActivityResultLauncher pickerLauncher;
    public MutableState isLoading;
    public MutableState hasError;
    public MutableState isRefreshing;
    public ManagedActivityResultLauncher deleteLauncher;
    public MutableState showConfirm;
    public State uiState;

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        ComposeLambda headerItem = new ComposeLambda(10);
        headerItem.captured = repository;
        // Orders the capture write before the helper is handed to the lambda instance.
        VarHandle.storeStoreFence();
        // With a null key and content type, each item is identified by its index. Inserting or
        // reordering items therefore changes which saved item state goes with which entry.
        LazyColumn.item(null, null, ComposableLambdaKt.composableLambdaInstance(-765390578, true, headerItem));
        ComposeLambda3 preferencesItem = new ComposeLambda3(17);
        preferencesItem.captured = preferences;
        preferencesItem.extra = query;
        VarHandle.storeStoreFence();
        LazyColumn.item(null, null, ComposableLambdaKt.composableLambdaInstance(1766436279, true, preferencesItem));
        // The status item receives the view model, the selection state and four read-only states.
        ComposeScreenLambda statusItem = new ComposeScreenLambda(7);
        statusItem.sixthCapture = selection;
        statusItem.firstCapture = landatroViewModel;
        statusItem.fifthCapture = mainState;
        statusItem.secondCapture = dataState;
        statusItem.thirdCapture = playingState;
        statusItem.fourthCapture = errorState;
        VarHandle.storeStoreFence();
        LazyColumn.item(null, null, ComposableLambdaKt.composableLambdaInstance(-862657322, true, statusItem));
        // filter becomes repoState, the flag that decides whether the repositories section is
        // expanded. preferences and landatroViewModel are the same instances passed to other
        // items.
        LandatroRepositoriesItem repositoriesItem = new LandatroRepositoriesItem();
        repositoriesItem.repoState = filter;
        repositoriesItem.repository = backupRepository;
        repositoriesItem.viewModel = landatroViewModel;
        repositoriesItem.preferences = preferences;
        repositoriesItem.focusManager = focusManager;
        repositoriesItem.nameState = listState;
        repositoriesItem.urlState = editing;
        repositoriesItem.branchState = searchVisible;
        repositoriesItem.enabledState = sortOrder;
        repositoriesItem.loadingState = sortState;
        repositoriesItem.errorState = tagState;
        repositoriesItem.countState = countState;
        repositoriesItem.selectionState = durationState;
        repositoriesItem.labelState = volumeState;
        VarHandle.storeStoreFence();
        LazyColumn.item(null, null, ComposableLambdaKt.composableLambdaInstance(803216373, true, repositoriesItem));
        // The actions item shares countState, durationState, preferences and landatroViewModel
        // with earlier items, so those items observe the same objects.
        ScreenItemContent actionsItem = new ScreenItemContent(1);
        actionsItem.selectedPad = shareState;
        actionsItem.uiState = countState;
        actionsItem.menuOpenState = renameState;
        actionsItem.loadingState = favoriteState;
        actionsItem.navCallback = actionContent;
        actionsItem.contextHolder = context;
        actionsItem.dialogState = pickerLauncher;
        actionsItem.flagState = isLoading;
        actionsItem.modeState = hasError;
        actionsItem.mixedState = isRefreshing;
        actionsItem.folderOwner = deleteLauncher;
        actionsItem.feedOwner = showConfirm;
        actionsItem.playerHolder = landatroViewModel;
        actionsItem.counterState = preferences;
        actionsItem.sizeState = durationState;
        actionsItem.itemsState = uiState;
        VarHandle.storeStoreFence();
        LazyColumn.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1825877228, true, actionsItem));
        return Unit.INSTANCE;
    }
}
