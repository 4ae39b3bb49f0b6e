/*
 * Works with the QuickDeleteUIState held in mutableUiState. A static helper walks a DocumentFile
 * tree and groups every named file with an extension under that extension. startQuickDelete
 * launches a SuspendTask over the folder paths in the current state, and does nothing while that
 * list is empty.
 */
package app.coroutines;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.launcher4.DataSourceHolder;
import app.launcher4.SystemInfoFolderCleaner;
import app.library.ComposeHelpers;
import app.result.QuickDeleteUIState;
import tasks.SuspendTask;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import androidx.documentfile.provider.DocumentFile;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class AppSearchViewModel extends ViewModel {
    public Context context;
    public SystemInfoFolderCleaner folderCleaner;
    public DataSourceHolder dataSourceHolder;
    public MutableStateFlow mutableUiState;
    public StateFlow uiState;

    // Walks the tree and groups file uri and length pairs under their lowercase extension.
    public static void groupFilesByExtension(DocumentFile directory, LinkedHashMap byName) {
        // Walks depth-first, recursing into each subfolder as it is met, so the map keeps
        // extensions in first-seen order of that walk.
        for (DocumentFile child : directory.listFiles()) {
            if (child.isDirectory()) {
                groupFilesByExtension(child, byName);
            } else if (child.isFile()) {
                String name = child.getName();
                // Files without a name are skipped.
                if (name == null) {
                    continue;
                } else {
                    // For example, "Clip.MP4" gives the key "mp4"; a name with no '.' or ending in
                    // '.' gives "" and is skipped below.
                    String extension = StringsKt.substringAfterLast(name, '.', "");
                    Locale locale = Locale.ROOT;
                    String lowerCase = extension.toLowerCase(locale);
                    if (lowerCase.length() != 0) {
                        String lowerCase2 = name.toLowerCase(locale);
                        if (!lowerCase.equals(lowerCase2)) {
                            String uri = child.getUri().toString();
                            long length = child.length();
                            Object files = byName.get(lowerCase);
                            if (files == null) {
                                // For the first file of an extension, ComposeHelpers.putNewList
                                // supplies the list the pair is then added to.
                                files = ComposeHelpers.putNewList(byName, lowerCase);
                            }
                            ((List) files).add(new Pair(uri, Long.valueOf(length)));
                        }
                    }
                }
            }
        }
    }

    public final void startQuickDelete() {
        // The cast expects mutableUiState to hold a QuickDeleteUIState.
        List list = ((QuickDeleteUIState) this.mutableUiState.getValue()).getFolderPaths();
        if (list.isEmpty()) {
            return;
        }
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Runs on Dispatchers.IO with the folder list read when the call is made.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendTask(this, list, null, 21));
    }
}
