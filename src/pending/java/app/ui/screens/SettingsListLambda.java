/*
 * Fills a lazy grid scope with one entry per settings item. It reads the item count, wraps the
 * list in two per-index lambdas, and builds a content lambda that also captures the enabled and
 * compact flags, the dispatcher, the context and the selected-item state. All of these are handed
 * to the scope's q method. The size is read once per invocation, so the count reflects the list at
 * that moment.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.grid.DispatchLambda;
import app.launcher.ActionConsumer;
import app.ui.compose.IndexedMapLambda;
import app.ui.compose.ListItemFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

/**
 * ComposableLambda implementation for SettingsScreen content.
 */
public final class SettingsListLambda implements Function1 {

    public List items;
    public boolean isEnabled;
    public boolean isCompact;
    public ActionConsumer displayConfig;
    public Context context;
    public MutableState selectedState;

    @Override
    public final Object invoke(Object obj) {
        List list = this.items;
        boolean enabled = this.isEnabled;
        boolean compact = this.isCompact;
        ActionConsumer dispatcher = this.displayConfig;
        Context context = this.context;
        MutableState selected = this.selectedState;
        LazyGridScope $this$LazyColumn = (LazyGridScope) obj;
        // getClass() forces a null check on the receiver, so a null scope throws before any lambda
        // is built.
        $this$LazyColumn.getClass();
        DispatchLambda dispatchLambda = new DispatchLambda(11);
        int size = list.size();
        // IndexedMapLambda kind 15 gets the DispatchLambda as mapper and the same list the content
        // lambda reads.
        IndexedMapLambda indexedMapLambda = new IndexedMapLambda(15);
        ((IndexedMapLambda) indexedMapLambda).mapper = dispatchLambda;
        ((IndexedMapLambda) indexedMapLambda).items = list;
        VarHandle.storeStoreFence();
        ListItemFunction listItemFunction = new ListItemFunction(17);
        ((ListItemFunction) listItemFunction).items = list;
        // Each fence orders the field stores before the lambda is handed on, so whoever runs it
        // sees its captures already set.
        VarHandle.storeStoreFence();
        ListContentLambda listContentLambda = new ListContentLambda();
        ((ListContentLambda) listContentLambda).items = list;
        ((ListContentLambda) listContentLambda).isEnabled = enabled;
        ((ListContentLambda) listContentLambda).isCompact = compact;
        ((ListContentLambda) listContentLambda).displayConfig = dispatcher;
        ((ListContentLambda) listContentLambda).context = context;
        ((ListContentLambda) listContentLambda).selectedState = selected;
        VarHandle.storeStoreFence();
        // The content lambda is wrapped as a tracked composable lambda under a fixed key before
        // being passed with the count.
        $this$LazyColumn.q(size, indexedMapLambda, listItemFunction, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, listContentLambda));
        return Unit.INSTANCE;
    }
}
