/*
 * Zero-argument callback whose kind, fixed at construction, picks one action on a single feed row;
 * state and item must be assigned before invoke runs. Some kinds send a request object through the
 * state's onItemClick, two run beforeChange and then launch a coroutine task in the state's scope,
 * and two move the feed one place through moveItem. Every branch returns Unit.
 */
package app.ui.compose2;

import app.library.ChainedSuspendTask;
import tasks.SuspendTask;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemActionCallback implements Function0 {

    public final int kind;
    public ReorderableListState state;
    public RssFeed item;

    public ItemActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 take the same path, both sending a FeedRemoveRequest for the feed's
            // URL.
            case 0:
                this.state.onItemClick.invoke(new FeedRemoveRequest(this.item.url));
                return Unit.INSTANCE;
            case 1:
                this.state.onItemClick.invoke(new FeedRemoveRequest(this.item.url));
                return Unit.INSTANCE;
            case 2: {
                ReorderableListState listState = this.state;
                String url = this.item.url;
                listState.getClass();
                url.getClass();
                // beforeChange runs synchronously before the task is launched, so it always
                // happens before any of the task's work.
                listState.beforeChange.invoke();
                BuildersKt.launch(listState.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChainedSuspendTask(listState, url, null, 21));
                return Unit.INSTANCE;
            }
            case 3: {
                ReorderableListState listState = this.state;
                String url = this.item.url;
                listState.getClass();
                url.getClass();
                listState.beforeChange.invoke();
                BuildersKt.launch(listState.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(listState, url, null, 20));
                return Unit.INSTANCE;
            }
            case 4:
                this.state.onItemClick.invoke(new RenameInline(this.item.url));
                return Unit.INSTANCE;
            case 5:
                // A delta of -1 moves the feed one place earlier; moveItem clamps the target at
                // the list ends.
                this.state.moveItem(-1, this.item.url);
                return Unit.INSTANCE;
            case 6:
                this.state.moveItem(1, this.item.url);
                return Unit.INSTANCE;
            // Any kind outside 0 to 6 asks for removal confirmation.
            default:
                this.state.onItemClick.invoke(new ConfirmRemove(this.item.url));
                return Unit.INSTANCE;
        }
    }
}
