/*
 * Holds two composable lambdas created once, when the class initializes, each with its own fixed
 * integer key, built as non-tracked around a ComposeLambdaFactory2 body of kind 8 or 9; only the
 * second has a getter.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder7 {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1968453735, false, new ComposeLambdaFactory2(8));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1989366299, false, new ComposeLambdaFactory2(9));

    public static ComposableLambda getSecondLambda() {
        return secondLambda;
    }
}
