/*
 * Holds four shared composable lambda instances created once at class initialization, each with a
 * fixed key, tracking off and a new ComposableLambdas block. One comes from the dialog class with
 * argument 26, and three come from the imported class with 12, 13 and 14.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas.ComposableLambdas;

/**
 * Cached composable lambda singletons.
 */
public abstract class ComposableLambdaCacheC {
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(377307676, false, new ui.components.dialog.ComposableLambdas(26));
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1141270431, false, new ComposableLambdas(12));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(13120995, false, new ComposableLambdas(13));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(590316708, false, new ComposableLambdas(14));
}
