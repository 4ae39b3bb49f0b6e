/*
 * Stores a mode into modeState and then launches the activity-result launcher with no input, so
 * the mode is in place before any result can be delivered. Kind 0 stores false, kind 1 stores
 * Smart and any other kind stores Default.
 */
package app.landatro;

import androidx.compose.runtime.MutableState;

import androidx.activity.compose.ManagedActivityResultLauncher;

import app.prefs.PlatformImagesFolderType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public ManagedActivityResultLauncher viewModel;
    public MutableState modeState;
    public final int kind;

    public StateResetAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Each kind stores a different mode value before launching.
        switch (kind) {
            case 0:
                ManagedActivityResultLauncher viewModel = this.viewModel;
                // The state is written before launch. Both fields must be set first, or invoke
                // throws NullPointerException.
                modeState.setValue(Boolean.FALSE);
                viewModel.launch(null);
                break;
            case 1:
                ManagedActivityResultLauncher viewModel2 = this.viewModel;
                modeState.setValue(PlatformImagesFolderType.Smart);
                viewModel2.launch(null);
                break;
            default:
                ManagedActivityResultLauncher viewModel3 = this.viewModel;
                modeState.setValue(PlatformImagesFolderType.Default);
                viewModel3.launch(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
