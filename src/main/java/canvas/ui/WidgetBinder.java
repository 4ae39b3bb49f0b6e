/*
 * Click action for one widget provider. It allocates an app widget id from the host and tries to
 * bind it without showing any UI. On success it reports the id to its callbacks. Otherwise it
 * stores the pending provider and id and launches the system bind-permission screen. Every field
 * is assigned by the creator before invoke runs.
 */
package canvas.ui;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import androidx.activity.compose.ManagedActivityResultLauncher;
import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import widget.model.WidgetProviderInfo;
import kotlin.Result;

/** Allocates a widget id and binds the provider, asking the user for the bind permission when it is not granted. */
public final class WidgetBinder implements Function0 {
    public WidgetProviderInfo item;
    public AppWidgetHost widgetHost;
    public Context context;
    public String errorMessage;
    public Function2 onBound;
    public Function0 onSuccess;
    public ManagedActivityResultLauncher launcher;
    public AppWidgetManager widgetManager;
    public MutableState pendingItem;
    public MutableState pendingWidgetId;

    @Override
    public final Object invoke() {
        WidgetProviderInfo widgetItem = this.item;
        AppWidgetHost widgetHost = this.widgetHost;
        // Without a host no id can be allocated, so the user sees errorMessage as a short toast
        // and nothing else happens.
        if (widgetHost == null) {
            Toast.makeText(this.context, this.errorMessage, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }

        int widgetId = widgetHost.allocateAppWidgetId();
        // -1 is taken as allocation failure and ends the call with no callback and no state
        // change.
        if (widgetId == -1) return Unit.INSTANCE;

        AppWidgetManager widgetManager = this.widgetManager;
        Object bound;
        try {
            // bindAppWidgetIdIfAllowed returns true only when the app already may bind widgets,
            // and it binds without showing UI.
            bound = widgetManager.bindAppWidgetIdIfAllowed(widgetId, widgetItem.getProviderInfo().provider);
        } catch (Throwable e) {
            bound = HomeUtils.createFailure(e);
        }
        // A failed bind call is treated like a refused one.
        boolean needsPermission = !((Boolean) (Result.exceptionOrNull_impl(bound) != null ? Boolean.FALSE : bound));

        if (needsPermission) {
            // Both states are written before the launch, so they are already set by the time the
            // permission screen can return.
            this.pendingItem.setValue(widgetItem);
            this.pendingWidgetId.setValue(widgetId);
            Intent bindIntent = new Intent("android.appwidget.action.APPWIDGET_BIND");
            // These are the AppWidgetManager extra keys for the widget id and the provider
            // component, which the bind screen reads.
            bindIntent.putExtra("appWidgetId", widgetId);
            bindIntent.putExtra("appWidgetProvider", widgetItem.getProviderInfo().provider);
            this.launcher.launch(bindIntent);
            return Unit.INSTANCE;
        }

        // onBound receives the id first and then the provider info object; onSuccess runs only
        // after onBound returns.
        this.onBound.invoke(widgetId, widgetItem.getProviderInfo());
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
