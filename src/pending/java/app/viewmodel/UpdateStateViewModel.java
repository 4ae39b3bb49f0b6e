/*
 * Hilt-injected view model for update state that keeps only the injected UpdateRepository. Its
 * status, progress, detail and uiState fields are not assigned by this class.
 */
package app.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.core2.UpdateRepository;

import app.flows.IconFlow;
import app.flows.MutableValueFlow;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class UpdateStateViewModel extends ViewModel {
    public UpdateRepository repository;
    public MutableValueFlow statusFlow;
    public MutableValueFlow progressFlow;
    public MutableValueFlow detailFlow;
    public IconFlow uiState;

    @Inject
    public UpdateStateViewModel(UpdateRepository repository) {
        this.repository = repository;
    }
}
