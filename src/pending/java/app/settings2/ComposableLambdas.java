/*
 * Holds one composable lambda, created once when the class loads, that wraps ComposableLambda2
 * kind 11 under a fixed key.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.ComposableLambda2;

public abstract class ComposableLambdas {
    public static final ComposableLambda instance = ComposableLambdaKt.composableLambdaInstance(-1340519701, false, new ComposableLambda2(11));
}
