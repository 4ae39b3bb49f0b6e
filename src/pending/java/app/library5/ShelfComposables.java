/*
 * Holds one shared composable lambda, created once at class initialisation under a fixed key,
 * wrapping a ComposableSingletonLambda built with argument 18.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.lambdas.ComposableSingletonLambda;

public abstract class ShelfComposables {
    public static final ComposableLambda shelfLambda = ComposableLambdaKt.composableLambdaInstance(1143998927, false, new ComposableSingletonLambda(18));
}
