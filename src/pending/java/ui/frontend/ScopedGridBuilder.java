/*
 * Fills a lazy list with an optional header item followed by a run of items. Each item is drawn by
 * a RowItemContent that carries the items, selection, focus state, keys, click callback and footer
 * content.
 */
package ui.frontend;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas2.SectionContentLambda;
import app.library2.BlockFunction;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import androidx.compose.foundation.lazy.LazyListScope;

public final class ScopedGridBuilder implements Function1 {
    public Function2 header;
    public int columns;
    public int minSize;
    public List items;
    public int selected;
    public float padding;
    public MutableIntState selectedIndex;
    public MutableState focusState;
    public Map itemKeys;
    public Function1 onItemClick;
    public Function7 footer;

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope composeScope = (LazyListScope) scopeArg;
        Function2 function2 = this.header;
        // With no header the list starts directly with the row items; the header item has no key
        // and no content type.
        if (function2 != null) {
            SectionContentLambda headerContent = new SectionContentLambda(3);
            headerContent.$content = function2;
            composeScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-439358616, true, headerContent));
        }
        BlockFunction minSizeFunction = new BlockFunction(6);
        minSizeFunction.value = this.minSize;
        RowItemContent rowContent = new RowItemContent();
        rowContent.items = this.items;
        rowContent.selected = this.selected;
        rowContent.padding = this.padding;
        rowContent.selectedIndex = this.selectedIndex;
        rowContent.focusState = this.focusState;
        rowContent.itemKeys = this.itemKeys;
        rowContent.onItemClick = this.onItemClick;
        rowContent.footer = this.footer;
        // The item count passed here is this.columns, minSizeFunction sits in the key position,
        // and every item reports a null content type.
        composeScope.items(this.columns, minSizeFunction, index -> null, ComposableLambdaKt.composableLambdaInstance(1113477078, true, rowContent));
        return Unit.INSTANCE;
    }
}
