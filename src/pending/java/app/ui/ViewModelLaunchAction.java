/*
 * Starts a SelectFeedJob coroutine in the WidgetViewModel's viewModelScope for the stored RSS
 * feed's id. caseIndex 0 passes 0 as the job's last argument and every other value passes 1.
 * invoke returns Unit immediately, and the job runs later in that scope, which is cancelled when
 * the view model is cleared.
 */
package app.ui;

import app.coroutines.SelectFeedJob;
import app.coroutines.WidgetViewModel;
import app.rss.RssFeed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewModelLaunchAction implements Function0 {
    public final int caseIndex;
    public WidgetViewModel viewModel;
    public RssFeed feed;

    /**
     * viewModel and feed are left null and must be assigned before invoke. A null feed throws at
     * feed.id, and a null id throws at the getClass check.
     */
    public ViewModelLaunchAction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                WidgetViewModel vm = this.viewModel;
                String str = feed.id;
                str.getClass();
                // The null continuation argument lets the job start fresh. The launch uses the
                // default context and start mode, so it is scheduled right away on the scope's
                // dispatcher.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectFeedJob(vm, str, null, 0));
                break;
            }
            default: {
                WidgetViewModel vm = this.viewModel;
                String str = feed.id;
                str.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectFeedJob(vm, str, null, 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
