/*
 * A click callback for folder creation. It reads the selected package names, searches the current
 * folders for one holding the same list, and either shows a toast or starts a CreateFolderTask
 * coroutine and then calls onCreated. Every field must be assigned before invoke.
 */
package ui.components.dialog;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Creates a folder from the selected apps unless a folder with the same apps already exists.
public final class CreateFolderAction implements kotlin.jvm.functions.Function0 {
    public Context context;
    public coroutines.CoroutineScope scope;
    public kotlin.jvm.functions.Function0 onCreated;
    public MutableState selectedApps;
    public State folders;
    public List appIds;
    public app.launcher.PlaybackPrefs store;
    public String folderName;
    public String label;
    public app.launcher.AppTools appList;
    public int sortOrder;
    @Override
    public final Object invoke() {
        Context context = this.context;
        coroutines.CoroutineScope scope = this.scope;
        kotlin.jvm.functions.Function0 onCreated = this.onCreated;
        MutableState selectedApps = this.selectedApps;
        State folders = this.folders;
        List appIds = this.appIds;
        app.launcher.PlaybackPrefs store = this.store;
        int sortOrder = this.sortOrder;
        String folderName = this.folderName;
        app.launcher.AppTools appList = this.appList;
        String label = this.label;
        // With an empty selection nothing happens: no toast, no task and no onCreated call.
        if (!((Set) selectedApps.getValue()).isEmpty()) {
            // The set is turned into a list so that the List.equals comparison below can be used.
            List<String> dupApps = kotlin.collections.CollectionsKt.toList((Set) selectedApps.getValue());
            app.model2.Folder dup = null;
            Iterator iterator = ((List) folders.getValue()).iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                app.model2.Folder candidate = (app.model2.Folder) element;
                // The match compares lists, so it needs the same elements in the same order. A
                // selection that iterates as ["a","b"] does not match a folder holding ["b","a"].
                // The first match ends the search.
                if (kotlin.collections.CollectionsKt.toList(candidate.getAppPackageNames()).equals(dupApps)) {
                    dup = (app.model2.Folder) element;
                    break;
                }
            }

            if (dup != null) {
                Toast.makeText(context, "A folder with these apps already exists", Toast.LENGTH_SHORT).show();
            } else {
                // The defaults mask 3 leaves the coroutine context and start mode at their default
                // values. selectedApps is handed to the task, so the task can change the selection
                // after the folder is created.
                coroutines.CoroutinesKt.launch$default(scope, null,
                        new CreateFolderTask(
                                appIds,
                                store,
                                sortOrder,
                                folderName,
                                appList,
                                label,
                                context,
                                selectedApps,
                                null
                        ), 3);
                // onCreated runs right after the launch and does not wait for the task to finish,
                // so it may run before the folder exists.
                onCreated.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
