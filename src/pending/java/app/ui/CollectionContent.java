/*
 * Adds rows to a Compose lazy list when invoked with its LazyListScope. It uses state and lists
 * copied into public fields by whoever builds the instance, so every field must be set before
 * invoke runs. A pinned now-playing header and item come first whenever nowPlaying is non-null.
 * After that exactly one body follows: the history list if historyVisible holds true, otherwise
 * the mixed list if mixedVisible holds true, otherwise one section per group. Each list is
 * registered through items with a per-row key function, a content-type function and an ItemContent
 * whose kind (0, 1 or 2) tells the three bodies apart, all sharing the same actions, filters and
 * expansion states.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

import app.common.LambdaLoader;
import app.coroutines.WidgetViewModel;
import app.library.SwitchFunction;
import app.rss.RssFeed;
import app.rss.RssItem;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Fills the lazy list: the pinned item, then either the history, the mixed
 * items or one section per group.
 */
public final class CollectionContent implements Function1 {

    public RssItem nowPlaying;
    public MutableState collapsedState;
    public State pinnedState;
    public List historyItems;
    public WidgetViewModel actions;
    public State filterState;
    /**
     * Keyed by each group's URL; a group whose URL is missing here, or maps to an empty list, adds
     * no rows at all.
     */
    public Map groupsByKey;
    public MutableState expandedState;
    public List mixedItems;
    /**
     * Group sections appear in this list's iteration order.
     */
    public List groups;
    /**
     * Read as a Boolean; it outranks mixedVisible, so when both hold true only the history list is
     * shown.
     */
    public State historyVisible;
    public State mixedState;
    public State mixedVisible;
    public State headerState;
    public Context context;
    public List filters;

