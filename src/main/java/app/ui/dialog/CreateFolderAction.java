/*
 * Handles the confirm action for creating a folder. When selectedApps is non-empty, it compares
 * the sorted selection with each existing folder's sorted package names. A match shows a short
 * toast and stops. Otherwise it launches FolderCreationCoroutine in scope with the folder list,
 * store, position, name, icon, label, context and selection, then calls onDone. Every field must
 * be set before invoke, because invoke only copies them into locals.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.launcher.model2.Folder;
import app.launcher4.BackgroundStorageHost;
import app.launcher4.ScreenLayoutStore;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CreateFolderAction implements Function0 {
    public MutableState selectedApps;
    public State existingFolders;
    public List folders;
    public ScreenLayoutStore folderRepo;
    public String folderLabel;
    public Context context;
    public CoroutineScope scope;
    public BackgroundStorageHost icon;
    public Function0 onDone;
    public int position;
    public String folderName;

    @Override
    public final Object invoke() {
        Context context = this.context;
        CoroutineScope scope = this.scope;
        Function0 onDone = this.onDone;
        MutableState selectedApps = this.selectedApps;
        State existingFolders = this.existingFolders;
        List folders = this.folders;
        ScreenLayoutStore folderRepo = this.folderRepo;
        int position = this.position;
        String folderName = this.folderName;
        BackgroundStorageHost icon = this.icon;
        String folderLabel = this.folderLabel;

        // An empty selection does nothing: no toast, no coroutine and no onDone call.
        if (!((Collection) (Set) selectedApps.getValue()).isEmpty()) {
            // Sorting both sides makes the match independent of order, so a selection {b, a}
            // equals a folder listing [a, b]. A folder that lists a package twice never matches
            // the set.
            List pkgs = CollectionsKt.sorted((Iterable) (Set) selectedApps.getValue());

            Object existing = null;
            for (Object folder : (List) existingFolders.getValue()) {
                List folderPkgs = CollectionsKt.sorted(((Folder) folder).getAppPackageNames());
                if (folderPkgs.equals(pkgs)) {
                    existing = folder;
                    break;
                }
            }

            if (existing != null) {
                Toast.makeText(context, "A folder with these apps already exists", Toast.LENGTH_SHORT).show();
            } else {
                BuildersKt.launch(
                    scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FolderCreationCoroutine(folders, folderRepo, position, folderName, icon, folderLabel, context, selectedApps, null));
                // Runs as soon as launch returns, without waiting for the coroutine, so onDone
                // cannot assume the folder is already stored.
                onDone.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
