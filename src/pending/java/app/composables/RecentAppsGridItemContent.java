/*
 * Renders one recent-app grid cell as the content of an animated-visibility block. It builds a
 * click handler bound to onLaunch and the view model, keeps that handler in the slot table, and
 * passes it with the view model and appItem to RecentAppItem.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.launcher.model2.RecentAppInfo;
import app.launcher4.AppRepository;
import app.ui.MultiActionHandler;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.animation.AnimatedVisibilityScope;

import kotlin.Unit;

public final class RecentAppsGridItemContent implements Function3 {
    public RecentAppInfo viewModel;
    public AppRepository appItem;
    public Function1 onLaunch;
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        AnimatedVisibilityScope item = (AnimatedVisibilityScope)p1;
        Composer composer = (Composer)p2;
        final int $changed = ((Number)p3).intValue();
        final Function1 onLaunch = this.onLaunch;
        final RecentAppInfo viewModel = this.viewModel;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-226899641, $changed, -1,
                    "com.example.home.ui.screens.recentapps.RecentAppsGrid.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RecentAppsGrid.kt:81)");
        }
        final AppRepository appItem = this.appItem;
        // The handler is rebuilt when onLaunch compares unequal or a different view model instance
        // arrives. appItem is not a key because the handler does not capture it.
        boolean invalid = composer.changed(onLaunch) | composer.changedInstance(viewModel);
        Object onClick = composer.rememberedValue();
        if (invalid || onClick == Composer.Companion.getEmpty()) {
            MultiActionHandler handler = new MultiActionHandler(7);
            onClick = handler;
            handler.first = onLaunch;
            handler.second = viewModel;
            // The fence keeps both field writes ordered before the handler is stored in the slot
            // table and shared.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(onClick);
        }
        RecentAppItemKt.RecentAppItem(viewModel, appItem, (Function0)onClick, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
