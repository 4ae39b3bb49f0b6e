/*
 * Resets the loading state to null, then writes a page limited by the list size into currentPage.
 * It then passes the requested page, the page-change callback, targetIndex and the list to an
 * IndexLookup handed to BuildersKt.launch with the captured scope.
 */
package app.canvas;

import androidx.compose.runtime.MutableState;

import app.canvas2.LauncherRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * Clears one state, clamps the current page to the item list and
 * launches an IndexLookup in the given scope.
 */
public final class PageClampAction implements Function0 {
	public int page, targetIndex;
	public List items;
	public CoroutineScope scope;
	public MutableState loading, currentPage;
	public LauncherRepository pager;
	public Function1 onPageChange;

	@Override
	public Object invoke() {
		int target = this.page;
		List items = this.items;
		CoroutineScope scope = this.scope;
		MutableState loading = this.loading;
		MutableState currentPage = this.currentPage;
		LauncherRepository pager = this.pager;
		Function1 onPageChange = this.onPageChange;
		int targetIndex = this.targetIndex;
		loading.setValue(null);
		// The highest page allowed is two below the list size. With 5 items maxIdx is 3, so a
		// target of 7 becomes 3 and a target of 2 stays 2; values are never raised.
		int maxIdx = Math.max(items.size() - 2, 0);
		int clamped = target <= maxIdx ? target : maxIdx;
		currentPage.setValue(clamped);
		// IndexLookup receives the original target, not the clamped value written to currentPage.
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IndexLookup(pager, target, onPageChange, targetIndex, items, null));
		return Unit.INSTANCE;
	}
}
