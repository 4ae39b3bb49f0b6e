/*
 * Turns the home data into lazy-list entries when invoked with a LazyListScope, in the form of
 * sticky headers, single items and item ranges. Each range is built from the list's size, read
 * once when the range is added, and three captured helper objects that hold the same list. In
 * every branch the row objects receive the same view model, sort state, context, playback state,
 * pinned state and expanded state, so rows in all modes share one set of states. The constructor
 * only stores its arguments.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.core.GameSelectedCallback;
import app.grid.DispatchLambda;
import app.home.MediaViewModel;
import app.ui.compose.IndexedMapLambda;
import app.ui.compose.ListItemFunction;
import app.ui.compose3.ActionDispatcher;
import app.ui.compose3.ComposeLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import rss.model.RssFeed;
import rss.model.RssItem;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

/**
 * Builds the home list into a LazyListScope. An optional now-playing block comes first, then
 * exactly one of these: the history list, the mixed list, or per-feed sections. The inputs are
 * fixed at construction, and the State values are read again on each invoke.
 */
public final class HomeListBuilder implements Function1 {
    /**
     * When null, neither the now-playing header nor its item is emitted.
     */
    public final RssItem nowPlaying;
    public final List historyItems;
    public final List mixedItems;
    public final List sections;
    public final State playbackState;
    /**
     * Shared by the now-playing item, every row and every section header.
     */
    public final MutableState pinnedState;
    /**
     * Shared by the now-playing item and every row.
     */
    public final MutableState expandedState;
    public final State showHistory;
    public final MediaViewModel sectionActions;
    public final State sortState;
    public final Context appContext;
    public final State showMixed;
    public final State mixedTitle;
    /**
     * Maps a feed URL to its entries. A feed with no entry or an empty list is left out entirely,
     * with no header, rows or spacer.
     */
    public final Map albumsByKey;
    /**
     * Read only by the section headers.
     */
    public final State pinnedFlag;

