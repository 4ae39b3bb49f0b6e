/*
 * Creates five composable lambdas once when the class loads, each registered under its own fixed
 * integer key with tracking turned off and a body object chosen by an index.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas3 {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-32913273, false, new app.ui.compose3.ComposableSingletonLambda(25));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(896378316, false, new app.ui.compose3.ComposableSingletonLambda(26));
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1012096459, false, new app.ui.compose3.ComposableSingletonLambda(27));
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(427324809, false, new app.ui.compose3.ComposableSingletonLambda(28));
    /**
     * The fifth body comes from ComposeLambdaFactory2 with index 1 rather than
     * ComposableSingletonLambda, whose indexes here run from 25 to 28.
     */
    public static final ComposableLambda fifthLambda = ComposableLambdaKt.composableLambdaInstance(-518940873, false, new ComposeLambdaFactory2(1));
}
