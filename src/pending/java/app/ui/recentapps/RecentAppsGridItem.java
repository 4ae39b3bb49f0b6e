/*
 * Three-argument composable body for one animated grid entry. It builds or reuses a remembered
 * callback holding the size function and the app, then renders the app's card with the display
 * action consumer and that callback. The callback is rebuilt when the size function changes by
 * equality, when the app changes by identity, or when nothing is remembered yet. Otherwise the
 * cached instance is passed again, so the card sees a stable callback across recompositions. The
 * app, displayManager and sizeFunction fields must be assigned before invoke runs.
 */
package app.ui.recentapps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.talvivo.settings.ActionLambda;
import app.launcher.ActionConsumer;
import app.model2.RecentAppInfo;

import kotlin.Unit;

import java.lang.invoke.VarHandle;

import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RecentAppsGridItem implements Function3 {
    public RecentAppInfo app;
    public ActionConsumer displayManager;
    public Function1 sizeFunction;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        AnimatedVisibilityScope itemScope = (AnimatedVisibilityScope) object;
        Composer composer = (Composer) object2;
        // The changed flags come in as the third argument and are used here only for tracing.
        int changed = ((Number) object3).intValue();
        Function1 sizeFunction = this.sizeFunction;
        RecentAppInfo app = this.app;

        // The animation scope is only checked for null and not otherwise used.
        itemScope.getClass();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-226899641, changed, -1, "com.example.home.ui.screens.recentapps.RecentAppsGrid.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RecentAppsGrid.kt:81)");
        }

        ActionConsumer manager = displayManager;
        boolean changedSize = composer.changed(sizeFunction);
        boolean changedApp = composer.changedInstance(app);
        Object it = composer.rememberedValue();

        if (changedSize || changedApp || it == Composer.Companion.getEmpty()) {
            it = new ActionLambda(15);
            ActionLambda cb = (ActionLambda) it;
            cb.source = sizeFunction;
            cb.payload = app;
            // The fence makes the source and payload writes visible before the callback is stored
            // in the composition.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(cb);
        }

        RecentAppsGridKt.RecentAppCard(app, manager, (Function0) it, composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
