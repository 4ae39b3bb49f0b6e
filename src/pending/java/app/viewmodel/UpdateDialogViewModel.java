/*
 * Hilt-injected view model that writes user actions into the shared UpdateRepository state. reset
 * empties the status text, clears the selection and emits a dismiss event, while select sets
 * visible to true and records the chosen index. The settings store and context holder are kept but
 * not read by either method.
 */
package app.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.core2.SettingsStore;
import app.core2.UpdateRepository;
import app.core2.ContextHolder;

import kotlin.Unit;

import app.flows.IconFlow;
import app.flows.MutableValueFlow;
import app.flows.ValueState;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class UpdateDialogViewModel extends ViewModel {
    public SettingsStore settingsStore;
    public ContextHolder contextHolder;
    public UpdateRepository repository;
    public MutableValueFlow titleFlow;
    public MutableValueFlow messageFlow;
    public MutableValueFlow permissionFlow;
    public IconFlow uiState;
    public MutableValueFlow selectedVariant;

    @Inject
    public UpdateDialogViewModel(SettingsStore settingsStore, ContextHolder contextHolder, UpdateRepository repository) {
        this.settingsStore = settingsStore;
        this.contextHolder = contextHolder;
        this.repository = repository;
    }

    // Clears the text and selection, then signals the listeners.
    public final void reset() {
        UpdateRepository repository = this.repository;
        repository.statusText.setValue("");
        repository.selection.setValue(null);
        // The event is emitted after both clears, so anything reacting to it already reads the
        // empty text and null selection.
        repository.dismissEvents.emit(Unit.INSTANCE);
    }

    public final void select(int index) {
        UpdateRepository repository = this.repository;
        ValueState visible = repository.visible;
        Boolean value = Boolean.TRUE;
        // Visible is set before the index is stored. The index is stored as given with no range
        // check, so a negative value passes straight through.
        visible.setValue(value);
        ValueState selectedIndex = repository.selectedIndex;
        Integer boxedIndex = index;
        selectedIndex.setValue(boxedIndex);
    }
}
