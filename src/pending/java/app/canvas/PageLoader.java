/*
 * Tracks one page at a time: pageState holds the shown StageCardModel, target holds the
 * FolderAdder it belongs to, and launchTrader holds a job started when the page is shown. openPage
 * replaces whatever is shown with a CanvasPendingRemoval. dismissPage tears the current page down;
 * for an ItemWithId page that has an adder, it also records the page in history and starts
 * follow-up work. scope, pageState and history must be set before any call.
 */
package app.canvas;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.lang.invoke.VarHandle;

import app.systems2.TextHighlightLambda;
import tasks.SuspendTask;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class PageLoader {
    public CoroutineScope scope;
    public MutableState pageState;
    public SnapshotStateList history;
    public FolderAdder target;
    public Job launchTrader;

    public final StageCardModel getPage() {
        return (StageCardModel) pageState.getValue();
    }

    /** Shows [icon] for [adder] and starts the job tied to it. */
    public final void setPage(FolderAdder adder, StageCardModel icon) {
        this.target = adder;
        pageState.setValue(icon);
        // setPage does not cancel a job already held; openPage calls dismissPage first, so the old
        // job is cancelled before this one is stored.
        launchTrader = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(26, this, null));
    }

    public final void openPage(FolderAdder adder, int i, String understandCarPricing) {
        // The null check runs before dismissPage, so a null string leaves the current page in
        // place.
        understandCarPricing.getClass();
        dismissPage();
        CanvasPendingRemoval removeIcon = new CanvasPendingRemoval(i, understandCarPricing);
        VarHandle.storeStoreFence();
        setPage(adder, removeIcon);
    }

    /** Clears the current page; an ItemWithId page is added to the history and a coroutine is started for it. */
    public final void dismissPage() {
        // Page and adder are read before the fields are cleared because the history step below
        // still needs them.
        StageCardModel icon = getPage();
        FolderAdder adder = this.target;
        Job slide = this.launchTrader;
        if (slide != null) {
            slide.cancel(null);
        }
        this.launchTrader = null;
        pageState.setValue(null);
        this.target = null;
        if (icon instanceof ItemWithId && adder != null) {
            ItemWithId current = (ItemWithId) icon;
            history.add(current);
            // UNDISPATCHED starts the coroutine at once on the calling thread and runs it until
            // its first suspension.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new TextHighlightLambda(17, current, this, adder, null, false));
        }
    }
}
