/*
 * Holds three singleton composable lambdas built at class load. Each has a fixed key and is
 * created untracked, and they wrap ScreenLambdas kinds 18 and 19 and ComposableLambda2 kind 23.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas2 {
    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(668879176, false, new ScreenLambdas(18));
    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(836617737, false, new ScreenLambdas(19));
    public static final ComposableLambda contentThree = ComposableLambdaKt.composableLambdaInstance(-918119671, false, new ComposableLambda2(23));
}
