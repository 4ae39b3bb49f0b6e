/*
 * Holds one static, untracked ComposableLambda built once from DialogComposable variant 10 under a
 * fixed group key.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogLambdaHolderC {
    public static final ComposableLambda confirmLambda = ComposableLambdaKt.composableLambdaInstance(-592462599, false, new DialogComposable(10));
}
