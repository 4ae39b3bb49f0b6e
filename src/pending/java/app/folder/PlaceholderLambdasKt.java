/*
 * Holds one shared composable lambda, built once at class load from ComposableSingletonLambda(12)
 * under a fixed key, untracked.
 */
package app.folder;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lambdas.ComposableSingletonLambda;

public abstract class PlaceholderLambdasKt {
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(
            1318607929,
            false,
            new ComposableSingletonLambda(12));
}
