package app.theme4;

import androidx.datastore.preferences.core.MutablePreferences;
import app.launcher4.WidgetConfigStore;
import widget.model.WidgetConfig;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The edit of the widget data store that WidgetConfigStore.updateWidgetConfigs runs (kind 23): the
 * stored config with the same widget id is replaced in its place, or the config is added at the end.
 * Its caller named it FeedLoader, the name of this package's RSS feed parser.
 */
public final class FeedLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final int kind;
    public final WidgetConfig config;

    public FeedLoader2(int kind, WidgetConfig config, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FeedLoader2 loader = new FeedLoader2(kind, config, continuation);
        loader.preferences = value;
        return loader;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((FeedLoader2) create(preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 23) {
            throw new IllegalStateException("FeedLoader2 kind " + kind);
        }
        MutablePreferences prefs = (MutablePreferences) preferences;
        List<WidgetConfig> updated = new ArrayList<>(WidgetConfigStore.readEntries(prefs));
        boolean replaced = false;
        for (int i = 0; i < updated.size(); i++) {
            if (updated.get(i).getWidgetId() == config.getWidgetId()) {
                updated.set(i, config);
                replaced = true;
            }
        }
        if (!replaced) {
            updated.add(config);
        }
        WidgetConfigStore.writeEntries(prefs, updated);
        return Unit.INSTANCE;
    }
}