    @Override
    public Object invoke(Object scopeArg) {
        LazyListScope composeScope = (LazyListScope) scopeArg;
        // Throws NullPointerException for a null scope, before anything is added.
        composeScope.getClass();
        // Independent of the branch below, so the pinned rows always precede history, mixed or
        // group rows.
        if (this.nowPlaying != null) {
            composeScope.stickyHeader("now_playing_header", null, ComposableLambdas.nowPlayingHeader);
            ComposeLambdaHost composeLambdaHost = new ComposeLambdaHost(3);
            composeLambdaHost.capture3 = this.nowPlaying;
            composeLambdaHost.capture4 = this.pinnedState;
            composeLambdaHost.capture1 = this.expandedState;
            composeLambdaHost.capture2 = this.collapsedState;
            // Keeps the captured-field writes above from being reordered after the stores that
            // hand the holder to the lambda; the same fence follows every capture object below.
            VarHandle.storeStoreFence();
            // String keys given to item and stickyHeader must be unique across the whole list, as
            // lazy lists require, so these fixed keys can be added at most once per invoke.
            composeScope.item("now_playing_pinned", null, ComposableLambdaKt.composableLambdaInstance(721257583, true, composeLambdaHost));
        }
        if (((Boolean) this.historyVisible.getValue()).booleanValue()) {
            composeScope.stickyHeader("history_header", null, ComposableLambdas.historyHeader);
            LambdaLoader lambdaLoader = new LambdaLoader(18);
            List list = this.historyItems;
            // The row count is fixed here, while the list object itself is shared with the two
            // callbacks and the ItemContent built below.
            int size = list.size();
            ItemCallback itemCallback = new ItemCallback(3);
            itemCallback.itemRenderer = lambdaLoader;
            itemCallback.items = list;
            VarHandle.storeStoreFence();
            ListItemGetter listItemGetter = new ListItemGetter(5);
            listItemGetter.items = list;
            VarHandle.storeStoreFence();
            ItemContent itemsComposable = new ItemContent(0);
            itemsComposable.items = this.historyItems;
            itemsComposable.actions = this.actions;
            itemsComposable.filterState = this.filterState;
            itemsComposable.context = this.context;
            itemsComposable.filters = this.filters;
            itemsComposable.pinnedState = this.pinnedState;
            itemsComposable.expandedState = this.expandedState;
            itemsComposable.collapsedState = this.collapsedState;
            VarHandle.storeStoreFence();
            // In this items overload the second argument fills the key parameter and the third the
            // content-type parameter, each called with a row index; the composable lambda built
            // from ItemContent kind 0 draws each row.
            composeScope.items(size, itemCallback, listItemGetter, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemsComposable));
        } else if (((Boolean) this.mixedVisible.getValue()).booleanValue()) {
            MixedHeaderContent mixedHeaderContent = new MixedHeaderContent(0);
            mixedHeaderContent.captured = this.mixedState;
            VarHandle.storeStoreFence();
            composeScope.stickyHeader("mixed_header", null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(2108440747, true, mixedHeaderContent));
            LambdaLoader lambdaLoader2 = new LambdaLoader(19);
            List list2 = this.mixedItems;
            int size2 = list2.size();
            ItemCallback itemCallback2 = new ItemCallback(4);
            itemCallback2.itemRenderer = lambdaLoader2;
            itemCallback2.items = list2;
            VarHandle.storeStoreFence();
            ListItemGetter listItemGetter2 = new ListItemGetter(6);
            listItemGetter2.items = list2;
            VarHandle.storeStoreFence();
            ItemContent itemsComposable2 = new ItemContent(1);
            itemsComposable2.items = this.mixedItems;
            itemsComposable2.actions = this.actions;
            itemsComposable2.filterState = this.filterState;
            itemsComposable2.context = this.context;
            itemsComposable2.filters = this.filters;
            itemsComposable2.pinnedState = this.pinnedState;
            itemsComposable2.expandedState = this.expandedState;
            itemsComposable2.collapsedState = this.collapsedState;
            VarHandle.storeStoreFence();
            // Same shape as the history call, but with kind 1 and mixedItems; the composable key
            // passed is the same value in all three branches.
            composeScope.items(size2, itemCallback2, listItemGetter2, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemsComposable2));
        } else {
            // One section per group that has items: header, items, then a spacer
            for (final RssFeed rssFeed : (Iterable<RssFeed>) this.groups) {
                // Example: groups A, B, C where groupsByKey maps A's URL to two items, B's to an
                // empty list and has no entry for C; only A produces rows: "header_" plus A's URL,
                // two items, then "spacer_" plus A's URL.
                String key = rssFeed.getUrl();
                List list3 = (List) this.groupsByKey.get(key);
                if (list3 != null && !list3.isEmpty()) {
                    // Null check on the URL, reached only for a group that has a non-empty list.
                    key.getClass();
                    // Both the header and spacer keys derive from the URL, so group URLs must be
                    // distinct for the keys to stay unique.
                    String str = "header_".concat(key);
                    ComposeLambda3 composeLayer = new ComposeLambda3(1);
                    composeLayer.capturedB = rssFeed;
                    composeLayer.capturedC = this.headerState;
                    composeLayer.capturedA = this.expandedState;
                    VarHandle.storeStoreFence();
                    composeScope.stickyHeader(str, null, ComposableLambdaKt.composableLambdaInstance(-1957555337, true, composeLayer));
                    // Kind 3, capturing the feed, takes the place the LambdaLoader held in the
                    // other branches as the per-row function given to ItemCallback.
                    SwitchFunction switchFunction = new SwitchFunction(3);
                    switchFunction.captured = rssFeed;
                    VarHandle.storeStoreFence();
                    List list4 = list3;
                    int size3 = list4.size();
                    ItemCallback itemCallback3 = new ItemCallback(5);
                    itemCallback3.itemRenderer = switchFunction;
                    itemCallback3.items = list4;
                    VarHandle.storeStoreFence();
                    ListItemGetter listItemGetter3 = new ListItemGetter(7);
                    listItemGetter3.items = list4;
                    VarHandle.storeStoreFence();
                    ItemContent itemsComposable3 = new ItemContent(2);
                    itemsComposable3.items = list3;
                    itemsComposable3.actions = this.actions;
                    itemsComposable3.filterState = this.filterState;
                    itemsComposable3.context = this.context;
                    itemsComposable3.filters = this.filters;
                    itemsComposable3.pinnedState = this.pinnedState;
                    itemsComposable3.expandedState = this.expandedState;
                    itemsComposable3.collapsedState = this.collapsedState;
                    VarHandle.storeStoreFence();
                    composeScope.items(size3, itemCallback3, listItemGetter3, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemsComposable3));
                    // Added after the group's rows, so each non-empty group ends with its own
                    // spacer.
                    composeScope.item("spacer_".concat(key), null, ComposableLambdas.groupSpacer);
                }
            }
        }
        // Unit satisfies the Function1 contract; the rows added to the scope are the real effect.
        return Unit.INSTANCE;
    }


}
