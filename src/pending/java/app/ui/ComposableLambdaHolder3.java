/*
 * Holds six shared composable lambdas, created once when the class is initialized. Each one wraps
 * a ComposableLambdaFactory built with its own case number, 21 through 26, is registered under a
 * fixed key and has tracking turned off.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder3 {
    /**
     * Being static final, each instance is shared by every composition that refers to it rather
     * than recreated per use. Changing the factory case number changes what the lambda renders.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1296878553, false, new ComposableLambdaFactory(21));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1401692994, false, new ComposableLambdaFactory(22));
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-302676606, false, new ComposableLambdaFactory(23));
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(1639753387, false, new ComposableLambdaFactory(24));
    public static final ComposableLambda fifthLambda = ComposableLambdaKt.composableLambdaInstance(493356449, false, new ComposableLambdaFactory(25));
    public static final ComposableLambda sixthLambda = ComposableLambdaKt.composableLambdaInstance(-1093833138, false, new ComposableLambdaFactory(26));
}
