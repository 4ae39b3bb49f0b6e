/*
 * Turns a three-argument callback (two lists and an index) into a coroutine, launched on the
 * stored scope, that runs a CommandCopyLambda against the stored home-screen editor. The kind
 * value picks the CommandCopyLambda variant: kinds 0 to 4 pass their own number and every other
 * kind passes 5. invoke returns Unit as soon as the coroutine is launched, so callers get neither
 * a result nor a failure from the work itself.
 */
package app.ui;

import app.launcher4.HomeScreenEditor;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ListChangeHandler implements Function3 {
    /**
     * Forwarded as the last CommandCopyLambda argument; any value above 4 or below 0 becomes 5.
     */
    public final int kind;
    /**
     * Set only by the three-argument constructor, and read by every branch together with repo.
     */
    public CoroutineScope scope;
    public HomeScreenEditor repo;

    public ListChangeHandler(CoroutineScope scope, HomeScreenEditor homeScreenEditor, int i) {
        this.kind = i;
        this.scope = scope;
        this.repo = homeScreenEditor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                CoroutineScope scope = this.scope;
                HomeScreenEditor repo = this.repo;
                List rows = (List) obj;
                List launchItems = (List) obj2;
                // The third argument must be a non-null Integer; unboxing null throws before
                // anything is launched.
                int intValue = ((Integer) obj3).intValue();
                // Null checks on both lists, so a null list fails here on the caller's thread
                // instead of inside the coroutine.
                rows.getClass();
                launchItems.getClass();
                // EmptyCoroutineContext adds nothing to the scope's context, and
                // CoroutineStart.DEFAULT schedules the body at once. The returned Job is dropped,
                // so the work can be cancelled only through the scope.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandCopyLambda(repo, rows, launchItems, intValue, null, 0));
                return Unit.INSTANCE;
            case 1:
                CoroutineScope scope2 = this.scope;
                HomeScreenEditor repo2 = this.repo;
                List rows2 = (List) obj;
                List launchItems2 = (List) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                rows2.getClass();
                launchItems2.getClass();
                BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandCopyLambda(repo2, rows2, launchItems2, intValue2, null, 1));
                return Unit.INSTANCE;
            case 2:
                CoroutineScope scope3 = this.scope;
                HomeScreenEditor repo3 = this.repo;
                List rows3 = (List) obj;
                List launchItems3 = (List) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                rows3.getClass();
                launchItems3.getClass();
                BuildersKt.launch(scope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandCopyLambda(repo3, rows3, launchItems3, intValue3, null, 2));
                return Unit.INSTANCE;
            case 3:
                CoroutineScope scope4 = this.scope;
                HomeScreenEditor repo4 = this.repo;
                List rows4 = (List) obj;
                List launchItems4 = (List) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                rows4.getClass();
                launchItems4.getClass();
                BuildersKt.launch(scope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandCopyLambda(repo4, rows4, launchItems4, intValue4, null, 3));
                return Unit.INSTANCE;
            case 4:
                CoroutineScope scope5 = this.scope;
                HomeScreenEditor repo5 = this.repo;
                List rows5 = (List) obj;
                List launchItems5 = (List) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                rows5.getClass();
                launchItems5.getClass();
                BuildersKt.launch(scope5, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandCopyLambda(repo5, rows5, launchItems5, intValue5, null, 4));
                return Unit.INSTANCE;
            // Any kind other than 0 to 4 lands here, negatives included.
            default:
                CoroutineScope scope6 = this.scope;
                HomeScreenEditor repo6 = this.repo;
                List rows6 = (List) obj;
                List launchItems6 = (List) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                rows6.getClass();
                launchItems6.getClass();
                BuildersKt.launch(scope6, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandCopyLambda(repo6, rows6, launchItems6, intValue6, null, 5));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets only kind; scope and repo must be assigned before invoke, since every branch reads
     * both.
     */
    public ListChangeHandler(int i) {
        this.kind = i;
    }
}
