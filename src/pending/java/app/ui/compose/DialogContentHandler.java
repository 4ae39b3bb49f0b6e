/*
 * Serves two unrelated callbacks that share untyped fields whose meaning depends on kind. Kind 0
 * fills a LazyListScope with one lazy item per list element, wiring its key, content-type and
 * content callbacks to the same list. Any other kind records a chosen string in a state and
 * launches an AppsLoader coroutine with it.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;

import app.launcher.AppTools;
import app.launcher.HiddenAppsPrefs;
import app.launcher.ImageLoader2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Merged lambdas, selected by kind; the fields' types depend on the kind. */
public final class DialogContentHandler implements Function1 {
    public int index; public Object items; public Object selection; public Object spec; public Object handler; public Object name; public final int kind;
    public DialogContentHandler(int k){ kind = k; }
    @Override
    public final Object invoke(Object a) {
        Unit u = Unit.INSTANCE;
        switch (kind) {
            case 0: { List items = (List) this.items;
                    Set selection = (Set) this.selection;
                    ImageLoader2 spec = (ImageLoader2) this.spec;
                    Function1 handler = (Function1) this.handler;
                    HiddenAppsPrefs name = (HiddenAppsPrefs) this.name;
                    int index = this.index;
                    LazyListScope host = (LazyListScope) a;
                    ItemKeySelector keySelector = new ItemKeySelector(0);
                    // The item count is read from the list when this runs, and the key,
                    // content-type and content callbacks all get the same list reference.
                    int size = items.size();
                    IndexedMapLambda key = new IndexedMapLambda(0);
                    key.keySelector = keySelector;
                    key.items = items;
                    // Each storeStoreFence comes after a callback object's fields are written and
                    // before the object is passed on, so those writes are ordered first.
                    VarHandle.storeStoreFence();
                    ListItemFunction contentType = new ListItemFunction(0);
                    contentType.items = items;
                    VarHandle.storeStoreFence();
                    LazyItemContent content = new LazyItemContent();
                    content.items = items;
                    content.selection = selection;
                    content.spec = spec;
                    content.handler = handler;
                    content.prefs = name;
                    content.index = index;
                    VarHandle.storeStoreFence();
                    // The content callback is wrapped by composableLambdaInstance and cast to the
                    // four-argument function type that items expects.
                    host.items(size, key, contentType, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, content));
                    return u; }
            // In this kind, items holds the CoroutineScope, selection the MutableState, spec the
            // AppTools, handler the title string and name the subtitle string; a wrong type throws
            // ClassCastException at these casts.
            default: { final CoroutineScope scope = (CoroutineScope) items;
        final MutableState selectedName = (MutableState) selection;
        final AppTools tools = (AppTools) spec;
        final int index = this.index;
        final String title = (String) handler;
        final String subtitle = (String) name;
        final String value = (String) a;
        // The value is stored before the loader starts, so the state shows the choice while the
        // loader runs.
        selectedName.setValue(value);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppsLoader(tools, index, title, value, subtitle, null, 2));
        return u; }
        }
    }
}
