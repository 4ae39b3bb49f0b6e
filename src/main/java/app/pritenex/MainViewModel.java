package app.pritenex;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.launcher.ButtonState;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import app.pinned.PinnedRomInfo;
import kotlin.Pair;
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

  // The canvas page that opened the ROM search to add a ROM, null when none waits for one.
  public final MutableStateFlow<Integer> targetPage = StateFlowKt.MutableStateFlow(null);
  private StateFlow<Pair<Integer, PinnedRomInfo>> pendingSelection;

  /** The ROM picked in the search for the canvas page that asked for one, with that page. */
  public final StateFlow<Pair<Integer, PinnedRomInfo>> getPendingSelection() {
    if (pendingSelection == null) {
      pendingSelection = CanvasRomPickKt.canvasRomPick(targetPage, state.selection, ViewModelKt.getViewModelScope(this));
    }
    return pendingSelection;
  }

  public final void setTargetPage(int page) {
    targetPage.setValue(page);
  }

  /** The page got its ROM: no page waits, and the pick is cleared. */
  public final void clearPendingSelection() {
    targetPage.setValue(null);
    state.selection.setValue(null);
  }

  /** Searches the ROMs by the pinned ROM's name. */
  public final void search(PinnedRomInfo rom) {
    search(rom.getName());
  }

  public final void search(String str) {
    ButtonState boxArtFile = this.state;
    // The query is stored as given, with no trimming or null check here.
    boxArtFile.searchQuery.setValue(str);
  }
}
