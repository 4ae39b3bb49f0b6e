/*
 * Runs one of two view-model actions when called as a no-argument callback. Kind 0 resets
 * progress, and any other kind starts a one-shot pair of background jobs. The viewModel field must
 * be assigned before invoke.
 */
package landatro;

import app.core.CoroutineBlocks;


import app.home.HomeViewModel;
import app.launcher.CleanupTask;
import app.launcher.LandatroManager;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LandatroViewModelAction implements Function0 {
    public final int kind;
    public HomeViewModel viewModel;

    public LandatroViewModelAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                viewModel.resetProgress();
                break;
            default:
                MutableStateFlow sizeState = viewModel.sizeState;
                // The jobs start only while sizeState holds false, and the flag is set to true
                // before anything is launched. Repeated calls while it stays true do nothing, and
                // nothing here sets it back to false.
                if (!((Boolean) sizeState.getValue())) {
                    sizeState.setValue(Boolean.TRUE);
                    LandatroManager repository = viewModel.repository;
                    // Both jobs are scheduled immediately and neither waits for the other, so
                    // their order is not fixed. The second job runs in viewModelScope, which is
                    // cancelled when the view model is cleared.
                    BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanupTask(repository, null, 2));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlocks(viewModel, null, 7));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
