/*
 * Holds one static, untracked ComposableLambda built once from DialogComposable variant 5 under a
 * fixed group key.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogLambdaHolderA {
    public static final ComposableLambda optionsLambda = ComposableLambdaKt.composableLambdaInstance(1304962015, false, new DialogComposable(5));
}
