/*
 * Holds one shared composable lambda, created once at class load from a ComposeLambdas object
 * built with argument 14.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.ComposeLambdas;

public abstract class DetailsComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(775710656, false,
            new ComposeLambdas(14));
}
