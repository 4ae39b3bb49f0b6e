/*
 * Receives a boxed Integer and launches a coroutine in the captured scope that runs a BatchSync
 * built from the captured page count, that integer, the pager state, the editor and the colour
 * scheme. The variant selects which of four BatchSync modes (0 to 3) is passed as the last
 * constructor argument. Any variant other than 0, 1 or 2 behaves as mode 3. All public fields must
 * be assigned before invoke runs, because each branch reads them at call time rather than at
 * construction.
 */
package app.ui;

import androidx.compose.foundation.pager.PagerState;
import app.coroutines.ColorScheme;
import app.launcher4.HomeScreenEditor;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Takes an index and launches a BatchSync coroutine in scope with it, plus the captured page count,
 * pager state, editor and widget view model.
 */
public final class IndexLaunchLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the BatchSync mode. For example, variant 1 builds BatchSync(..., null, 1) and
     * variant 7 falls to default and builds BatchSync(..., null, 3).
     */
    public final int variant;
    public CoroutineScope scope;
    public int pageCount;
    public PagerState pagerState;
    public HomeScreenEditor editor;
    public ColorScheme colorScheme;

    public IndexLaunchLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                CoroutineScope scope = this.scope;
                int index = this.pageCount;
                PagerState state = this.pagerState;
                HomeScreenEditor repository = this.editor;
                ColorScheme listState = this.colorScheme;
                // A non-Integer argument throws ClassCastException, and null throws
                // NullPointerException on unboxing, before any coroutine is launched.
                int i = (Integer) o;
                // The mask 3 leaves the coroutine context and start mode at their defaults. invoke
                // returns as soon as the job is launched, without waiting for BatchSync to finish.
                BuildersKt.launch$default(scope, null, null, new BatchSync(index, i, state, repository, listState, null, 0), 3, null);
                return kotlin.Unit.INSTANCE;
            case 1:
                CoroutineScope scope1 = this.scope;
                int index1 = this.pageCount;
                PagerState state1 = this.pagerState;
                HomeScreenEditor repository1 = this.editor;
                ColorScheme listState1 = this.colorScheme;
                int i1 = (Integer) o;
                BuildersKt.launch$default(scope1, null, null, new BatchSync(index1, i1, state1, repository1, listState1, null, 1), 3, null);
                return kotlin.Unit.INSTANCE;
            case 2:
                CoroutineScope scope2 = this.scope;
                int index2 = this.pageCount;
                PagerState state2 = this.pagerState;
                HomeScreenEditor repository2 = this.editor;
                ColorScheme listState2 = this.colorScheme;
                int i2 = (Integer) o;
                BuildersKt.launch$default(scope2, null, null, new BatchSync(index2, i2, state2, repository2, listState2, null, 2), 3, null);
                return kotlin.Unit.INSTANCE;
            default:
                CoroutineScope scope3 = this.scope;
                int index3 = this.pageCount;
                PagerState state3 = this.pagerState;
                HomeScreenEditor repository3 = this.editor;
                ColorScheme listState3 = this.colorScheme;
                int i3 = (Integer) o;
                BuildersKt.launch$default(scope3, null, null, new BatchSync(index3, i3, state3, repository3, listState3, null, 3), 3, null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
