/*
 * Holds five shared composable lambdas, created once at class initialisation, each pairing a fixed
 * key with an untracked (false) body. The first wraps ComposableLambda2 with argument 25, the rest
 * wrap ComposableLambda4 with arguments 5 to 8.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class ManagerHolder {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1698271954, false, new ComposableLambda2(25));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-2037242249, false, new ComposableLambda4(5));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1307896384, false, new ComposableLambda4(6));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1706043630, false, new ComposableLambda4(7));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(2052965975, false, new ComposableLambda4(8));
}
