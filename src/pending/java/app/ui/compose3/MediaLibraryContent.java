/*
 * Grid builder block. Given a GridHost, it optionally adds one header item and then declares one
 * grid item per entry in items. The header lambda gets headerItems, items, onHeaderItemClick and
 * headerState. Every item-level callback and state goes unchanged into a single
 * MediaLibraryItemContent, which is wrapped as a composable lambda and handed to the grid. The key
 * function, the ListItemFunction and the item content all read the same items list, so they agree
 * with the count passed to items.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.model.DisplaySettings;
import app.ui.compose.ListItemFunction;
import app.ui.compose.ListKeyFunction;
import app.ui.header.HeaderContent;
import app.ui.keys.KeySelectorLambda;
import app.ui.lazygrid.GridHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

/** Emits the optional header item followed by one grid item per entry. */
public final class MediaLibraryContent implements Function1 {
    public boolean showHeader;
    public List items;
    public List headerItems;
    /**
     * Used only by the header; clicks on grid items go through onItemClick.
     */
    public Function1 onHeaderItemClick;
    public MutableState headerState;
    public Map itemStates;
    public Function1 onItemClick;
    public DisplaySettings displaySettings;
    public Function1 onItemLongClick;
    public Function1 onItemFocus;
    public Function1 onItemOpen;
    public Function1 onItemEdit;
    public Function1 onItemRemove;
    public Function1 onItemMove;
    public Function1 onItemToggle;
    public Function0 onDismiss;
    public boolean editMode;
    /**
     * Passed to the item content unchanged; this block does not use it when declaring items.
     */
    public int columns;
    public MutableState selectionState;
    public MutableState dragState;
    public MutableState menuState;
    public MutableIntState focusedIndex;

    @Override
    public final Object invoke(Object obj) {
        boolean showHeader = this.showHeader;
        List items = this.items;
        List headerItems = this.headerItems;
        Function1 onHeaderItemClick = this.onHeaderItemClick;
        MutableState headerState = this.headerState;
        Map itemStates = this.itemStates;
        Function1 onItemClick = this.onItemClick;
        DisplaySettings displaySettings = this.displaySettings;
        Function1 onItemLongClick = this.onItemLongClick;
        Function1 onItemFocus = this.onItemFocus;
        Function1 onItemOpen = this.onItemOpen;
        Function1 onItemEdit = this.onItemEdit;
        Function1 onItemRemove = this.onItemRemove;
        Function1 onItemMove = this.onItemMove;
        Function1 onItemToggle = this.onItemToggle;
        Function0 onDismiss = this.onDismiss;
        boolean editMode = this.editMode;
        int columns = this.columns;
        MutableState selectionState = this.selectionState;
        MutableState dragState = this.dragState;
        MutableState menuState = this.menuState;
        MutableIntState focusedIndex = this.focusedIndex;
        GridHost gridHost = (GridHost) obj;
        // With showHeader false, only the entry items are declared and the header fields are never
        // read.
        if (showHeader) {
            ItemSpanLambda span = new ItemSpanLambda(1);
            HeaderContent header = new HeaderContent(1);
            header.headerItems = headerItems;
            header.items = items;
            header.onItemClick = onHeaderItemClick;
            header.headerState = headerState;
            VarHandle.storeStoreFence();
            // The header content also receives items, so it sees the same list as the grid items
            // declared below.
            GridHost.item(gridHost, null, span, ComposableLambdaKt.composableLambdaInstance(-248410559, true, header), 5);
        }
        KeySelectorLambda keySelector = new KeySelectorLambda(22);
        // The count is taken once; a later change to items needs another run of this block.
        int size = items.size();
        ListKeyFunction keyFunction = new ListKeyFunction(7);
        keyFunction.keySelector = keySelector;
        keyFunction.items = items;
        // The fence after each group of field writes orders those stores before the object is
        // published to the grid, so a reader that gets the object also sees its fields.
        VarHandle.storeStoreFence();
        ListItemFunction contentTypeFunction = new ListItemFunction(10);
        contentTypeFunction.items = items;
        VarHandle.storeStoreFence();
        // One content object, holding every callback and state, is shared by all entries.
        MediaLibraryItemContent itemContent = new MediaLibraryItemContent();
        itemContent.items = items;
        itemContent.itemStates = itemStates;
        itemContent.onItemClick = onItemClick;
        itemContent.displaySettings = displaySettings;
        itemContent.onItemLongClick = onItemLongClick;
        itemContent.onItemFocus = onItemFocus;
        itemContent.onItemOpen = onItemOpen;
        itemContent.onItemEdit = onItemEdit;
        itemContent.onItemRemove = onItemRemove;
        itemContent.onItemMove = onItemMove;
        itemContent.onItemToggle = onItemToggle;
        itemContent.onDismiss = onDismiss;
        itemContent.editMode = editMode;
        itemContent.columns = columns;
        itemContent.selectionState = selectionState;
        itemContent.dragState = dragState;
        itemContent.menuState = menuState;
        itemContent.focusedIndex = focusedIndex;
        VarHandle.storeStoreFence();
        gridHost.items(size, keyFunction, contentTypeFunction, ComposableLambdaKt.composableLambdaInstance(-1942245546, true, itemContent));
        return Unit.INSTANCE;
    }
}
