/*
 * Holds one shared ComposableLambda, created once at class initialization from
 * ComposableSingletonLambda(17) with a fixed key and tracking off, so every use refers to the same
 * instance.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lambdas.ComposableSingletonLambda;

public abstract class LibraryComposables {
    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(744322244, false, new ComposableSingletonLambda(17));
}
