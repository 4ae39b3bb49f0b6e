/*
 * Holds one static, untracked composable lambda, created once under a fixed integer key, whose
 * body is a ComposeLambdaDispatch built with case 3.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(-682977960, false, new ComposeLambdaDispatch(3));
}
