package app.coroutines;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.launcher4.PlayerController;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds a PlayerController and four StateFlow state holders, with no methods of its own.
 */
@HiltViewModel
@StabilityInferred(parameters = 0)
public final class SettingsViewModel extends ViewModel {
    public PlayerController playerController;
    public StateFlow primaryState;
    public StateFlow secondaryState;
    public StateFlow tertiaryState;
    public StateFlow quaternaryState;
}
