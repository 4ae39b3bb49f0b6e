/*
 * Keeps four composable lambdas created once at class initialisation with tracking disabled. Each
 * pairs a fixed key with a dispatcher whose selector number chooses its body, so every use shares
 * the same instance.
 */
package app.keyboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas2.ComposableLambdaDispatcher;
import app.composables.ComposableLambda2;

public abstract class ComposeLambdas {
   public static final ComposableLambda ThemeLambdaA = ComposableLambdaKt.composableLambdaInstance(1734573380, false, new ComposableLambda2(8));
    public static final ComposableLambda ThemeLambdaB = ComposableLambdaKt.composableLambdaInstance(-290820173, false, new ComposableLambdaDispatcher(18));
    public static final ComposableLambda ThemeLambdaC = ComposableLambdaKt.composableLambdaInstance(-1260735107, false, new ComposableLambdaDispatcher(19));
    public static final ComposableLambda ThemeLambdaD = ComposableLambdaKt.composableLambdaInstance(1922849724, false, new ComposableLambdaDispatcher(20));
}
