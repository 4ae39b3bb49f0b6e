/*
 * Holds five composable lambdas created once at class initialization, each wrapping a numbered
 * DialogComposable or ComposeLambdas instance under its own fixed key.
 */
package ui.components.dialog;

import app.ui.compose.ComposeLambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {

    /**
     * Kinds 3 and 4 of DialogComposable and kinds 24 to 26 of ComposeLambdas are used, and each
     * key differs from the others in this class.
     */
    public static final ComposableLambda iconPickerLambda = ComposableLambdaKt.composableLambdaInstance(
            1846312739,
            false,
            new DialogComposable(3));

    public static final ComposableLambda gridLambda = ComposableLambdaKt.composableLambdaInstance(
            1044567849,
            false,
            new DialogComposable(4));

    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(
            -1875391661,
            false,
            new ComposeLambdas(24));

    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(
            1432672458,
            false,
            new ComposeLambdas(25));

    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(
            921660299,
            false,
            new ComposeLambdas(26));
}
