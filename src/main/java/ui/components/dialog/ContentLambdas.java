/*
 * Holds one composable lambda singleton, built once when the class loads, that wraps
 * DialogComposable variant 19.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdas {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1667363932, false,
        new DialogComposable(19));
}
