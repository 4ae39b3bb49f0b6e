/*
 * Field-only mutable holder for font matching: a command name, two MutableState values, a loaded
 * flag, a task scope and a store handle.
 */
package app.settings2;

import androidx.compose.runtime.MutableState;

import async.TaskScope;
import store.StoreHandle;

public final class FontMatchState {
    public String commandName;
    public MutableState previewEnabled;
    public MutableState matchStatus;
    public boolean loaded;
    public TaskScope scope;
    public StoreHandle handle;
}