    public HomeListBuilder(RssItem rssItem, List list, List list2, List list3, State state, MutableState mutableState,
                    MutableState mutableState2, State state2, MediaViewModel mediaViewModel, State state3, Context context,
                    State state4, State state5, Map map, State state6) {
        nowPlaying = rssItem;
        historyItems = list;
        mixedItems = list2;
        sections = list3;
        playbackState = state;
        pinnedState = mutableState;
        expandedState = mutableState2;
        showHistory = state2;
        sectionActions = mediaViewModel;
        sortState = state3;
        appContext = context;
        showMixed = state4;
        mixedTitle = state5;
        albumsByKey = map;
        pinnedFlag = state6;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope composableHost = (LazyListScope) obj;
        // Null check on the scope: a null argument throws NullPointerException here.
        composableHost.getClass();

        // Now Playing
        if (nowPlaying != null) {
            // Sticky header keyed "now_playing_header", followed by one item keyed
            // "now_playing_pinned" that captures the item with the playback, pinned and expanded
            // states.
            LazyListScope.stickyHeader$default(composableHost, "now_playing_header", null, (kotlin.jvm.functions.Function4) ScreenComposableHolder.fadeInContent, 2, null);

            GameSelectedCallback callback = new GameSelectedCallback(11);
            callback.item = nowPlaying;
            callback.playback = playbackState;
            callback.pinned = pinnedState;
            callback.expanded = expandedState;
            VarHandle.storeStoreFence();
            LazyListScope.item$default(composableHost, "now_playing_pinned", null, ComposableLambdaKt.composableLambdaInstance(721257583, true, callback), 2, null);
        }

        // History, mixed list or sections
        if ((Boolean) showHistory.getValue()) {
            // History takes precedence: when both flags are true, only this branch runs. Unboxing
            // a null flag throws NullPointerException.
            LazyListScope.stickyHeader$default(composableHost, "history_header", null, (kotlin.jvm.functions.Function4) ScreenComposableHolder.chargingContent, 2, null);

            DispatchLambda dispatchLambda = new DispatchLambda(23);
            // The size is fixed at this point. An empty history still gets its header but no rows.
            int size = historyItems.size();
            IndexedMapLambda indexedMapLambda = new IndexedMapLambda(16);
            indexedMapLambda.mapper = dispatchLambda;
            indexedMapLambda.items = historyItems;
            VarHandle.storeStoreFence();

            ListItemFunction listItemFn = new ListItemFunction(20);
            listItemFn.items = historyItems;
            VarHandle.storeStoreFence();

            ThemeShareItemContent itemContent = new ThemeShareItemContent(0);
            itemContent.items = historyItems;
            itemContent.viewModel = sectionActions;
            itemContent.query = sortState;
            itemContent.context = appContext;
            itemContent.uiState = playbackState;
            itemContent.selection = pinnedState;
            itemContent.focused = expandedState;
            VarHandle.storeStoreFence();

            // Adds the count, the two helper objects and the row content as one range.
            composableHost.addItems(size, indexedMapLambda, listItemFn,
                    ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
        } else if ((Boolean) showMixed.getValue()) {
            // In mixed mode the header is a lambda that captures the mixedTitle state, unlike the
            // static headers of the other modes.
            androidx.compose.ui.text.platform.a_2 mixedHeader = new androidx.compose.ui.text.platform.a_2(2);
            mixedHeader.c = mixedTitle;
            VarHandle.storeStoreFence();

            LazyListScope.stickyHeader$default(composableHost, "mixed_header", null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(2108440747, true, mixedHeader), 2, null);

            // The mixed range is built the same way as the history range, with its own helper
            // variants.
            DispatchLambda dispatchLambda = new DispatchLambda(24);
            int size = mixedItems.size();
            IndexedMapLambda indexedMapLambda = new IndexedMapLambda(17);
            indexedMapLambda.mapper = dispatchLambda;
            indexedMapLambda.items = mixedItems;
            VarHandle.storeStoreFence();

            ListItemFunction listItemFn = new ListItemFunction(21);
            listItemFn.items = mixedItems;
            VarHandle.storeStoreFence();

            ThemeShareItemContent itemContent = new ThemeShareItemContent(1);
            itemContent.items = mixedItems;
            itemContent.viewModel = sectionActions;
            itemContent.query = sortState;
            itemContent.context = appContext;
            itemContent.uiState = playbackState;
            itemContent.selection = pinnedState;
            itemContent.focused = expandedState;
            VarHandle.storeStoreFence();

            composableHost.addItems(size, indexedMapLambda, listItemFn,
                    ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
        } else {
            // Regular sections
            for (RssFeed feed : (List<RssFeed>) sections) {
                // Feeds are taken in list order. Each element must be an RssFeed, or the loop
                // throws ClassCastException.
                String url = feed.getUrl();
                // URLs must be distinct, because they form the header and spacer keys and
                // lazy-list keys must not repeat.
                List albums = (List)albumsByKey.get(url);

                if (albums != null && !albums.isEmpty()) {
                    // Section header
                    String headerKey = "header_".concat(url);

                    // The header captures the feed, the pinned flag and the pinned state. For
                    // example, the URL "u" yields the key "header_u".
                    ComposeLambda headerLambda = new ComposeLambda(3);
                    headerLambda.capture1 = feed;
                    headerLambda.capture2 = pinnedFlag;
                    headerLambda.capture3 = pinnedState;
                    VarHandle.storeStoreFence();

                    LazyListScope.stickyHeader$default(composableHost, headerKey, null,
                            (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1957555337, true, headerLambda), 2, null);

                    // Section entries
                    ActionDispatcher actionDispatcher = new ActionDispatcher(14);
                    // The range helper for sections captures the feed, unlike the helpers for
                    // history and mixed.
                    actionDispatcher.state = feed;
                    VarHandle.storeStoreFence();

                    int size = albums.size();
                    IndexedMapLambda indexedMapLambda = new IndexedMapLambda(18);
                    indexedMapLambda.mapper = actionDispatcher;
                    indexedMapLambda.items = albums;
                    VarHandle.storeStoreFence();

                    ListItemFunction listItemFn = new ListItemFunction(22);
                    listItemFn.items = albums;
                    VarHandle.storeStoreFence();

                    // Variant 2 marks section rows, where history uses 0 and mixed uses 1.
                    ThemeShareItemContent itemContent = new ThemeShareItemContent(2);
                    itemContent.items = albums;
                    itemContent.viewModel = sectionActions;
                    itemContent.query = sortState;
                    itemContent.context = appContext;
                    itemContent.uiState = playbackState;
                    itemContent.selection = pinnedState;
                    itemContent.focused = expandedState;
                    VarHandle.storeStoreFence();

                    // After the rows, an item keyed "spacer_" plus the URL closes each shown
                    // section.
                    composableHost.addItems(size, indexedMapLambda, listItemFn,
                            ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));

                    // Spacer
                    LazyListScope.item$default(composableHost, "spacer_".concat(url), null, ScreenComposableHolder.powerOffContent, 2, null);
                }
            }
        }

        // Returns Unit. Every entry has already been registered on the scope.
        return Unit.INSTANCE;
    }
}
