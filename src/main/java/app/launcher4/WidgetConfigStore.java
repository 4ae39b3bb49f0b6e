/*
 * Persists the WidgetConfig list as one JSON string under widget_configs in the widget preferences
 * DataStore. readEntries and writeEntries convert between that string and the list with the shared
 * Json instance. configs maps each DataStore snapshot through readEntries, and the two update
 * methods run their lambda objects inside PreferencesKt.edit.
 */
package app.launcher4;

import android.content.Context;

import app.theme4.FeedLoader2;
import selection.SelectionMiscLambda;
import widget.model.WidgetConfig;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

public final class WidgetConfigStore {
    public static final Preferences.Key widgetConfigsKey;
    /**
     * Shared by reads and writes, so both use the settings built by SelectionMiscLambda(18).
     */
    public static final Json widgetStore;
    public Context context;
    /** The stored widget configs, read again on each change of the widget data store. */
    public Flow<List<WidgetConfig>> configs;
    static {
        widgetConfigsKey = PreferencesKeys.stringKey("widget_configs");
        widgetStore = JsonKt.Json$default(null, new SelectionMiscLambda(18), 1, null);

    }

    public WidgetConfigStore(final Context context) {
        this.context = context;
        // The mapped flow is cold: the DataStore is read only while configs is collected, and each
        // new snapshot decodes the whole list again.
        this.configs = FlowKt.map(WidgetPreferencesKt.getDataStore(context).getData(), (preferences, continuation) -> readEntries(preferences));
    }

    /**
     * The stored list; empty when none is stored or when the stored text can't be decoded.
     */
    public static List<WidgetConfig> readEntries(final Preferences preferences) {
        final String stored = (String) preferences.get(widgetConfigsKey);
        if (stored == null) {
            return Collections.emptyList();
        }
        try {
            return widgetStore.decodeFromString(BuiltinSerializersKt.ListSerializer(WidgetConfig.Companion.serializer()), stored);
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /**
     * Overwrites the whole stored string with the given list. An empty list is stored as [] and
     * reads back as empty.
     */
    public static void writeEntries(final MutablePreferences preferences, final List<WidgetConfig> entries) {
        preferences.set(widgetConfigsKey, widgetStore.encodeToString(BuiltinSerializersKt.ListSerializer(WidgetConfig.Companion.serializer()), entries));
    }

    /**
     * Runs FeedLoader2 mode 23 against the widget data store. Returns COROUTINE_SUSPENDED
     * when suspending, otherwise Unit. Any other result is dropped.
     */
    public final Object updateWidgetConfigs(final WidgetConfig widgetConfig, final kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        // DataStore applies the edit lambda as one atomic read-modify-write, so concurrent updates
        // run one after another.
        final Object result = PreferencesKt.edit(WidgetPreferencesKt.getDataStore(this.context), new FeedLoader2(23, widgetConfig, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
    /**
     * Follows the same pattern as updateWidgetConfigs, passing n to HeaderContent with mode 2. The
     * result is either COROUTINE_SUSPENDED or Unit.
     */
    public final Object removeWidgetConfig(final int n, final kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        final Object result = PreferencesKt.edit(WidgetPreferencesKt.getDataStore(this.context), new HeaderContent(n, 2, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
