/*
 * Holds three composable lambda singletons built when the class is first loaded. Each wraps a
 * different ComposableSingletonLambda variant under its own fixed group key, so compositions reuse
 * the same instances.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableSingletonLambda;

public abstract class StepComposables {
    public static final ComposableLambda firstStepLambda = ComposableLambdaKt.composableLambdaInstance(-306702091, false, new ComposableSingletonLambda(7));
    public static final ComposableLambda secondStepLambda = ComposableLambdaKt.composableLambdaInstance(658860726, false, new ComposableSingletonLambda(8));
    public static final ComposableLambda thirdStepLambda = ComposableLambdaKt.composableLambdaInstance(1624423543, false, new ComposableSingletonLambda(9));

}
