/*
 * Holds six shared composable lambda instances. Each is created once when the class is initialized
 * and is then reused by reference, so it is not rebuilt on every recomposition.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    /**
     * Each instance pairs a fixed integer key with a ComposableLambda3 body built from a distinct
     * int, 15 through 20. The false argument creates the instances untracked.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1296878553, false, new ComposableLambda3(15));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1401692994, false, new ComposableLambda3(16));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-302676606, false, new ComposableLambda3(17));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1639753387, false, new ComposableLambda3(18));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(493356449, false, new ComposableLambda3(19));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1093833138, false, new ComposableLambda3(20));
}
