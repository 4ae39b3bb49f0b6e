/*
 * Provides three one-argument callbacks that share five untyped fields whose meaning depends on
 * kind. Kind 0 fills a LazyListScope with one LazyItemContent row per app, building the key and
 * content-type wrappers from the same list. Kind 1 writes edited text into a state and then
 * launches a coroutine running DetailRow with that text. Any other kind calls onSelect with the
 * item at the chosen index when it matches the stored index, and otherwise moves the selection
 * through setSelection. Each field must hold the type that its kind casts it to.
 */
package ui.components.apps;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.emulator.DispatchFunction;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;

import app.launcher4.BackgroundStorageHost;
import app.launcher4.HiddenAppsStore;
import launcher.ImageStyle;
import app.library5.LibraryCardFileKt;
import app.library5.RowBinding;
import app.ui.ItemCallback;
import app.ui.ListItemGetter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListScope;

public final class SelectionLambda implements Function1 {
    public int index;
    /**
     * Holds a List in kind 0 and the default branch, but a CoroutineScope in kind 1.
     */
    public Object items;
    /**
     * Holds the selected Set in kind 0, the text MutableState in kind 1, and the RowBinding in the
     * default branch.
     */
    public Object state;
    /**
     * Holds the ImageStyle, the BackgroundStorageHost, or the card List, depending on kind.
     */
    public Object owner;
    /**
     * Holds the click Function1, the name String, or the selection MutableState, depending on
     * kind.
     */
    public Object callback;
    /**
     * Holds the HiddenAppsStore, the folder URI String, or the focus MutableState, depending on
     * kind.
     */
    public Object extra;
    public final int kind;

    public SelectionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    List items = (List) this.items;
                    Set selected = (Set) this.state;
                    ImageStyle style = (ImageStyle) this.owner;
                    Function1 onClick = (Function1) callback;
                    HiddenAppsStore actions = (HiddenAppsStore) this.extra;
                    int index = this.index;
                    LazyListScope scope = (LazyListScope) arg;
                    scope.getClass();
                    DispatchFunction keySelector = new DispatchFunction(29);
                    // The item count is read once, so later changes to the list only show up when
                    // the scope is filled again.
                    int size = items.size();
                    ItemCallback itemKey = new ItemCallback(11);
                    itemKey.itemRenderer = keySelector;
                    itemKey.items = items;
                    // Makes sure the wrapper's field writes happen before later stores that pass
                    // it on.
                    VarHandle.storeStoreFence();
                    ListItemGetter itemContentType = new ListItemGetter(16);
                    itemContentType.items = items;
                    VarHandle.storeStoreFence();
                    LazyItemContent content = new LazyItemContent();
                    content.items = items;
                    content.selected = selected;
                    content.style = style;
                    content.onClick = onClick;
                    content.actions = actions;
                    content.index = index;
                    VarHandle.storeStoreFence();
                    scope.items(size, itemKey, itemContentType,
                            (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, content));
                    return unit;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) this.items;
                    MutableState textState = (MutableState) this.state;
                    BackgroundStorageHost host = (BackgroundStorageHost) this.owner;
                    int index = this.index;
                    String name = (String) callback;
                    String folderUri = (String) this.extra;
                    String value = (String) arg;
                    value.getClass();
                    // The state is set before the launch, so the new text is in place before the
                    // coroutine starts.
                    textState.setValue(value);
                    // Starts at once on the scope's dispatcher with an empty added context.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetailRow(host, index, name, value, folderUri, null, 1));
                    return unit;
                }
            default:
                {
                    int index = this.index;
                    RowBinding binding = (RowBinding) this.state;
                    List items = (List) this.items;
                    List cards = (List) this.owner;
                    MutableState selection = (MutableState) callback;
                    MutableState focus = (MutableState) this.extra;
                    int selectedIndex = (Integer) arg;
                    // For example, with index 2, a call with 2 sends items.get(2) to onSelect,
                    // while a call with 5 calls setSelection with 5.
                    if (selectedIndex == index) {
                        ((Function1) binding.getOnSelect()).invoke(items.get(selectedIndex));
                    } else {
                        LibraryCardFileKt.setSelection(cards, selection, focus, selectedIndex, null);
                    }
                    return unit;
                }
        }
    }
}
