/*
 * Writes widget settings into the preferences DataStore that WidgetDataStore.dataStore yields for
 * the stored context. Each write method passes an edit lambda to CommonUtils2.awaitWithScope and
 * returns the suspension marker when that suspends, otherwise Unit.
 */
package app.launcher;

import android.content.Context;

import app.common.util.CommonUtils;
import app.common.util.CommonUtils2;
import app.prefs.PreferenceEditLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.nearby.internal.AppUtils;

import widget.model.WidgetConfig;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.serialization.json.Json;

public final class WidgetConfigStore {

	/**
	 * Static, so every instance addresses the same preference under the name widget_configs.
	 */
	public static final Preferences.Key widgetConfigsKey = CommonUtils.createNameHolder("widget_configs");

	public static final Json widgetConfigsLazy = AppUtils.createPrettyJson(new b1.i5_2(10));

	/**
	 * Must be set before either write method is called, since both resolve the data store from it.
	 */
	public Context context;
	public FlowWrapper widgetConfigsHolder;

	public final Object saveWidgetConfig(WidgetConfig list, SuspendLambda continuation) {
		Context ctx = context;
		Object a = CommonUtils2.awaitWithScope(WidgetDataStore.dataStore.a(ctx, WidgetDataStore.properties[0]), new PreferenceEditLambda(list, null, 5), continuation);
		// Returning the marker unchanged lets the caller's coroutine suspend; only a completed
		// write maps to Unit.
		if (a == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return a;
		}
		return Unit.INSTANCE;
	}

	public final Object setWidgetCount(int i, ContinuationImpl continuation) {
		Context ctx = context;
		Object a = CommonUtils2.awaitWithScope(WidgetDataStore.dataStore.a(ctx, WidgetDataStore.properties[0]), new CountEditLambda(i, 2, null), continuation);
		if (a == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return a;
		}
		return Unit.INSTANCE;
	}
}
