package app.launcher4;

import android.content.Context;

import app.dranenor.CollectingFlow;
import app.launcher.FrontendUtils;
import app.theme4.FeedLoader;
import selection.SelectionMiscLambda;
import widget.model.WidgetConfig;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class WidgetConfigStore {
    public static final Preferences.Key widgetConfigsKey;
    public static final Json widgetStore;
    public Context context;
    public CollectingFlow repository;
    static {
        // Built once at class load and shared by every instance.
        widgetConfigsKey = PreferencesKeys.stringKey("widget_configs");
        widgetStore = JsonKt.Json$default(null, new SelectionMiscLambda(18), 1, null);

    }
    /**
     * Runs FeedLoader mode 23 against the second widget data store. Returns COROUTINE_SUSPENDED
     * when suspending, otherwise Unit. Any other result is dropped.
     */
    public final Object updateWidgetConfigs(final WidgetConfig widgetConfig, final kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        final Object result = FrontendUtils.collectOnce(WidgetPreferencesKt.getDataStore2(this.context), new FeedLoader(23, widgetConfig, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
    /**
     * Same contract as updateWidgetConfigs, using HeaderContent mode 2 keyed by n.
     */
    public final Object removeWidgetConfig(final int n, final kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        final Object result = FrontendUtils.collectOnce(WidgetPreferencesKt.getDataStore2(this.context), new HeaderContent(n, 2, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
