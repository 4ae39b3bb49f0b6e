/*
 * Fills a LazyVerticalGrid scope with three groups of cells. The first has one cell per element of
 * items, drawn by a GridItemContent that captures the click, focus and grid-state fields. The
 * second has one cell per element of itemKeys, drawn by a ComposeLambda3 holding itemKeys,
 * sections and loadingContent. A single trailing cell is drawn by PreviewLambdasKt.previewLambda.
 * Cell counts come from the list sizes at this call, so an empty list adds no cells for its group.
 */
package app.folder;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.ui.ComposeLambda3;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

public final class GridContentLambda implements Function1 {

    public List items;
    public List itemKeys;
    public Function1 itemContent;
    public Function1 headerContent;
    public Function1 footerContent;
    public int columns;
    public CoroutineScope spacing;
    public LazyGridState gridState;
    public SnapshotStateMap focusRequesters;
    public Function0 onItemClick;
    public Function0 onItemLongClick;
    public Function1 emptyContent;
    public boolean enabled;
    public List sections;
    public Function1 loadingContent;

    @Override
    public Object invoke(Object o) {
        List snapshot = this.items;
        List copy = this.itemKeys;
        Function1 content = this.itemContent;
        Function1 previewContent = this.headerContent;
        Function1 shape = this.footerContent;
        int alpha = this.columns;
        CoroutineScope animatable = this.spacing;
        LazyGridState persistentList = this.gridState;
        SnapshotStateMap snapshotStateList = this.focusRequesters;
        Function0 content2 = this.onItemClick;
        Function0 content3 = this.onItemLongClick;
        Function1 emptyContent = this.emptyContent;
        boolean enabled = this.enabled;
        List list = this.sections;
        Function1 loadingContent = this.loadingContent;
        LazyGridScope $this$LazyVerticalGrid = (LazyGridScope) o;
        // Throws NullPointerException at once if the grid scope is null, before any cells are
        // added.
        $this$LazyVerticalGrid.getClass();

        int size = snapshot.size();


        // The mapping goes by position, not by name: columns lands in index, spacing in gridState
        // and gridState in focusState, which are the slots GridItemContent reads as its column
        // count, coroutine scope and grid state.
        GridItemContent gridItemContent = new GridItemContent();
        gridItemContent.items = snapshot;
        gridItemContent.onClick = content;
        gridItemContent.onLongClick = previewContent;
        gridItemContent.onFocusChange = shape;
        gridItemContent.index = alpha;
        gridItemContent.gridState = animatable;
        gridItemContent.focusState = persistentList;
        gridItemContent.requesters = snapshotStateList;
        gridItemContent.onEnter = content2;
        gridItemContent.onExit = content3;
        gridItemContent.content = emptyContent;
        gridItemContent.enabled = enabled;

        // Orders the field stores above before the lambda is handed to the grid, so code that sees
        // the lambda also sees its captured fields.
        VarHandle.storeStoreFence();
        // Mask 14 leaves key, span and contentType at their defaults; the group key -942642860 is
        // the same key GridItemContent reports when it traces.
        LazyGridScope.items$default($this$LazyVerticalGrid, size, null, null, null, ComposableLambdaKt.composableLambdaInstance(-942642860, true, gridItemContent), 14, null);

        int size2 = copy.size();
        ComposeLambda3 composeLambda3 = new ComposeLambda3(4);
        composeLambda3.capturedB = copy;
        composeLambda3.capturedA = list;
        composeLambda3.capturedC = loadingContent;

        VarHandle.storeStoreFence();
        LazyGridScope.items$default($this$LazyVerticalGrid, size2, null, null, null, ComposableLambdaKt.composableLambdaInstance(-950282883, true, composeLambda3), 14, null);
        // Mask 7 leaves key, span and contentType at their defaults, adding exactly one cell after
        // both groups.
        LazyGridScope.item$default($this$LazyVerticalGrid, null, null, null, PreviewLambdasKt.previewLambda, 7, null);
        return Unit.INSTANCE;
    }
}
