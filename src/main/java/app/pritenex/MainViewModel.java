package app.pritenex;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.launcher.ButtonState;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class MainViewModel extends ViewModel {

  public ButtonState state;
  public StateFlow searchFlow;
  public StateFlow selectionFlow;
  public StateFlow gamesFlow;
  public StateFlow loadingFlow;
  public StateFlow statusFlow;
  public SharedFlow scope;

  /**
   * The query is set to an empty string rather than null, and the selection is cleared with it.
   */
  public final void clearSearch() {
    ButtonState boxArtFile = this.state;
    boxArtFile.searchQuery.setValue("");
    boxArtFile.selection.setValue(null);
  }

  public final void search(String str) {
    ButtonState boxArtFile = this.state;
    // The query is stored as given, with no trimming or null check here.
    boxArtFile.searchQuery.setValue(str);
  }
}
