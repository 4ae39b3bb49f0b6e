/*
 * A suspend lambda run as an edit of the widget Preferences DataStore. create binds the
 * preferences being edited to a fresh copy and invoke runs that copy. invokeSuspend then reads the
 * stored widget configs, keeps each one whose id differs from widgetId, and writes the kept list
 * back; any kind other than 2 throws.
 */
package app.launcher4;

import androidx.datastore.preferences.core.MutablePreferences;
import widget.model.WidgetConfig;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The edit of the widget data store that WidgetConfigStore.removeWidgetConfig runs (kind 2): the
 * config with the given widget id is removed from the stored list.
 */
public final class HeaderContent extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the lambda's argument; invokeSuspend casts it to MutablePreferences.
     */
    public Object preferences;
    public final int widgetId;
    public final int kind;

    public HeaderContent(int widgetId, int kind, Continuation continuation) {
        super(2, continuation);
        this.widgetId = widgetId;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance for each call, so each edit carries its own preferences.
        HeaderContent content = new HeaderContent(widgetId, kind, continuation);
        content.preferences = value;
        return content;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((HeaderContent) create(preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resume result before anything is edited.
        ResultKt.throwOnFailure(result);
        if (kind != 2) {
            throw new IllegalStateException("HeaderContent kind " + kind);
        }
        MutablePreferences prefs = (MutablePreferences) preferences;
        List<WidgetConfig> kept = new ArrayList<>();
        // Every config with the id is dropped, duplicates included; when none matches, the same
        // list is written back.
        for (WidgetConfig config : WidgetConfigStore.readEntries(prefs)) {
            if (config.getWidgetId() != widgetId) {
                kept.add(config);
            }
        }
        WidgetConfigStore.writeEntries(prefs, kept);
        return Unit.INSTANCE;
    }
}
