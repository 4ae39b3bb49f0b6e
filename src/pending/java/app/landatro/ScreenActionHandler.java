/*
 * Runs one of two view-model actions when invoked. Kind 0 calls reload, and any other kind starts
 * a background task on the view model's coroutine scope. settings must be set before invoke.
 */
package app.landatro;


import app.ui2.LaunchTask;

import app.coroutines.CleanerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScreenActionHandler implements Function0 {
    public CleanerViewModel settings;
    public final int kind;

    public ScreenActionHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CleanerViewModel cleanerViewModel = this.settings;
        switch (i) {
            case 0:
                cleanerViewModel.reload();
                break;
            default:
                // Starts the task only once until the running flag is cleared.
                if (!((Boolean) cleanerViewModel.isRunning.getValue()).booleanValue()) {
                    // The flag is set before prepare and launch, so a second invoke while the task
                    // is being started or is running returns at once. The coroutine belongs to the
                    // view-model scope and is cancelled when the view model is cleared.
                    cleanerViewModel.isRunning.setValue(Boolean.TRUE);
                    cleanerViewModel.settingsRepository.prepare();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(cleanerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchTask(19, cleanerViewModel, null));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
