/*
 * LazyListScope builder that adds a title row and then one row per element of items, with a key
 * and a content type for each index. Kind 0 uses the PanelComposables title and content variant 0,
 * and any other kind uses the UtilitiesComposables title and variant 2. items, onSelect and
 * focusRequester must be set before invoke.
 */
package app.dranenor;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import app.canvas.IndexedMapper;
import app.canvas.LambdaAdapter;
import app.faq.ButtonLambdas;
import app.ui.dialog.ListItemLambda;
import app.utilities.UtilitiesComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;

public final class TitledPanelLambda implements Function1 {
    public List items;
    public Function1 onSelect;
    public FocusRequester focusRequester;
    public final int kind;

    public TitledPanelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a0) {
                    switch (kind) {
        case 0: {
          LazyListScope scope = (LazyListScope) a0;
          // The title row uses the literal key "title", and LazyList keys must be unique, so no
          // element key may equal that string.
          scope.item("title", null, PanelComposables.composable);
          LambdaAdapter keySelector = new LambdaAdapter(20);
          // The row count for this build is fixed at the size read here, so a later change to
          // items shows up only when the builder runs again.
          int size = items.size();
          IndexedMapper key = new IndexedMapper(1);
          key.keySelector = keySelector;
          key.items = items;
          ListItemLambda contentType = new ListItemLambda(4);
          contentType.items = items;
          // items also serves as selectedItems, so the first row holds focusRequester.
          ShortcutListItemContent content = new ShortcutListItemContent(0, items, items, focusRequester, onSelect);
          // The key mapper and the content-type lambda both hold the same items list as the
          // content, so they all index one shared list.
          scope.items(size, key, contentType, ComposableLambdaKt.composableLambdaInstance(802480018, true, content));
          return Unit.INSTANCE;
        } default: {
          LazyListScope scope = (LazyListScope) a0;
          scope.item("title", null, UtilitiesComposables.composable);
          ButtonLambdas keySelector = new ButtonLambdas(9);
          int size = items.size();
          IndexedMapper key = new IndexedMapper(5);
          key.keySelector = keySelector;
          key.items = items;
          ListItemLambda contentType = new ListItemLambda(7);
          contentType.items = items;
          ShortcutListItemContent content = new ShortcutListItemContent(2, items, items, focusRequester, onSelect);
          // Both kinds use the same composable key, 802480018, and mark the lambda as tracked.
          scope.items(size, key, contentType, ComposableLambdaKt.composableLambdaInstance(802480018, true, content));
          return Unit.INSTANCE;
        } }
    }
}
