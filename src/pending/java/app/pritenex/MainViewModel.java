package app.pritenex;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.launcher.ButtonState;

import dagger.hilt.android.lifecycle.HiltViewModel;

import xc.m0_2;
import xc.n0_2;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class MainViewModel extends ViewModel {

  public ButtonState state;
  public n0_2 searchFlow;
  public n0_2 selectionFlow;
  public n0_2 gamesFlow;
  public n0_2 loadingFlow;
  public n0_2 statusFlow;
  public m0_2 scope;

  /**
   * The query is set to an empty string rather than null, and the selection is cleared with it.
   */
  public final void clearSearch() {
    ButtonState boxArtFile = this.state;
    boxArtFile.searchQuery.k(null, "");
    boxArtFile.selection.j(null);
  }

  public final void search(String str) {
    ButtonState boxArtFile = this.state;
    // The query is stored as given, with no trimming or null check here.
    boxArtFile.searchQuery.k(null, str);
  }
}
