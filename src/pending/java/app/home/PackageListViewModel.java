/*
 * Hilt view model with two jobs. The static collectPackages walks a DocumentFile tree and indexes
 * files by extension. processItems takes the items from the current feed state and starts
 * background work on them in the view-model scope. The repository and flow fields are held for
 * that work and for other code.
 */
package app.home;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.core.PreferenceSyncEffect;
import app.delete.result.QuickDeleteUiState;
import app.launcher.FolderUtils;
import app.launcher.PlaybackHolder;

import kotlin.text.StringsKt;

import dagger.hilt.android.lifecycle.HiltViewModel;


import kotlin.Pair;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class PackageListViewModel extends ViewModel {

    public FolderUtils packageRepository;
    public MutableStateFlow feedState;
    public StateFlow refreshFlow;
    public PlaybackHolder settingsRepository;
    public Context context;

    // Walks the tree and groups every file (path, size) under its lower-case extension.
    public static void collectPackages(DocumentFile dir, LinkedHashMap result) {
        // Recurses into each subdirectory, so files at any depth land in the same map; entries
        // that are neither directory nor file are skipped.
        for (DocumentFile child : dir.listFiles()) {
            if (child.isDirectory()) {
                collectPackages(child, result);
            } else if (child.isFile()) {
                String fileName = child.getName();
                if (fileName != null) {
                    // Takes the text after the last dot, lower-cased: "Photo.JPG" gives "jpg",
                    // "a.tar.gz" gives "gz", and "README" has no dot, gives "" and is dropped
                    // below.
                    String packageCandidate = StringsKt.substringAfterLast(fileName, '.', "").toLowerCase(Locale.ROOT);
                    if (packageCandidate.length() > 0) {
                        String lowercaseFileName = fileName.toLowerCase(Locale.ROOT);
                        if (!packageCandidate.equals(lowercaseFileName)) {
                            String path = child.getUri().toString();
                            long fileSize = child.length();
                            // Get-or-create the list for this extension; the LinkedHashMap keeps
                            // extensions in the order they are first met.
                            List existingFiles = (List) result.get(packageCandidate);
                            if (existingFiles == null) {
                                existingFiles = new ArrayList();
                                result.put(packageCandidate, existingFiles);
                            }
                            existingFiles.add(new Pair(path, Long.valueOf(fileSize)));
                        }
                    }
                }
            }
        }
    }

    public final void processItems() {
        // feedState must hold a QuickDeleteUiState or this cast throws.
        List targetPackages = ((QuickDeleteUiState) this.feedState.getValue()).items;
        if (targetPackages.isEmpty()) {
            return;
        }
        // Runs on the IO dispatcher in viewModelScope, so the work is cancelled when the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PreferenceSyncEffect(this, targetPackages, null, 7));
    }
}
