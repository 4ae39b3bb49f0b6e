package app.coroutines;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.nodes.ComposeHelpers;

import xc.d1_2;
import xc.n0_2;
import xc.s0_2;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class ToggleViewModel extends ViewModel {
    public final d1_2 mutableOpen;
    public final n0_2 open;
    public final d1_2 mutableSecondaryOpen;

    /**
     * Both flags start false; open wraps mutableOpen, so readers of open see every change made
     * through mutableOpen.
     */
    @Inject
    public ToggleViewModel() {
        Boolean bool = Boolean.FALSE;
        this.mutableOpen = s0_2.c(bool);
        this.open = new n0_2(this.mutableOpen);
        this.mutableSecondaryOpen = s0_2.c(bool);
    }

    public final void close() {
        d1_2 mutableStateFlow = this.mutableOpen;
        // Writes only when currently open, so closing an already closed toggle does nothing.
        if (((Boolean) mutableStateFlow.getValue()).booleanValue()) {
            mutableStateFlow.getClass();
            mutableStateFlow.k(null, Boolean.FALSE);
        }
    }

    public final void toggle() {
        d1_2 mutableStateFlow = this.mutableOpen;
        // Passes the inverse of the value just read, so each call flips open between true and
        // false.
        ComposeHelpers.updateFlag(!((Boolean) mutableStateFlow.getValue()).booleanValue(), mutableStateFlow, null);
    }
}
