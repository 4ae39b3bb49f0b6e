package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdas;

/**
 * Composable lambdas created once when the class loads. Each has its own fixed group key and is
 * not tracked.
 */
public abstract class SearchComposables {
    public static final ComposableLambda searchLambda1 = ComposableLambdaKt.composableLambdaInstance(
            -2042343946,
            false,
            new DialogComposable(14)
    );
    public static final ComposableLambda searchLambda2 = ComposableLambdaKt.composableLambdaInstance(
            -503928092,
            false,
            new ComposeLambdas(28)
    );
}
