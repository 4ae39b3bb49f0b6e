/*
 * Two composable lambdas created once at class load, each with a fixed key, wrapping
 * DialogSingletonContent kinds 1 and 2. Callers share these instances instead of allocating one
 * per composition.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OptionsLambdas {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1597157338, false, new DialogSingletonContent(1));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1263888529, false, new DialogSingletonContent(2));
}
