/*
 * Holds eleven composable lambdas created once when the class loads and shared by every caller.
 * Each wraps a lambda object chosen only by a variant number from ComposableLambda2,
 * ComposableLambdas or ComposableLambda3, under a fixed group key; the false argument marks them
 * untracked, as none captures state.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class ScreenLambdas {
    /**
     * The same classes serve several fields; only the number passed to each constructor tells the
     * instances apart.
     */
    public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(-1978882996, false, new ComposableLambda2(28));
    public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(472587176, false, new ComposableLambdas(0));
    public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(318373855, false, new ComposableLambdas(1));
    public static final ComposableLambda lambdaFour = ComposableLambdaKt.composableLambdaInstance(639744350, false, new ComposableLambda3(10));
    public static final ComposableLambda lambdaFive = ComposableLambdaKt.composableLambdaInstance(-600138291, false, new ComposableLambdas(2));
    public static final ComposableLambda lambdaSix = ComposableLambdaKt.composableLambdaInstance(1334591620, false, new ComposableLambdas(3));
    public static final ComposableLambda lambdaSeven = ComposableLambdaKt.composableLambdaInstance(1114143587, false, new ComposableLambdas(4));
    public static final ComposableLambda lambdaEight = ComposableLambdaKt.composableLambdaInstance(293632072, false, new ComposableLambdas(5));
    public static final ComposableLambda lambdaNine = ComposableLambdaKt.composableLambdaInstance(1632124327, false, new ComposableLambdas(6));
    public static final ComposableLambda lambdaTen = ComposableLambdaKt.composableLambdaInstance(732989703, false, new ComposableLambda2(29));
    public static final ComposableLambda lambdaEleven = ComposableLambdaKt.composableLambdaInstance(2015163782, false, new ComposableLambda3(9));
}
