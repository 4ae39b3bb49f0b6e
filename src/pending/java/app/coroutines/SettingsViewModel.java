package app.coroutines;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.launcher4.PlayerController;

import xc.n0_2;

/**
 * Holds a PlayerController and four n0_2 state holders, with no methods of its own.
 */
@HiltViewModel
@StabilityInferred(parameters = 0)
public final class SettingsViewModel extends ViewModel {
    public PlayerController playerController;
    public n0_2 primaryState;
    public n0_2 secondaryState;
    public n0_2 tertiaryState;
    public n0_2 quaternaryState;
}
