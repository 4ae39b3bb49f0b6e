/*
 * Writes to the widget-page app DataStore through PreferencesKt.edit with a VisibleAppsCoroutine
 * transform. The two entry points differ only in the transform's mode and in the kind of
 * continuation they take.
 */
package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.PreferencesKt;
import app.launcher4.WidgetPageStoreKt;

public final class DataRepository {

    /**
     * Used to look up the widget-page app DataStore on each call.
     */
    public Context context;

    /**
     * Runs VisibleAppsCoroutine mode 0 as an edit of the context's widget page app DataStore. COROUTINE_SUSPENDED is passed
     * through, otherwise Unit is returned.
     */
    public final Object runTask(int i9, String str, ContinuationImpl continuationImpl) {
        Object result = PreferencesKt.edit(WidgetPageStoreKt.getWidgetPageAppDataStore(this.context), new VisibleAppsCoroutine(i9, str, null, 0), continuationImpl);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as runTask, but uses VisibleAppsCoroutine mode 1 and the caller's SuspendLambda as the
     * continuation; COROUTINE_SUSPENDED is passed through, otherwise Unit is returned.
     */
    public final Object runTaskFromLambda(int i9, String str, SuspendLambda suspendLambda) {
        Object result = PreferencesKt.edit(WidgetPageStoreKt.getWidgetPageAppDataStore(this.context), new VisibleAppsCoroutine(i9, str, null, 1), suspendLambda);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
