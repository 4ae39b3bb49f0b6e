/*
 * Handles an activity result by reading the appWidgetId extra from the returned intent. When an id
 * is present, it launches a RomIndexImportJob on the stored scope with that id and the stored
 * context, repository, mode, colour scheme and callbacks. No data, or an id of -1, means nothing
 * is launched, and the callbacks are then not run from here.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.coroutines.ColorScheme;
import app.launcher4.WidgetProviderRepo;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class WidgetIntentHandler implements Function1 {
    /**
     * None of these fields is set by a constructor, so all must be assigned before invoke.
     */
    public CoroutineScope scope;
    public Context context;
    public WidgetProviderRepo state;
    public int mode;
    public ColorScheme repository;
    public Function0 onSuccess;
    public Function0 onFailure;

    @Override
    public final Object invoke(Object obj) {
        CoroutineScope coroutineScope = this.scope;
        Context context = this.context;
        WidgetProviderRepo widgetProviderRepo = this.state;
        int mode = this.mode;
        ColorScheme colorScheme = this.repository;
        Function0 onSuccess = this.onSuccess;
        Function0 onFailure = this.onFailure;
        ActivityResult resultLauncher = (ActivityResult) obj;
        // Fails at once on a null result.
        resultLauncher.getClass();
        Intent intent = resultLauncher.getData();
        // Missing data and a missing extra both map to -1; a result whose getData is null yields
        // -1 and skips the launch.
        int intExtra = intent != null ? intent.getIntExtra("appWidgetId", -1) : -1;
        if (intExtra != -1) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RomIndexImportJob(context, intExtra, widgetProviderRepo, mode, colorScheme, onSuccess, onFailure, null));
        }
        return Unit.INSTANCE;
    }
}
