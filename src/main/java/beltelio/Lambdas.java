/*
 * Exposes one shared composable lambda. It is created once at class load with a fixed key, is
 * untracked, and wraps ComposableLambda2 built with argument 5.
 */
package beltelio;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class Lambdas {
    public static final ComposableLambda ContentLambda = ComposableLambdaKt.composableLambdaInstance(-1890959404, false, new ComposableLambda2(5));
}
