/*
 * Composable body that lays out the PriteNex results view inside one full-size Box carrying two
 * key handlers. A preview handler, remembered once, and a regular key handler, rebuilt when
 * hasFilter, activity or results change, both hold the shared selectedIndex state, which the
 * suggestion callback also receives and the dropdown reads. The Box holds a Surface whose
 * background depends on loading and whose content is the SearchResultsContent lambda. A
 * bottom-centred platform suggestions dropdown follows only when hasFilter is true. All fields
 * must be assigned before the composer calls invoke.
 */
package app.ui.compose3;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScopeInstance;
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


import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

import ui.components.dialog.StateUpdateAction;

import kotlinx.coroutines.CoroutineScope;

import handlers.SuggestionAction;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jr.brian.home.esde.ui.PriteNexResultsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.launcher.ActionConsumer;


import app.prefs.AppSortOrder;
import app.prefs.PrefsState;

import app.theme.ThemeColors;
import androidx.compose.material3.SurfaceKt;

public final class PriteNexOverlayContent implements Function3 {
    public boolean hasFilter;
    public PriteNexResultsActivity activity;
    public List results;
    public MutableIntState selectedIndex;
    public boolean loading;
    public List filters;
    public State settingsState;
    public boolean showSearch;
    public boolean showResults;
    public List platforms;
    public boolean isFiltered;
    public AppSortOrder uiState;
    public boolean hasSelection;
    public Set expandedIds;
    public Map cache;
    public CoroutineScope repository;
    public Context context;
    public ActionConsumer navigator;
    public State themeState;
    public MutableIntState scrollIndex;
    public MutableState onSearch;
    public MutableState onClose;
    public MutableState onSelect;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // The changed flags are used here only for tracing.
        int intValue = (Integer) obj3;
        int stability = PriteNexResultsActivity.$stable;
        // Tracing runs only while a trace is active and is closed by the matching traceEventEnd
        // after endNode.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1043626822, intValue, -1, "jr.brian.home.esde.ui.PriteNexResultsActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexResultsActivity.kt:528)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier modifierA = SizeKt.fillMaxSize(companion, 1.0f);
        // The preview handler is not keyed on any input: it is built on the first composition and
        // the same instance is reused afterwards, still holding the first selectedIndex state.
        Object previewHandler = composer.rememberedValue();
        if (previewHandler == Composer.Companion.getEmpty()) {
            PreviewKeyHandler previewKeyHandler = new PreviewKeyHandler();
            previewHandler = previewKeyHandler;
            previewKeyHandler.selectedIndex = this.selectedIndex;
            // The fence publishes the handler's field writes before the object enters the slot
            // table.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(previewHandler);
        }
        // onPreviewKeyEvent sees each key event before focused children do, while the onKeyEvent
        // handler added below only gets events that the children did not consume.
        Modifier modifierPreviewKey = KeyInputModifierKt.onPreviewKeyEvent(modifierA, (Function1) previewHandler);
        // The non-short-circuit | makes all three changed checks run on every composition, which
        // keeps the composer's slot reads in the same order each time.
        boolean changed = composer.changed(this.hasFilter) | composer.changedInstance(this.activity) | composer.changedInstance(this.results);
        Object string = composer.rememberedValue();
        // selectedIndex is not part of this key, so the handler is rebuilt only for a new
        // hasFilter, activity or results value.
        if (changed || string == Composer.Companion.getEmpty()) {
            string = new PriteNexKeyHandler();
            ((PriteNexKeyHandler) string).searchActive = this.hasFilter;
            ((PriteNexKeyHandler) string).activity = this.activity;
            ((PriteNexKeyHandler) string).results = this.results;
            ((PriteNexKeyHandler) string).selectedIndex = this.selectedIndex;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(string);
        }
        Modifier modifierKeyInputModifier = KeyInputModifierKt.onKeyEvent(modifierPreviewKey, (Function1) string);
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        // Children start at the top-start corner, and minimum constraints are not passed down to
        // them.
        MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
        // From here to endNode is the inlined Box layout: gather the key hash, locals and
        // modifier, then create a node on first insertion or reuse the existing one, and push the
        // four values into it.
        int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierKeyInputModifier);
        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
        Function0 constructor = companion3.getConstructor();
        // invalidApplier throws when the composer has no applier, so no node is emitted outside a
        // UI tree.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composerConstructor_impl = Updater.constructor_impl(composer);
        Updater.set_impl(composerConstructor_impl, measurePolicyD, companion3.getSetMeasurePolicy());
        Updater.set_impl(composerConstructor_impl, currentCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
        Updater.set_impl(composerConstructor_impl, hashCode, companion3.getSetCompositeKeyHash());
        Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, companion3.getSetModifier());
        // Transparent while loading, themed background otherwise.
        long j10;
        if (this.loading) {
            // Separate group keys keep the slots of the two branches apart; the loading branch
            // reads nothing from the composer.
            composer.startReplaceGroup(1838754175);
            composer.endReplaceGroup();
            j10 = Color.Companion.getTransparent_0d7_KjU();
        } else {
            composer.startReplaceGroup(1838754727);
            j10 = ThemeColors.backgroundColor(composer);
            composer.endReplaceGroup();
        }
        Modifier modifierC = SizeKt.fillMaxSize(companion, 1.0f);
        // Fields are paired by assignment, not by name: platforms feeds its results, themeState
        // its loading, settingsState its uiState and onSelect its pendingAction.
        SearchResultsContent searchResultsContentKt = new SearchResultsContent();
        searchResultsContentKt.results = this.platforms;
        searchResultsContentKt.activity = this.activity;
        searchResultsContentKt.expanded = this.isFiltered;
        searchResultsContentKt.selectable = this.loading;
        searchResultsContentKt.filter = this.uiState;
        searchResultsContentKt.dark = this.hasSelection;
        searchResultsContentKt.selectedIds = this.expandedIds;
        searchResultsContentKt.sections = this.cache;
        searchResultsContentKt.scope = this.repository;
        searchResultsContentKt.context = this.context;
        searchResultsContentKt.navigator = this.navigator;
        searchResultsContentKt.loading = this.themeState;
        searchResultsContentKt.focusIndex = this.scrollIndex;
        searchResultsContentKt.uiState = this.settingsState;
        searchResultsContentKt.pendingAction = this.onSelect;
        VarHandle.storeStoreFence();
        // rememberComposableLambda keeps one lambda instance across compositions under its key and
        // swaps in each new SearchResultsContent block, so the Surface content can recompose
        // without the lambda identity changing.
        SurfaceKt.Surface_T9BRK9s(modifierC, null, j10, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-803802631, true, searchResultsContentKt, composer, 54), composer, 12582918, 122);
        // When hasFilter is false, an empty group with its own key is emitted, so the dropdown's
        // slots are dropped rather than read by the wrong branch.
        if (this.hasFilter) {
            composer.startReplaceGroup(1174989819);
            // Reading selectedIndex and settingsState here subscribes this block, so a new
            // selection or a change to priteNexPlatformAutoFilter recomposes it.
            int selected = this.selectedIndex.getIntValue();
            boolean autoFilter = ((PrefsState) this.settingsState.getValue()).priteNexPlatformAutoFilter;
            Alignment bottomCenter = alignmentCompanion.getBottomCenter();
            // align comes from BoxScopeInstance because this code runs inside the Box node; as the
            // later child, the dropdown sits at bottom centre above the Surface.
            Modifier modifierAligned = BoxScopeInstance.INSTANCE.align(companion, bottomCenter);
            // The suggestion callback is rebuilt when activity or settingsState changes; like the
            // key handler, it keeps whichever selectedIndex state it was built with.
            boolean changed2 = composer.changedInstance(this.activity) | composer.changed(this.settingsState);
            Object selectAction = composer.rememberedValue();
            if (changed2 || selectAction == Composer.Companion.getEmpty()) {
                SuggestionAction suggestionAction = new SuggestionAction(17);
                selectAction = suggestionAction;
                suggestionAction.target = this.activity;
                suggestionAction.state = this.settingsState;
                suggestionAction.indexState = this.selectedIndex;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(selectAction);
            }
            Function1 onSuggestionSelected = (Function1) selectAction;
            Object searchAction = composer.rememberedValue();
            // The search and close callbacks are remembered without keys, so they are built once
            // and keep the onSearch and onClose states from the first composition.
            if (searchAction == Composer.Companion.getEmpty()) {
                StateUpdateAction stateUpdateAction = new StateUpdateAction(24);
                searchAction = stateUpdateAction;
                stateUpdateAction.setState(this.onSearch);
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(searchAction);
            }
            Function1 onSearchAction = (Function1) searchAction;
            Object closeAction = composer.rememberedValue();
            if (closeAction == Composer.Companion.getEmpty()) {
                StateUpdateAction stateUpdateAction = new StateUpdateAction(25);
                closeAction = stateUpdateAction;
                stateUpdateAction.setState(this.onClose);
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(closeAction);
            }
            // The dropdown gets filters as its items, showSearch and showResults as flags, and the
            // selected index and auto-filter setting read above.
            RomResultsGridKt.platformSuggestionsDropdown(this.filters, onSuggestionSelected, modifierAligned, this.showSearch, selected, autoFilter, onSearchAction, this.showResults, (Function1) closeAction, composer, 102236160);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1176114158);
            composer.endReplaceGroup();
        }
        // Closes the Box node opened by startReusableNode; every child above is emitted between
        // the two calls.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
