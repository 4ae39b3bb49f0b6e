/*
 * Draws the detail view for the game held in expandedState inside an animated-visibility block, or
 * nothing when that state is null. For a game it looks up the companion package ids stored under
 * the game's full path and turns them into labels through the package manager. It then builds or
 * reuses, through the composer's remembered slots, the callbacks the detail screen needs, and
 * passes everything to RomDetailScreen. The slots are read in a fixed order, and each action is
 * rebuilt only when its inputs change.
 */
package app.ui.search;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import app.launcher.SettingsLoader;
import app.library.CommonKt;
import app.prefs.AppSortOrder;
import app.prefs.GameInfo;
import app.prefs.PrefsState;
import app.pritenex.PriteNexViewModel;
import app.shell.ActionRunner;
import app.ui.DialogActionLambda;
import brirevan.helpers.HomeUtils;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedVisibilityScope;

/**
 * Fields are set before the lambda is composed. onRemove, onPin, onHide, onFavorite, onOpen and
 * onLaunch are wrapped with the current game into no-argument actions, and onSort and onFilter
 * into one-argument actions.
 */
public final class RomResultsGridContent implements Function3 {
    /**
     * Holds the GameInfo whose details are open, or null; the toggle and selection actions below
     * are all given this same state object.
     */
    public MutableState expandedState;
    public boolean showEmpty;
    public Function1 resultMapper;
    public AppSortOrder selectedItem;
    public Function1 onRemove;
    public Function1 onPin;
    public Function1 onHide;
    public Function1 onFavorite;
    public Function2 onSort;
    public Function2 onFilter;
    public Function1 onOpen;
    public SettingsLoader imageLoader;
    public Context context;
    public String packageName;
    public Function1 onLaunch;
    public PriteNexViewModel launcher;
    /**
     * State of PrefsState whose gameCompanionsMap maps a game's full path to its list of companion
     * package ids.
     */
    public State resultsMap;
    public MutableState pendingAction;
    public MutableState scrollState;

