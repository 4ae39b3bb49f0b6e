/*
 * Holds one composable lambda, built once at class initialisation from ComposableLambdas(21) under
 * a fixed key and without tracking, and shared by every caller.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas.ComposableLambdas;

public abstract class ComposableSingletons2 {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1301835512, false, new ComposableLambdas(21));
}
