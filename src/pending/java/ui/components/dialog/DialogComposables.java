/*
 * Holds three composable lambda singletons, built once during class initialisation and shared by
 * every reader. Each one pairs a fixed key with a content object chosen by a variant number, and
 * passes false for the tracked flag.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdas;

public abstract class DialogComposables {
    public static final ComposableLambda dialogLambda1 = ComposableLambdaKt.composableLambdaInstance(
            834186174,
            false,
            new DialogComposable(12)
    );
    public static final ComposableLambda dialogLambda2 = ComposableLambdaKt.composableLambdaInstance(
            -1318319955,
            false,
            new DialogComposable(13)
    );
    public static final ComposableLambda dialogLambda3 = ComposableLambdaKt.composableLambdaInstance(
            1678577324,
            false,
            new ComposeLambdas(27)
    );
}
