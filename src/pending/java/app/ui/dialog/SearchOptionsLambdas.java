/*
 * A single composable lambda, created once at class load, wrapping DialogSingletonContent of kind
 * 0.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchOptionsLambdas {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1528557472, false, new DialogSingletonContent(0));
}
