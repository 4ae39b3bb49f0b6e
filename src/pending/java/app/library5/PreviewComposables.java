/*
 * Holds one composable lambda, created once with tracking off around a ComposableSingletonLambda
 * built with argument 15.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lambdas.ComposableSingletonLambda;

public abstract class PreviewComposables {
  public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-169679458, false, new ComposableSingletonLambda(15));
}
