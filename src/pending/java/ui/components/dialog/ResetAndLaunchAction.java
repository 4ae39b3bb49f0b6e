/*
 * Empties the loading state, then launches an AppWidgetInfoLoader in scope with request, count,
 * name, path, source and onFinished. It returns as soon as the coroutine has been launched.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableState;

import app.display.HandleState;
import app.launcher.AppTools;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.EmptySet;

public final class ResetAndLaunchAction implements Function0 {
    public CoroutineScope scope;
    public MutableState loading;
    public AppTools request;
    public int count;
    public String name;
    public String path;
    public HandleState source;
    public Function0 onFinished;

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        MutableState loading = this.loading;
        AppTools request = this.request;
        int count = this.count;
        String name = this.name;
        String path = this.path;
        HandleState source = this.source;
        Function0 onFinished = this.onFinished;

        // This runs before the launch, so readers of loading see an empty set as soon as the
        // action is invoked.
        loading.setValue(EmptySet.INSTANCE);
        // onFinished is not called here; it only goes into the loader.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppWidgetInfoLoader(request, count, name, path, source, onFinished, null, 1));
        return Unit.INSTANCE;
    }
}
