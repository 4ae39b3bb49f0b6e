/*
 * Starts a library refresh for a PriteNexViewModel unless its repository state already holds a
 * Scanning value. After refresh() it launches a MultiStateCoroutine on the view model's scope with
 * a new ComposableLambda2, starting at once with no extra context. Both variants run the same
 * steps, and any variant other than 0 takes the default branch. item must be set before invoke.
 */
package app.ui.settings;

import app.ui.dialog.ComposableLambda2;
import app.filecache.MultiStateCoroutine;
import app.library4.GameLibraryRepository;
import app.library4.Scanning;
import app.pritenex.PriteNexViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshAction implements Function0 {
    public PriteNexViewModel item;
    public final int variant;

    public RefreshAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        PriteNexViewModel vm = this.item;
        switch (i) {
            case 0:
                // Created on every call, even when the scan check below skips the refresh.
                ComposableLambda2 pending = new ComposableLambda2(26);
                GameLibraryRepository library = vm.searchController;
                // Only start a refresh when no scan is already running
                if (!(library.readOnlyState.state.getValue() instanceof Scanning)) {
                    library.refresh();
                    // Launched only after refresh() has returned. It runs on vm.scope, so
                    // cancelling that scope cancels it.
                    BuildersKt.launch(vm.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiStateCoroutine(vm, pending, null, 10));
                }
                return Unit.INSTANCE;
            default:
                ComposableLambda2 viewer = new ComposableLambda2(26);
                GameLibraryRepository repo = vm.searchController;
                if (!(repo.readOnlyState.state.getValue() instanceof Scanning)) {
                    repo.refresh();
                    BuildersKt.launch(vm.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiStateCoroutine(vm, viewer, null, 10));
                }
                return Unit.INSTANCE;
        }
    }
}
