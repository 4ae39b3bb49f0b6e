/*
 * Holds one composable lambda, created once at class load with tracking off, that wraps a
 * ComposableLambda2 built with argument 3.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.ComposableLambda2;

public abstract class DefaultComposables {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1609509222, false, new ComposableLambda2(3));
}
