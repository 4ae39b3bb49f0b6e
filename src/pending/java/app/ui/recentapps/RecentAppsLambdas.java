/*
 * Holds three shared composable lambda singletons. Each wraps a callback object under a fixed key
 * and is created with tracking off. Being static and final, each instance is built once and shared
 * by every caller.
 */
package app.ui.recentapps;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambda3;
import app.ui.screens.ComposableLambdas;

public abstract class RecentAppsLambdas {
    public static final ComposableLambda appsGridLambda = ComposableLambdaKt.composableLambdaInstance(1044327142, false, new ComposableLambdas(14));
    public static final ComposableLambda appListLambda = ComposableLambdaKt.composableLambdaInstance(-1143552551, false, new ComposableLambdas(15));
    public static final ComposableLambda selectionHandleLambda = ComposableLambdaKt.composableLambdaInstance(-1225016220, false, new app.composables.ComposableLambda2(0));
}
