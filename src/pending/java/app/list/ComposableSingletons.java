/*
 * Holds one shared composable lambda, created once at class initialization around
 * ComposableLambda2(4) and not tracked for recomposition.
 */
package app.list;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.ComposableLambda2;

public abstract class ComposableSingletons {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-300516385, false, new ComposableLambda2(4));

}
