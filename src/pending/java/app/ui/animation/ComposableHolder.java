/*
 * Holds one shared composable lambda, created once when the class initializes, wrapping a
 * ComposableLambdas instance under a fixed key with tracking disabled.
 */
package app.ui.animation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambdas;

public abstract class ComposableHolder {
    public static final ComposableLambda content;

    static {
        ComposableLambdas composableLambdaInstance = new ComposableLambdas(29);
        content = ComposableLambdaKt.composableLambdaInstance(-2086625379, false, composableLambdaInstance);
    }
}
