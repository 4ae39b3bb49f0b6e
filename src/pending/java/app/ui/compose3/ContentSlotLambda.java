/*
 * Fills a lazy layout scope with items and picks one of three layouts by kind. Kind 0 builds a
 * grid with a header, a settings header, a search field and filtered settings entries. Kind 1
 * builds a list of stats gauges and a toggle, and any other kind builds a list of three feed
 * sections. The fields are only read here, so they must be assigned after construction and before
 * invoke; invoke casts them on each call. Each item's content is a small lambda object whose
 * fields are filled from these values, fenced, and wrapped by composableLambdaInstance before it
 * is added.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import feeds.FeedData;
import app.home.MediaViewModel;
import lists.IndexedEntryLambda;
import lists.IndexedSpanLambda;
import lists.SearchFieldLambda;
import app.prefs.PrefsState;
import stats.GaugeLambda;
import stats.GaugeTripleLambda;
import stats.StatsComposables;
import stats.StatsSectionLambda;
import app.core2.SettingsStore;
import app.viewmodel.ContentState;
import widgets.FeedListLambda;
import widgets.StateContentLambda;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * One class serves three item builders, chosen by kind. The fields change type with kind. For
 * example, viewModel is a MediaViewModel for 0, a MutableFloatState for 1 and a FeedData for any
 * other value. A field holding the wrong type fails at its cast.
 */
public final class ContentSlotLambda implements Function1 {
    /**
     * Final, so an instance keeps the same branch and the same field types for its whole life.
     */
    public final int kind;

    /**
     * Holds a SettingsStore for kind 0, a MutableFloatState for kind 1 and a State holding
     * playtime data for other kinds.
     */
    public Object config;

    /**
     * Holds a MutableState for kind 0, a MutableFloatState for kind 1 and a Map of groups for
     * other kinds.
     */
    public Object extras;

    public MutableState selection;

    public MutableState query;

    public Object viewModel;

    public State uiState;

    /**
     * Holds a ContentState for kind 0, a MutableFloatState for kind 1 and a SnapshotStateList of
     * feed items for other kinds.
     */
    public Object sortOrder;

    public MutableState header;

    /**
     * Holds a List for kind 0 and a MutableFloatState for every other kind.
     */
    public Object feed;

