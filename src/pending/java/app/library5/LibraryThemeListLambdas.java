/*
 * Holds one shared composable lambda instance, built once when the class loads, with recomposition
 * tracking turned off.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lambdas.ComposableSingletonLambda;

public abstract class LibraryThemeListLambdas {
   public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(247835437, false, new ComposableSingletonLambda(16));
}