    @Override
    public final Object invoke(Object columnScope, Object composerParam, Object changedParam) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) columnScope;
        Composer composer = (Composer) composerParam;
        int changed = (Integer) changedParam;
        // Null check only; the scope itself is not used.
        scope.getClass();
        // The trace start and end are guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    2062198775,
                    changed,
                    -1,
                    "jr.brian.home.esde.ui.RomResultsGrid.<anonymous>.<anonymous> (RomResultsGrid.kt:267)"
            );
        }
        GameInfo game = (GameInfo) expandedState.getValue();
        if (game == null) {
            // Each branch uses its own group key, so switching between no game and a game replaces
            // the whole group instead of matching old remembered slots against new ones.
            composer.startReplaceGroup(-248397161);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-248397160);
            List companions = (List) ((PrefsState) resultsMap.getValue()).gameCompanionsMap.get(CommonKt.getFullPath(game));
            // A game with no map entry gets an empty list, and then both the package list and the
            // label list passed on are empty.
            List packages = companions == null ? EmptyList.INSTANCE : companions;
            // Companion apps are shown by their label, or by package name when the label cannot be resolved
            ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packages, 10));
            for (String packageId : (List<String>) packages) {
                Object label = packageId;
                Object result;
                try {
                    // For an id that is not installed, getApplicationInfo throws. The catch wraps
                    // any Throwable as a Result failure, so such an id stays as its own label.
                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageId, 0);
                    applicationInfo.getClass();
                    result = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
                } catch (Throwable e) {
                    result = HomeUtils.wrapFailure(e);
                }
                // Any successful label, even an empty one, replaces the id; only a failure keeps
                // the id.
                if (!(result instanceof Result.Failure)) {
                    label = result;
                }
                names.add((String) label);
            }
            // sortOrder is recomputed on every composition of this block, not remembered.
            AppSortOrder sortOrder = (AppSortOrder) resultMapper.invoke(game);
            Object onToggle = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Each rememberedValue call takes the next slot in order, so these blocks must run in
            // the same sequence on every composition. Skipping or reordering one would hand later
            // blocks another action's slot.
            if (onToggle == companion.getEmpty()) {
                Funwithtoggle toggle = new Funwithtoggle(11);
                onToggle = toggle;
                // Built only when the slot is empty; it is not keyed on expandedState, so a
                // different state object assigned later would not reach it.
                toggle.target = expandedState;
                // Publishes the field store before the object is saved in the slot and read on
                // later compositions.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onToggle);
            }
            Function0 toggleAction = (Function0) onToggle;
            // The non-short-circuit | keeps both changed calls running on every pass. Each call
            // records its value in a slot, so stopping after the first true would shift every slot
            // that follows.
            boolean removeChanged = composer.changed(onRemove) | composer.changed(game);
            Object onRemoveAction = composer.rememberedValue();
            // The remove, pin, hide and favourite actions differ only in their variant number, 1
            // to 4, and the callback they wrap; all four share expandedState and the current game.
            if (removeChanged || onRemoveAction == companion.getEmpty()) {
                Funwithselectionaction selectionAction = new Funwithselectionaction(1);
                onRemoveAction = selectionAction;
                selectionAction.onSelect = onRemove;
                selectionAction.item = game;
                selectionAction.expandedState = expandedState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onRemoveAction);
            }
            Function0 removeAction = (Function0) onRemoveAction;
            Object onPendingAction = composer.rememberedValue();
            // The pendingAction and scrollState toggles, like the expanded toggle, depend on
            // nothing tracked and are built once.
            if (onPendingAction == companion.getEmpty()) {
                Funwithtoggle toggle = new Funwithtoggle(12);
                onPendingAction = toggle;
                toggle.target = pendingAction;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onPendingAction);
            }
            Function0 pendingActionToggle = (Function0) onPendingAction;
            Object onScrollAction = composer.rememberedValue();
            if (onScrollAction == companion.getEmpty()) {
                Funwithtoggle toggle = new Funwithtoggle(13);
                onScrollAction = toggle;
                toggle.target = scrollState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onScrollAction);
            }
            Function0 scrollAction = (Function0) onScrollAction;
            boolean pinChanged = composer.changed(onPin) | composer.changed(game);
            Object onPinAction = composer.rememberedValue();
            if (pinChanged || onPinAction == companion.getEmpty()) {
                Funwithselectionaction selectionAction = new Funwithselectionaction(2);
                onPinAction = selectionAction;
                selectionAction.onSelect = onPin;
                selectionAction.item = game;
                selectionAction.expandedState = expandedState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onPinAction);
            }
            Function0 pinAction = (Function0) onPinAction;
            boolean hideChanged = composer.changed(onHide) | composer.changed(game);
            Object onHideAction = composer.rememberedValue();
            if (hideChanged || onHideAction == companion.getEmpty()) {
                Funwithselectionaction selectionAction = new Funwithselectionaction(3);
                onHideAction = selectionAction;
                selectionAction.onSelect = onHide;
                selectionAction.item = game;
                selectionAction.expandedState = expandedState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onHideAction);
            }
            Function0 hideAction = (Function0) onHideAction;
            boolean favoriteChanged = composer.changed(onFavorite) | composer.changed(game);
            Object onFavoriteAction = composer.rememberedValue();
            if (favoriteChanged || onFavoriteAction == companion.getEmpty()) {
                Funwithselectionaction selectionAction = new Funwithselectionaction(4);
                onFavoriteAction = selectionAction;
                selectionAction.onSelect = onFavorite;
                selectionAction.item = game;
                selectionAction.expandedState = expandedState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onFavoriteAction);
            }
            Function0 favoriteAction = (Function0) onFavoriteAction;
            boolean sortChanged = composer.changed(onSort) | composer.changed(game);
            Object onSortAction = composer.rememberedValue();
            if (sortChanged || onSortAction == companion.getEmpty()) {
                // Sort and filter become one-argument forwarders holding the callback and the game
                // as owner, rebuilt when either one changes.
                Funwithforwarder forwarder = new Funwithforwarder(0);
                onSortAction = forwarder;
                forwarder.callback = onSort;
                forwarder.owner = game;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onSortAction);
            }
            Function1 sortAction = (Function1) onSortAction;
            boolean filterChanged = composer.changed(onFilter) | composer.changed(game);
            Object onFilterAction = composer.rememberedValue();
            if (filterChanged || onFilterAction == companion.getEmpty()) {
                Funwithforwarder forwarder = new Funwithforwarder(1);
                onFilterAction = forwarder;
                forwarder.callback = onFilter;
                forwarder.owner = game;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onFilterAction);
            }
            Function1 filterAction = (Function1) onFilterAction;
            boolean openChanged = composer.changed(onOpen) | composer.changed(game);
            Object onOpenAction = composer.rememberedValue();
            if (openChanged || onOpenAction == companion.getEmpty()) {
                Funwithsimpleitemcallback itemCallback = new Funwithsimpleitemcallback(1);
                onOpenAction = itemCallback;
                itemCallback.callback = onOpen;
                itemCallback.item = game;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onOpenAction);
            }
            Function0 openAction = (Function0) onOpenAction;
            // changedInstance compares by reference and is used for the loader and context, while
            // changed compares game and packageName by equality; any difference rebuilds the
            // dialog action.
            boolean dialogChanged = composer.changedInstance(imageLoader) | composer.changed(game)
                    | composer.changedInstance(context) | composer.changed(packageName);
            Object dialogAction = composer.rememberedValue();
            if (dialogChanged || dialogAction == companion.getEmpty()) {
                DialogActionLambda dialogActionLambda = new DialogActionLambda(24);
                dialogAction = dialogActionLambda;
                // The dialog action keeps imageLoader, game, context and packageName in its fields
                // argb, pixels, alpha and red.
                dialogActionLambda.argb = imageLoader;
                dialogActionLambda.pixels = game;
                dialogActionLambda.alpha = context;
                dialogActionLambda.red = packageName;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(dialogAction);
            }
            Function0 detailDialogAction = (Function0) dialogAction;
            boolean launchChanged = composer.changed(onLaunch) | composer.changed(game);
            Object onLaunchAction = composer.rememberedValue();
            if (launchChanged || onLaunchAction == companion.getEmpty()) {
                Funwithsimpleitemcallback itemCallback = new Funwithsimpleitemcallback(0);
                onLaunchAction = itemCallback;
                itemCallback.callback = onLaunch;
                itemCallback.item = game;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onLaunchAction);
            }
            Function0 launchAction = (Function0) onLaunchAction;
            // The runner holds the view model and the game, and is rebuilt when the view model
            // instance or the game changes.
            boolean runnerChanged = composer.changedInstance(launcher) | composer.changed(game);
            Object runnerAction = composer.rememberedValue();
            if (runnerChanged || runnerAction == companion.getEmpty()) {
                ActionRunner runner = new ActionRunner(13);
                runnerAction = runner;
                runner.activity = launcher;
                runner.game = game;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(runnerAction);
            }
            // The package list and the label list are passed side by side, so index i of names
            // describes index i of packages.
            RomDetailComponentsKt.RomDetailScreen(
                    game,
                    showEmpty,
                    sortOrder,
                    selectedItem,
                    toggleAction,
                    removeAction,
                    pendingActionToggle,
                    scrollAction,
                    pinAction,
                    hideAction,
                    favoriteAction,
                    sortAction,
                    filterAction,
                    packages,
                    names,
                    openAction,
                    detailDialogAction,
                    launchAction,
                    (Function0) runnerAction,
                    false,
                    composer,
                    14180352,
                    0,
                    524288
            );
            // Closes the group opened for a game; the null branch closed its own group already.
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
