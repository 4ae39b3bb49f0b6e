/*
 * Lazy-list content builder: given a ComposableHost, it copies its title, options, enabled flag,
 * expanded state and callbacks into a fresh SettingsContentLambda and adds that as one item. The
 * values are copied when invoke runs, not at construction, so every field must be filled first.
 * Each call creates a new content object, so changing this builder's fields later does not alter
 * items already added.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.ui.lazy.ComposableHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentBuilder implements Function1 {
    public String title;
    public Function0 onOpen;
    public Function0 onClose;
    public Function0 onEdit;
    public Function0 onDelete;
    public Function0 onShare;
    public Function0 onCopy;
    public Function0 onPaste;
    public Function0 onCut;
    public Function0 onSearch;
    public Function0 onUndo;
    public Function0 onRedo;
    public Function0 onHelp;
    public Function0 onRefresh;
    public Function0 onFilter;
    public Function0 onSort;
    public Function0 onGroup;
    public Function0 onMore;
    public Function0 onTop;
    public Function0 onBottom;
    public Function0 onHome;
    public Function0 onBack;
    public Function0 onExit;
    public List options;
    public boolean isEnabled;
    public MutableState expanded;

    public ContentBuilder() {
    }

    @Override
	public Object invoke(Object obj) {
        ComposableHost host = (ComposableHost) obj;
        // A separate content object per call keeps each item's captured values apart from the
        // builder and from earlier items.
        SettingsContentLambda content = new SettingsContentLambda();
        content.title = title;
        content.onOpen = onOpen;
        content.onClose = onClose;
        content.onEdit = onEdit;
        content.onDelete = onDelete;
        content.onShare = onShare;
        content.onCopy = onCopy;
        content.onPaste = onPaste;
        content.onCut = onCut;
        content.onSearch = onSearch;
        content.onUndo = onUndo;
        content.onRedo = onRedo;
        content.options = options;
        content.onHelp = onHelp;
        content.onRefresh = onRefresh;
        content.onFilter = onFilter;
        content.onSort = onSort;
        content.onGroup = onGroup;
        content.isEnabled = isEnabled;
        content.onMore = onMore;
        content.onTop = onTop;
        content.onBottom = onBottom;
        content.onHome = onHome;
        content.onBack = onBack;
        content.onExit = onExit;
        content.expanded = expanded;
        // The store-store fence orders all the field writes above before the content object is
        // handed to the lambda, so no other thread can observe it half filled.
        VarHandle.storeStoreFence();
        // The content lambda is created tracked (true), so Compose can invalidate and recompose
        // the item when its inputs change.
        ComposableHost.item(host, null,
                ComposableLambdaKt.composableLambdaInstance(912136330, true, content), 3);
        return Unit.INSTANCE;
    }
}