    /**
     * Only kind is set here, and every other field starts as null. A null passes its cast and
     * fails later, for example at uiState.getValue() in kind 0.
     */
    public ContentSlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Every branch returns this same Unit, because Function1 must return a value.
        Unit result = Unit.INSTANCE;
        // Any kind other than 0 or 1 takes the default branch.
        switch (kind) {
            case 0: {
                // All casts run before the first item is added, so a field of the wrong type
                // throws before the grid scope is changed.
                MediaViewModel viewModel = (MediaViewModel) this.viewModel;
                SettingsStore config = (SettingsStore) this.config;
                State uiState = this.uiState;
                ContentState sortOrder = (ContentState) this.sortOrder;
                MutableState selection = this.selection;
                MutableState header = this.header;
                MutableState query = this.query;
                List feed = (List) this.feed;
                MutableState extras = (MutableState) this.extras;
                LazyGridScope gridScope = (LazyGridScope) value;
                // Items are added in display order: the fixed header, the settings header, the
                // optional search field, then either the entries or a placeholder.
                LazyGridScope.item$default(gridScope, null, new SpanLambda(9), null, ComposeLambdas.headerLambda, 5, null);
                SpanLambda headerSpan = new SpanLambda(10);
                HeaderItemLambda headerItem = new HeaderItemLambda(0);
                headerItem.viewModel = viewModel;
                headerItem.config = config;
                headerItem.uiState = uiState;
                headerItem.sortOrder = sortOrder;
                headerItem.selection = selection;
                // The fence makes the field stores visible before the lambda is published through
                // the scope, so no reader sees headerItem with unset fields.
                VarHandle.storeStoreFence();
                // The first argument of composableLambdaInstance is the lambda's group key, and
                // each item in this class uses a different one.
                LazyGridScope.item$default(gridScope, null, headerSpan, null,
                        ComposableLambdaKt.composableLambdaInstance(262092590, true, headerItem), 5, null);
                // The search field appears only when systemEntries has items. Extra entries alone
                // never show it.
                if (!((PrefsState) uiState.getValue()).systemEntries.isEmpty()) {
                    SpanLambda searchSpan = new SpanLambda(5);
                    SearchFieldLambda searchField = new SearchFieldLambda(5);
                    searchField.header = header;
                    searchField.query = query;
                    VarHandle.storeStoreFence();
                    LazyGridScope.item$default(gridScope, null, searchSpan, null,
                            ComposableLambdaKt.composableLambdaInstance(1663079250, true, searchField), 5, null);
                }
                // The placeholder appears only when both maps are empty. The other branch lists
                // only systemEntries, so extraEntries add no items here.
                if (((PrefsState) uiState.getValue()).systemEntries.isEmpty()
                        && ((PrefsState) uiState.getValue()).extraEntries.isEmpty()) {
                    LazyGridScope.item$default(gridScope, null, new SpanLambda(6), null, ComposeLambdas.emptyLambda, 5, null);
                } else {
                    // The filtered list keeps the order of the map's own entrySet iteration.
                    Iterable iterable = (Iterable) ((PrefsState) uiState.getValue()).systemEntries.entrySet();
                    ArrayList list = new ArrayList<>();
                    // A blank query keeps every entry; otherwise the key must contain it, ignoring case
                    for (Object element : iterable) {
                        Map.Entry entry = (Map.Entry) element;
                        // Example: a query of spaces keeps every entry, and the query "cam" keeps
                        // the key "Camera" because the contains check ignores case. Keys must be
                        // CharSequences, or the cast throws.
                        if (StringsKt.isBlank((String) query.getValue()) ? true
                                : StringsKt.contains((CharSequence) entry.getKey(), (String) query.getValue(), true)) {
                            list.add(element);
                        }
                    }
                    // The span, key and item builders all index this same matches list, and the
                    // count comes from its size, so every index stays in range.
                    List matches = CollectionsKt.toList(list);
                    // With a blank query, matches is empty only when systemEntries is empty but
                    // extraEntries is not.
                    if (!matches.isEmpty()) {
                        SpanLambda entrySpan = new SpanLambda(7);
                        int size = matches.size();
                        IndexedSpanLambda indexedSpan = new IndexedSpanLambda(9);
                        indexedSpan.span = entrySpan;
                        indexedSpan.entries = matches;
                        VarHandle.storeStoreFence();
                        IndexedEntryLambda indexedEntry = new IndexedEntryLambda(11);
                        indexedEntry.entries = matches;
                        VarHandle.storeStoreFence();
                        EntryItemLambda entryItem = new EntryItemLambda();
                        entryItem.entries = matches;
                        // The entry items share the same state objects that were read from this
                        // instance's fields, so changes to those states reach every entry.
                        entryItem.feed = feed;
                        entryItem.config = config;
                        entryItem.sortOrder = sortOrder;
                        entryItem.uiState = uiState;
                        entryItem.extras = extras;
                        VarHandle.storeStoreFence();
                        gridScope.q(size, indexedSpan, indexedEntry,
                                ComposableLambdaKt.composableLambdaInstance(-1117249557, true, entryItem));
                    } else if (!StringsKt.isBlank((String) query.getValue())) {
                        SpanLambda noMatchSpan = new SpanLambda(8);
                        StateContentLambda noMatch = new StateContentLambda(3);
                        // The no-match item receives the query state itself, not a copy of its
                        // text.
                        noMatch.state = query;
                        VarHandle.storeStoreFence();
                        LazyGridScope.item$default(gridScope, null, noMatchSpan, null,
                                ComposableLambdaKt.composableLambdaInstance(-1686650538, true, noMatch), 5, null);
                    }
                }
                return result;
            }
            // Stats panel: every field except selection must hold a MutableFloatState. Order:
            // header, three gauges, two single gauges, a toggle, then three more gauges.
            case 1: {
                // The fields map to gauges by position, not by name: viewModel, config and uiState
                // feed the first triple; sortOrder and header feed the two single gauges; query,
                // extras and feed feed the last triple.
                MutableFloatState firstGauge = (MutableFloatState) this.viewModel;
                MutableFloatState secondGauge = (MutableFloatState) this.config;
                MutableFloatState thirdGauge = (MutableFloatState) this.uiState;
                MutableFloatState singleGauge = (MutableFloatState) this.sortOrder;
                MutableFloatState otherGauge = (MutableFloatState) this.header;
                MutableState toggle = this.selection;
                MutableFloatState lastFirstGauge = (MutableFloatState) this.query;
                MutableFloatState lastSecondGauge = (MutableFloatState) this.extras;
                MutableFloatState lastThirdGauge = (MutableFloatState) this.feed;
                LazyListScope listScope = (LazyListScope) value;
                // A null key here and in the items below leaves these list items keyed by their
                // position.
                listScope.item(null, null, StatsComposables.header);
                GaugeTripleLambda gauges = new GaugeTripleLambda(0);
                gauges.first = firstGauge;
                gauges.second = secondGauge;
                gauges.third = thirdGauge;
                // The fence orders the three gauge stores before the lambda is wrapped and handed
                // to the list.
                VarHandle.storeStoreFence();
                listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1933815565, true, gauges));
                GaugeLambda gauge = new GaugeLambda(0);
                gauge.value = singleGauge;
                VarHandle.storeStoreFence();
                listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-880778798, true, gauge));
                GaugeLambda otherGaugeItem = new GaugeLambda(1);
                otherGaugeItem.value = otherGauge;
                VarHandle.storeStoreFence();
                listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(172257969, true, otherGaugeItem));
                // Only this item receives selection, as a plain MutableState, which lets it hold a
                // value other than a float.
                StateContentLambda toggleItem = new StateContentLambda(13);
                toggleItem.state = toggle;
                VarHandle.storeStoreFence();
                listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1225294736, true, toggleItem));
                GaugeTripleLambda lastGauges = new GaugeTripleLambda(1);
                lastGauges.first = lastFirstGauge;
                lastGauges.second = lastSecondGauge;
                lastGauges.third = lastThirdGauge;
                VarHandle.storeStoreFence();
                listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-2016635793, true, lastGauges));
                return result;
            }
            // Only the playtimes and feed_list items get stable keys. The overview item is added
            // with a null key.
            default: {
                // In this branch viewModel carries the FeedData that all three sections share, and
                // uiState is passed to both the overview and the feed list.
                MutableState toggle = this.selection;
                FeedData feedData = (FeedData) this.viewModel;
                State state = this.uiState;
                State playtimeState = (State) this.config;
                // The header field carries the state used as the playtimes section's toggle. It is
                // separate from the overview's toggle, which comes from selection.
                MutableState expandedState = this.header;
                SnapshotStateList items = (SnapshotStateList) this.sortOrder;
                Map groups = (Map) this.extras;
                MutableState selectedState = this.query;
                MutableFloatState progress = (MutableFloatState) this.feed;
                LazyListScope listScope = (LazyListScope) value;
                StatsSectionLambda overview = new StatsSectionLambda(0);
                overview.toggle = toggle;
                overview.source = feedData;
                overview.state = state;
                VarHandle.storeStoreFence();
                listScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(2143691972, true, overview));
                // The playtimes section reads config as its own State instead of the shared
                // uiState.
                StatsSectionLambda playtimes = new StatsSectionLambda(1);
                playtimes.source = feedData;
                playtimes.state = playtimeState;
                playtimes.toggle = expandedState;
                VarHandle.storeStoreFence();
                // Compose requires keys within one lazy list to be distinct, so "playtimes" and
                // "feed_list" must stay unique if more keyed items are added.
                listScope.item("playtimes", null, ComposableLambdaKt.composableLambdaInstance(2003537083, true, playtimes));
                // The feed list receives the most inputs of any item: the items, groups,
                // selection, progress, source and shared state.
                FeedListLambda feedList = new FeedListLambda(5);
                feedList.items = items;
                feedList.groups = groups;
                feedList.selection = selectedState;
                feedList.progress = progress;
                feedList.source = feedData;
                feedList.state = state;
                VarHandle.storeStoreFence();
                listScope.item("feed_list", null, ComposableLambdaKt.composableLambdaInstance(-462223876, true, feedList));
                // Three items are added, in the order overview, playtimes, feed list.
                return result;
            }
        }
    }
}
