package app.settings2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

public final class StepFocusState {

	public FocusRequester firstFocus;
	public FocusRequester secondFocus;
	public FocusRequester thirdFocus;

	public MutableState selectedIndex;
	public MutableState focusedItem;
	public MutableState<Boolean> focusRequested;

	// Made with no arguments (the game folders' list remembers one): its requesters and states start empty.
	public StepFocusState() {
		firstFocus = new FocusRequester();
		secondFocus = new FocusRequester();
		thirdFocus = new FocusRequester();
		selectedIndex = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
		focusedItem = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
		focusRequested = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
	}

	// The folder row to focus once the list changes, as the folders' list reads it.
	public MutableState getPendingFocus() {
		return focusedItem;
	}

	// The rows' requester that focus returns to when a dialog closes.
	public FocusRequester getRowFocus() {
		return firstFocus;
	}

	// Selected index clamped to the last entry; null when nothing is selected or the list is empty.
	public final Integer clampedIndex(List scripts) {
		FolderRemoval sel = (FolderRemoval)selectedIndex.getValue();
		if (sel != null) {
			int i = sel.getIndex();
			int max = scripts.size() - 1;
			// Example: with five scripts, index 9 gives 4. With no scripts max is -1, so the
			// result is null; negative indexes also give null.
			if (i > max)
				i = max;
			if (i >= 0)
				return i;
		}
		return null;
	}

}
