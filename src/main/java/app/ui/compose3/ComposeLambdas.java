package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Created once when the class loads and shared by every grid that adds these items.
 */
public abstract class ComposeLambdas {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(446273015, false, new ComposableSingletonLambda(3));

    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(1381779913, false, new ComposableSingletonLambda(4));
}
