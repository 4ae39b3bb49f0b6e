/*
 * Holds one shared composable lambda, built once in the static initializer from ComposableLambda2
 * kind 15 under a fixed key, so every reader gets the same instance.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambda contentLambda;

    public ComposeLambdaHolder() {
    }

    static {
        contentLambda = ComposableLambdaKt.composableLambdaInstance(
                1304962015, false, new ComposableLambda2(15));
    }
}
