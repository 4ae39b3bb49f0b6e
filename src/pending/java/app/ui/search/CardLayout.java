/*
 * Creates five composable lambdas when the class is initialised, one per ComposableLambdaHolder
 * variant 9 to 13, each under its own fixed key and marked untracked by false.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.gesture2.ComposableLambdaHolder;

public abstract class CardLayout {
    /**
     * The first argument is the group key that identifies the lambda to the runtime, so each key
     * must stay unique.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(224567137, false,
            new ComposableLambdaHolder(9));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(2031867243, false,
            new ComposableLambdaHolder(10));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(598244584, false,
            new ComposableLambdaHolder(11));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(611467675, false,
            new ComposableLambdaHolder(12));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(656293947, false,
            new ComposableLambdaHolder(13));
}
