/*
 * No-argument action tied to one RssItem. Every kind first calls the owner's beforeChange. Kind 0
 * then passes the item to onRename, kind 1 launches a ChainedSuspendTask in the owner's coroutine
 * scope, and other kinds pass the item to onAdd.
 */
package app.ui.compose2;

import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.library.ChainedSuspendTask;

public final class ActionLauncher implements Function0 {

    public ReorderableListState owner;

    public RssItem item;

    public final int kind;

    public ActionLauncher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final ReorderableListState list = this.owner;
                final RssItem t = this.item;
                list.beforeChange.invoke();
                list.onRename.invoke(t);
                return Unit.INSTANCE;
            }
            case 1: {
                final ReorderableListState state = this.owner;
                final RssItem key = this.item;
                state.beforeChange.invoke();
                // launch$default returns at once; the nulls with mask 3 leave context and start
                // mode at their defaults. The task then runs in state.scope and lives only as long
                // as that scope.
                CoroutineLauncher.launch$default(state.scope, null, null, new ChainedSuspendTask(state, key, null, 18), 3);
                return Unit.INSTANCE;
            }
            default: {
                final ReorderableListState list = this.owner;
                final RssItem t = this.item;
                list.beforeChange.invoke();
                list.onAdd.invoke(t);
                return Unit.INSTANCE;
            }
        }
    }
}
