/*
 * Zero-argument actions on the app search view model, chosen by id. Most branches update the
 * QuickDeleteUIState in indexState through a compare-and-set loop. That loop rebuilds the copy
 * from the newest value and retries when another writer got in first. The other branches start
 * indexing, or launch IO work in the view model scope when the relevant list or set is non-empty.
 * Launched tasks run after invoke returns, so callers get no result from them here.
 */
package app.ui;

import app.coroutines.AppSearchViewModel;
import app.coroutines.FolderActionLambda;
import app.jingle.model.FileExtensionInfo;
import app.library.ThemeWorkerTask;
import app.result.QuickDeleteUIState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewModelActionLambda implements Function0 {
   public AppSearchViewModel viewModel;
   public final int id;

   public ViewModelActionLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0: {
         // select every known extension
         MutableStateFlow indexState = this.viewModel.indexState;
         Object current;
         QuickDeleteUIState state;
         ArrayList extensions;
         do {
            // Each retry rebuilds the extension list from the state just read, so a concurrent
            // change to the extensions is not overwritten with a stale set. toSet drops duplicate
            // extension strings.
            current = indexState.getValue();
            state = (QuickDeleteUIState)current;
            Iterable fileExtensions = state.getFileExtensions();
            // collectionSizeOrDefault presizes the list to the source's size, or to 10 when the
            // iterable does not report a size.
            extensions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileExtensions, 10));
            for (FileExtensionInfo info : (Iterable<FileExtensionInfo>)fileExtensions) {
               extensions.add(info.getExtension());
            }
         } while(!indexState.compareAndSet(current, QuickDeleteUIState.copy$default(state, null, null, CollectionsKt.toSet(extensions), false, false, false, false, false, 0, false, null, null, 4091, null)));

         return Unit.INSTANCE;
      }
      case 1: {
         // The empty set goes into the same copy position that case 0 fills, under the same retry
         // loop, so no extension remains selected.
         MutableStateFlow indexState = this.viewModel.indexState;
         Object current;
         do {
            current = indexState.getValue();
         } while(!indexState.compareAndSet(current, QuickDeleteUIState.copy$default((QuickDeleteUIState)current, null, null, EmptySet.INSTANCE, false, false, false, false, false, 0, false, null, null, 4091, null)));

         return Unit.INSTANCE;
      }
      case 2: {
         AppSearchViewModel viewModel = this.viewModel;
         List folderPaths = ((QuickDeleteUIState)viewModel.indexState.getValue()).getFolderPaths();
         // Nothing is launched for an empty folder list. Cases 2 and 7 differ only in the last
         // FolderActionLambda argument, 1 versus 0.
         if (!folderPaths.isEmpty()) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FolderActionLambda(viewModel, folderPaths, null, 1));
         }

         return Unit.INSTANCE;
      }
      case 3: {
         AppSearchViewModel viewModel = this.viewModel;
         MutableStateFlow indexState = viewModel.indexState;
         Set selected = ((QuickDeleteUIState)indexState.getValue()).getSelectedExtensions();
         List fileExtensions = ((QuickDeleteUIState)indexState.getValue()).getFileExtensions();
         // The task is skipped when no extension is selected; otherwise both the selection and the
         // full extension list are handed to ThemeWorkerTask.
         if (!selected.isEmpty()) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ThemeWorkerTask(viewModel, fileExtensions, selected, null, 18));
         }

         return Unit.INSTANCE;
      }
      case 4:
         // indexApps is called directly, with no state check and no launch in this branch.
         this.viewModel.indexApps();
         return Unit.INSTANCE;
      case 5: {
         MutableStateFlow indexState = this.viewModel.indexState;
         // The flag in the seventh copy argument is raised only when at least one extension is
         // selected. Case 6 writes the same copy with false in that position, which lowers it
         // again.
         if (!((QuickDeleteUIState)indexState.getValue()).getSelectedExtensions().isEmpty()) {
            Object current;
            do {
               current = indexState.getValue();
            } while(!indexState.compareAndSet(current, QuickDeleteUIState.copy$default((QuickDeleteUIState)current, null, null, null, false, false, false, true, false, 0, false, null, null, 4031, null)));
         }

         return Unit.INSTANCE;
      }
      case 6: {
         MutableStateFlow indexState = this.viewModel.indexState;
         Object current;
         do {
            current = indexState.getValue();
         } while(!indexState.compareAndSet(current, QuickDeleteUIState.copy$default((QuickDeleteUIState)current, null, null, null, false, false, false, false, false, 0, false, null, null, 4031, null)));

         return Unit.INSTANCE;
      }
      case 7: {
         AppSearchViewModel viewModel = this.viewModel;
         List folderPaths = ((QuickDeleteUIState)viewModel.indexState.getValue()).getFolderPaths();
         if (!folderPaths.isEmpty()) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FolderActionLambda(viewModel, folderPaths, null, 0));
         }

         return Unit.INSTANCE;
      }
      default: {
         // This uses the same retry loop as case 6, but passes a different final constant to
         // copy$default.
         MutableStateFlow indexState = this.viewModel.indexState;
         Object current;
         do {
            current = indexState.getValue();
         } while(!indexState.compareAndSet(current, QuickDeleteUIState.copy$default((QuickDeleteUIState)current, null, null, null, false, false, false, false, false, 0, false, null, null, 3967, null)));

         return Unit.INSTANCE;
      }
      }
   }
}
