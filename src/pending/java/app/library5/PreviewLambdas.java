/*
 * Holds two untracked composable lambdas created once at class load, each wrapping a
 * ComposeLambdaDispatcher with its own argument. LibraryListLambda passes both into
 * LibraryListConfig for the shelf layout.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.ComposeLambdaDispatcher;

public abstract class PreviewLambdas {
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(
            1883930811,
            false,
            new ComposeLambdaDispatcher(12)
    );

    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(
            -2065741862,
            false,
            new ComposeLambdaDispatcher(13)
    );
}
