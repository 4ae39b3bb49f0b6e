/*
 * Keeps a single shared composable lambda, created at class initialization, that wraps
 * DialogComposable kind 1 under a fixed key.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconPackPreviewLambdas {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(
            -1546952063,
            false,
            new DialogComposable(1)
    );
}
