/*
 * Holds one composable lambda, built once at class load, wrapping DialogComposable kind 2 under a
 * fixed key.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsB {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(
            238366142,
            false,
            new DialogComposable(2)
    );
}
