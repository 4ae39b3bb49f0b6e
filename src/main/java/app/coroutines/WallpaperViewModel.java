package app.coroutines;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.launcher4.IconPackLoader2;
import app.launcher4.NameStore;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Hilt creates this view model; iconPackLoader and nameStore are plain public fields rather than
 * constructor arguments.
 */
@HiltViewModel
@StabilityInferred(parameters = 0)
public final class WallpaperViewModel extends ViewModel implements app.home.ContentConfig {
    public IconPackLoader2 iconPackLoader;
    public NameStore nameStore;
    public MutableStateFlow mutableUiState;
    public StateFlow<app.result.AppDrawerUIState> uiState;
    public MutableStateFlow mutableStatus;

    /** The drawer state as the home graph's dialog routes read it (wallpapers): uiState. */
    public final StateFlow<app.result.AppDrawerUIState> getWallpapers() {
        return this.uiState;
    }

    // Starts the loading job in the view model's scope.
    public static void loadApps(WallpaperViewModel viewModel, Context context) {
        // The job runs on Dispatchers.getDefault() and receives the view model and the context passed in.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoadAppsLambda(viewModel, context, null));
    }
}
