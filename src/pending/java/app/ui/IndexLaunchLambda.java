package app.ui;

import app.coroutines.ListController;
import app.launcher4.HomeScreenEditor;
import kotlinx.coroutines.BuildersKt;
import app.ui.compose2.ScrollPosition;

/**
 * Takes an index and launches a BatchSync coroutine in scope with it, plus the captured index,
 * scroll position, editor and list controller.
 */
public final class IndexLaunchLambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public coroutines.CoroutineScope scope;
    public int index;
    public ScrollPosition state;
    public HomeScreenEditor repository;
    public ListController listState;

    public IndexLaunchLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                coroutines.CoroutineScope scope = this.scope;
                int index = this.index;
                ScrollPosition state = this.state;
                HomeScreenEditor repository = this.repository;
                ListController listState = this.listState;
                // The argument must be a non-null Integer; unboxing null throws
                // NullPointerException.
                int i = (Integer) o;
                // BatchSync gets the same variant number as this handler, so variant selects the
                // batch behaviour. Each call starts its own coroutine, and nothing here cancels
                // one still running.
                BuildersKt.launch$default(scope, null, null, new BatchSync(index, i, state, repository, listState, null, 0), 3, null);
                return kotlin.Unit.INSTANCE;
            case 1:
                coroutines.CoroutineScope scope1 = this.scope;
                int index1 = this.index;
                ScrollPosition state1 = this.state;
                HomeScreenEditor repository1 = this.repository;
                ListController listState1 = this.listState;
                int i1 = (Integer) o;
                BuildersKt.launch$default(scope1, null, null, new BatchSync(index1, i1, state1, repository1, listState1, null, 1), 3, null);
                return kotlin.Unit.INSTANCE;
            case 2:
                coroutines.CoroutineScope scope2 = this.scope;
                int index2 = this.index;
                ScrollPosition state2 = this.state;
                HomeScreenEditor repository2 = this.repository;
                ListController listState2 = this.listState;
                int i2 = (Integer) o;
                BuildersKt.launch$default(scope2, null, null, new BatchSync(index2, i2, state2, repository2, listState2, null, 2), 3, null);
                return kotlin.Unit.INSTANCE;
            // Variants above 2 all use BatchSync variant 3.
            default:
                coroutines.CoroutineScope scope3 = this.scope;
                int index3 = this.index;
                ScrollPosition state3 = this.state;
                HomeScreenEditor repository3 = this.repository;
                ListController listState3 = this.listState;
                int i3 = (Integer) o;
                BuildersKt.launch$default(scope3, null, null, new BatchSync(index3, i3, state3, repository3, listState3, null, 3), 3, null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
