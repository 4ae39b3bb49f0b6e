/*
 * Builds the content of a lazy grid for the library panel. When a remove handler is present, it
 * first adds a header item under the fixed key "library_header". It then registers one item per
 * list entry, passing the list size, an index-based key mapper, a per-index lambda, and a
 * composable body that captures the selection, focus, filter, drag and move state. Every captured
 * value is read from the fields once, at the start of invoke.
 */
package app.library5;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import java.lang.invoke.VarHandle;
import java.util.List;

import search.ComposeLambda;
import app.ui.dialog.ListItemLambda;
import app.canvas.IndexedMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

public final class LibraryPanelContent implements Function1 {
    public Function2 onRemoveSelected;
    public List target;
    public MutableIntState sortMode;
    public Function1 onSelect;
    public String focusedLabel;
    public FocusRequester panelFocus;
    public PanelFocusState focusState;
    public String filter;
    public boolean inMulti;
    public MutableState dragSizePx;
    public Function4 onEmpty;
    public LibraryGridGeometry gridSizes;
    public Function1 onMove;

    @Override
    public final Object invoke(Object obj) {
        Function2 onRemoveSelected = this.onRemoveSelected;
        List list = this.target;
        MutableIntState sortMode = this.sortMode;
        Function1 onSelect = this.onSelect;
        String focusedLabel = this.focusedLabel;
        FocusRequester panelFocus = this.panelFocus;
        PanelFocusState focusState = this.focusState;
        String filter = this.filter;
        boolean inMulti = this.inMulti;
        MutableState dragSizePx = this.dragSizePx;
        Function4 onEmpty = this.onEmpty;
        LibraryGridGeometry gridSizes = this.gridSizes;
        Function1 onMove = this.onMove;
        LazyGridScope scope = (LazyGridScope) obj;
        // getClass fails fast with a NullPointerException when no scope is passed.
        scope.getClass();
        // Without a remove handler there is no header, so the first grid item is the first list
        // entry.
        if (onRemoveSelected != null) {
            ClearSemanticsBlock headerSpan = new ClearSemanticsBlock(5);
            ComposeLambda headerLambda = new ComposeLambda(16);
            headerLambda.first = sortMode;
            headerLambda.second = onRemoveSelected;
            VarHandle.storeStoreFence();
            // The header key is passed twice, followed by the span block and a composable that
            // sees the sort mode and the remove handler.
            scope.p("library_header", "library_header", headerSpan, ComposableLambdaKt.composableLambdaInstance(50562220, true, headerLambda));
        }
        f0.i_2 keyLambda = new f0.i_2(4);
        keyLambda.c = onSelect;
        VarHandle.storeStoreFence();
        // The item count is taken once here; entries added to the list later are not counted until
        // invoke runs again.
        int size = list.size();
        IndexedMapper indexedMapper = new IndexedMapper(9);
        indexedMapper.captured = keyLambda;
        indexedMapper.target = list;
        VarHandle.storeStoreFence();
        ListItemLambda listItemLambda = new ListItemLambda(10);
        listItemLambda.items = list;
        VarHandle.storeStoreFence();
        // Several fields are handed over under different names; for example, dragSizePx becomes
        // selectedState and gridSizes becomes itemStates.
        LazyGridItemsLambda itemsLambda = new LazyGridItemsLambda();
        itemsLambda.items = list;
        itemsLambda.keyOf = onSelect;
        itemsLambda.selectedKey = focusedLabel;
        itemsLambda.selectedRequester = panelFocus;
        itemsLambda.focusState = focusState;
        itemsLambda.fallbackKey = filter;
        itemsLambda.hasFocus = inMulti;
        itemsLambda.selectedState = dragSizePx;
        itemsLambda.inner = onEmpty;
        itemsLambda.itemStates = gridSizes;
        itemsLambda.onSelect = onMove;
        VarHandle.storeStoreFence();
        scope.r(size, indexedMapper, listItemLambda, ComposableLambdaKt.composableLambdaInstance(-1942245546, true, itemsLambda));
        return Unit.INSTANCE;
    }
}
