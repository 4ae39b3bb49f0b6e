/*
 * Holds four static, untracked ComposableLambda instances, each built once when the class loads
 * from one of DialogComposable variants 6 to 9.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogLambdaHolderB {
    /**
     * Each lambda needs its own fixed key, because Compose uses the key to find the lambda's group
     * again across recompositions.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(964444594, false, new DialogComposable(6));
    public static final ComposableLambda textLambda = ComposableLambdaKt.composableLambdaInstance(-186257770, false, new DialogComposable(7));
    public static final ComposableLambda confirmButtonLambda = ComposableLambdaKt.composableLambdaInstance(503732557, false, new DialogComposable(8));
    public static final ComposableLambda dismissButtonLambda = ComposableLambdaKt.composableLambdaInstance(-733125490, false, new DialogComposable(9));
}
