/*
 * Draws the search-results screen body as a Compose lambda that takes a content scope, a Composer
 * and changed flags, using the values captured in its public fields. It builds a full-size box
 * whose modifier chain carries a preview key handler and a key handler; both are remembered and
 * rebuilt only when their keys change. Inside the box it places a Surface filled by a remembered
 * composable lambda and, when showResults is true, a platform suggestions dropdown aligned bottom
 * center. Remember slots are read in a fixed order, so the sequence of rememberedValue calls and
 * the replace-group keys must stay the same across recompositions.
 */
package app.ui.search;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.content.ContentScope;
import app.feed.ThemeColors;
import app.launcher4.AppRepository;
import app.layout.BoxMeasurePolicies;
import app.layout.BoxScopeImpl;
import app.layout.SizeModifiers;
import app.nodes.ComposeHelpers;
import app.prefs.AppSortOrder;
import app.prefs.PrefsState;
import app.settings2.StateUpdater;
import androidx.compose.material3.SurfaceKt;

import jr.brian.home.esde.ui.PriteNexResultsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The creator must assign every field before invoke; invoke only copies them into locals.
 */
public final class PriteNexResultsContent implements Function3 {
    public String query;
    public PriteNexResultsActivity activity;
    public CoroutineScope viewModel;
    public boolean showResults;
    public List results;
    public MutableIntState selectedIndex;
    public boolean useTransparentBackground;
    public List items;
    public State uiState;
    public boolean isSearching;
    public boolean isFiltered;
    public List romList;
    public boolean hasFocus;
    public boolean enabled;
    public AppSortOrder filterState;
    public boolean isCompact;
    public Set selectedIds;
    public Map imageCache;
    public Map urlMap;
    public Context context;
    public AppRepository repository;
    public State resultCountState;
    public State pageState;
    public MutableIntState scrollPosition;
    public MutableState focusState;
    public MutableState searchState;
    public MutableState selectedItemState;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        String query = this.query;
        PriteNexResultsActivity activity = this.activity;
        CoroutineScope viewModel = this.viewModel;
        boolean showResults = this.showResults;
        List results = this.results;
        MutableIntState selectedIndex = this.selectedIndex;
        boolean useTransparentBackground = this.useTransparentBackground;
        List items = this.items;
        State uiState = this.uiState;
        boolean isSearching = this.isSearching;
        boolean isFiltered = this.isFiltered;
        List romList = this.romList;
        boolean hasFocus = this.hasFocus;
        boolean enabled = this.enabled;
        AppSortOrder filterState = this.filterState;
        boolean isCompact = this.isCompact;
        Set selectedIds = this.selectedIds;
        Map imageCache = this.imageCache;
        Map urlMap = this.urlMap;
        Context context = this.context;
        AppRepository repository = this.repository;
        State resultCountState = this.resultCountState;
        State pageState = this.pageState;
        MutableIntState scrollPosition = this.scrollPosition;
        MutableState focusState = this.focusState;
        MutableState searchState = this.searchState;
        MutableState selectedItemState = this.selectedItemState;
        ContentScope contentScope = (ContentScope) scope;
        Composer composer = (Composer) composerArg;
        // The changed mask is only passed to tracing here; the body does not use it to skip work.
        int changed = (Integer) changedArg;
        int activityConstant = PriteNexResultsActivity.$stable;
        // getClass throws NullPointerException if no scope was passed.
        contentScope.getClass();
        // Tracing is paired: traceEventStart here and traceEventEnd before the return, each only
        // while a trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1043626822, changed, -1,
                    "jr.brian.home.esde.ui.PriteNexResultsActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexResultsActivity.kt:481)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier modifier = SizeModifiers.fill(companion, 1.0F);
        // This uses bitwise OR, not ||, so every changed call runs and records its own key in the
        // slot table; short-circuiting would skip slots and misalign later reads.
        boolean handlerChanged = composer.changed(query) | composer.changedInstance(activity) | composer.changedInstance(viewModel);
        Object rememberedKeyHandler = composer.rememberedValue();
        // The handler is rebuilt when any key changed, or on first composition when the slot holds
        // the Empty sentinel. Otherwise the earlier instance is reused, which keeps the modifier
        // stable.
        if (handlerChanged || rememberedKeyHandler == Composer.Companion.getEmpty()) {
            SearchKeyHandler searchKeyHandler = new SearchKeyHandler();
            rememberedKeyHandler = searchKeyHandler;
            searchKeyHandler.query = query;
            searchKeyHandler.activity = activity;
            // The coroutine scope goes into the handler's results field. selectedIndex and
            // selectedItemState are captured but are not keys.
            searchKeyHandler.results = viewModel;
            searchKeyHandler.selectedIndex = selectedIndex;
            searchKeyHandler.focus = selectedItemState;
            // The fence orders the field stores before the handler is saved in the slot table and
            // later called during key dispatch.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedKeyHandler);
        }
        // onPreviewKeyEvent sees a key before the onKeyEvent handler below, so the search handler
        // gets the first chance at each key.
        Modifier modifier1 = KeyInputModifierKt.onPreviewKeyEvent(modifier, (Function1) rememberedKeyHandler);
        boolean resultsHandlerChanged = composer.changed(showResults) | composer.changedInstance(activity) | composer.changedInstance(results);
        Object rememberedResultsHandler = composer.rememberedValue();
        if (resultsHandlerChanged || rememberedResultsHandler == Composer.Companion.getEmpty()) {
            ResultsKeyHandler resultsKeyHandler = new ResultsKeyHandler();
            rememberedResultsHandler = resultsKeyHandler;
            // The local showResults is stored as the handler's isSearching flag.
            resultsKeyHandler.isSearching = showResults;
            resultsKeyHandler.activity = activity;
            resultsKeyHandler.results = results;
            resultsKeyHandler.selectedIndex = selectedIndex;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedResultsHandler);
        }
        // This handler runs in the later pass, after the preview handler and any focused child
        // have let the event through.
        Modifier modifier2 = KeyInputModifierKt.onKeyEvent(modifier1, (Function1) rememberedResultsHandler);
        Alignment.Companion companion1 = Alignment.Companion;
        // A box-style measure policy that places children from the top-start corner.
        MeasurePolicy policy = BoxMeasurePolicies.forAlignment(companion1.getTopStart(), false);
        // The compound key hash identifies this node's place in the composition; the updater below
        // writes it into the node.
        int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        // invalidApplier stops composition with an error when no applier is attached, because the
        // node could not join a tree.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first insertion a new layout node is created from the constructor; on recomposition
        // the existing node is reused and only updated.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composer1 = Updater.constructor_impl(composer);
        // Pushes the measure policy, composition locals, materialized modifier and key hash into
        // the node through the Updater.
        ComposeHelpers.setNodeMeasureAndLocals(companion2, composer1, policy, composer1, currentCompositionLocalMap);
        Updater.set_impl(composer1, modifier3, ComposeHelpers.initNodeUpdater(companion2, composer1, hashCode, composer1));
        long backgroundColor;
        // Each branch opens a replace group with its own key, so switching between transparent and
        // themed backgrounds swaps the group cleanly. The transparent branch makes no composable
        // calls, so its group is empty.
        if (useTransparentBackground) {
            composer.startReplaceGroup(1838754175);
            composer.endReplaceGroup();
            backgroundColor = Color.Companion.getTransparent_0d7_KjU();
        } else {
            composer.startReplaceGroup(1838754727);
            // The theme color is read inside the group because reading it is itself a composable
            // call.
            backgroundColor = ThemeColors.INSTANCE.background_WaAFU9c(composer, 0);
            composer.endReplaceGroup();
        }
        Modifier modifier4 = SizeModifiers.fill(companion, 1.0F);
        // PriteNexContent2 is built fresh on every call. rememberComposableLambda keeps one
        // lambda instance and swaps in this block, so the Surface sees the new values without a
        // new lambda identity.
        PriteNexContent2 priteNexContent = new PriteNexContent2();
        priteNexContent.romList = romList;
        priteNexContent.activity = activity;
        // Builder field names differ from the locals: hasFocus goes to isBusy, enabled to
        // showFilters, isCompact to isLoading, uiState to settings and selectedItemState to
        // pendingDialog. Match fields by the assignment, not by the name.
        priteNexContent.isBusy = hasFocus;
        priteNexContent.scope = viewModel;
        priteNexContent.showFilters = enabled;
        priteNexContent.sortOrder = filterState;
        priteNexContent.isLoading = isCompact;
        priteNexContent.selectedItems = selectedIds;
        priteNexContent.categoryMap = imageCache;
        priteNexContent.folderMap = urlMap;
        priteNexContent.context = context;
        priteNexContent.preferences = repository;
        priteNexContent.searchActive = resultCountState;
        priteNexContent.results = pageState;
        priteNexContent.selectedTab = scrollPosition;
        priteNexContent.settings = uiState;
        priteNexContent.pendingDialog = selectedItemState;
        VarHandle.storeStoreFence();
        // The key given to rememberComposableLambda must stay constant so later passes find the
        // same lambda instance.
        SurfaceKt.Surface_T9BRK9s(modifier4, null, backgroundColor, 0L, 0.0F, 0.0F, null,
                ComposableLambdaKt.rememberComposableLambda(-803802631, true, priteNexContent, composer, 54), composer, 12582918,
                122);
        // The dropdown is shown only while showResults is true. The else branch opens an empty
        // group under another key, so the slots after it line up either way.
        if (showResults) {
            composer.startReplaceGroup(1175503675);
            // Reading the int state and uiState's value here subscribes this scope, so a change to
            // either recomposes this lambda.
            int selectedIndexValue = selectedIndex.getIntValue();
            boolean priteNexPlatformAutoFilter = ((PrefsState) uiState.getValue()).priteNexPlatformAutoFilter;
            Alignment bottomCenter = companion1.getBottomCenter();
            Modifier modifier5 = BoxScopeImpl.INSTANCE.align(companion, bottomCenter);
            // The item-click lambda is keyed on activity and uiState only, though it also captures
            // selectedIndex.
            boolean activityOrUiStateChanged = composer.changedInstance(activity) | composer.changed(uiState);
            Object lambdaHolder = composer.rememberedValue();
            if (activityOrUiStateChanged || lambdaHolder == Composer.Companion.getEmpty()) {
                app.library.DispatchLambda2 dispatchLambda = new app.library.DispatchLambda2(26);
                lambdaHolder = dispatchLambda;
                dispatchLambda.second = activity;
                dispatchLambda.third = uiState;
                dispatchLambda.first = selectedIndex;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(lambdaHolder);
            }
            Function1 onItemClick = (Function1) lambdaHolder;
            // These two updaters are created once, while their slots are still Empty, and never
            // rebuilt. Each keeps the focusState or searchState instance from the first
            // composition.
            Object stateUpdaterHolder = composer.rememberedValue();
            Composer.Companion companion3 = Composer.Companion;
            if (stateUpdaterHolder == companion3.getEmpty()) {
                StateUpdater focusUpdater = new StateUpdater(21);
                stateUpdaterHolder = focusUpdater;
                focusUpdater.state = focusState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(stateUpdaterHolder);
            }
            Function1 onSectionHeader = (Function1) stateUpdaterHolder;
            Object searchUpdaterHolder = composer.rememberedValue();
            if (searchUpdaterHolder == companion3.getEmpty()) {
                StateUpdater searchUpdater = new StateUpdater(22);
                searchUpdaterHolder = searchUpdater;
                searchUpdater.state = searchState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(searchUpdaterHolder);
            }
            // items feed the dropdown; onSectionHeader is the StateUpdater holding focusState, and
            // the final callback is the one holding searchState.
            RomResultsGridKt.PlatformSuggestionsDropdown(items, onItemClick, modifier5, isSearching, selectedIndexValue, priteNexPlatformAutoFilter, onSectionHeader, isFiltered, (Function1) searchUpdaterHolder, composer, 102236160);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1176628014);
            composer.endReplaceGroup();
        }
        // Closes the node opened by startReusableNode; every path above reaches this call, so
        // start and end stay balanced.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
