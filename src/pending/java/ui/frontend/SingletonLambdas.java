/*
 * Holds one shared composable lambda, created once when the class loads with a fixed key and
 * tracking off, that wraps ComposableSingletonLambda number 2.
 */
package ui.frontend;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableSingletonLambda;

public abstract class SingletonLambdas {
    public static final ComposableLambda settingsEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-32533570, false, new ComposableSingletonLambda(2));
}
