/*
 * Holds two boolean flags in MutableStateFlow, both starting false. The first is exposed read-only
 * through open, and close and toggle act on it. requestBindPermission sets the second, which has
 * only its public mutable field.
 */
package app.coroutines;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.nodes.ComposeHelpers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class ToggleViewModel extends ViewModel {
    public final MutableStateFlow mutableOpen;
    public final StateFlow<Boolean> open;
    public final MutableStateFlow mutableSecondaryOpen;

    @Inject
    public ToggleViewModel() {
        Boolean bool = Boolean.FALSE;
        this.mutableOpen = StateFlowKt.MutableStateFlow(bool);
        // A read-only view, so code that holds only open cannot change the flag.
        this.open = FlowKt.asStateFlow(this.mutableOpen);
        this.mutableSecondaryOpen = StateFlowKt.MutableStateFlow(bool);
    }

    public final void close() {
        MutableStateFlow mutableStateFlow = this.mutableOpen;
        // Writes only when the flag is true, so closing an already closed flag leaves it
        // untouched.
        if (((Boolean) mutableStateFlow.getValue()).booleanValue()) {
            mutableStateFlow.getClass();
            mutableStateFlow.setValue(Boolean.FALSE);
        }
    }

    /**
     * The canvas tab's widget permission request (system.WidgetPermissionHandler): opens the
     * secondary toggle.
     */
    public final void requestBindPermission() {
        mutableSecondaryOpen.setValue(Boolean.TRUE);
    }

    public final void toggle() {
        MutableStateFlow mutableStateFlow = this.mutableOpen;
        // Passes the inverse of the value read now, so false becomes true, to
        // ComposeHelpers.updateFlag together with the first flag.
        ComposeHelpers.updateFlag(!((Boolean) mutableStateFlow.getValue()).booleanValue(), mutableStateFlow, null);
    }
}
