/*
 * Starts widget binding for a chosen widget provider. Each call launches a coroutine in scope
 * whose body is a new WidgetBindContinuation, built from the current field values and the given
 * WidgetProviderInfo.
 */
package app.ui;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import app.coroutines.ColorScheme;
import app.launcher4.WidgetProviderRepo;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import widget.model.WidgetProviderInfo;

public final class LaunchHandler implements kotlin.jvm.functions.Function1 {
    public kotlinx.coroutines.CoroutineScope scope;
    public ColorScheme store;
    public Context context;
    public WidgetProviderRepo settings;
    public int flags;
    public kotlin.jvm.functions.Function0 onStart;
    public kotlin.jvm.functions.Function0 onStop;
    public ManagedActivityResultLauncher controller;

    @Override
    public Object invoke(Object providerInfo) {
        WidgetProviderInfo p = (WidgetProviderInfo) providerInfo;
        BuildersKt.launch$default(scope, null, null,
            new WidgetBindContinuation(store, context, p, settings, flags, onStart, onStop, controller, null),
            3, null);
        // Returns Unit as soon as the coroutine is launched, without waiting for binding to
        // finish.
        return Unit.INSTANCE;
    }
}
