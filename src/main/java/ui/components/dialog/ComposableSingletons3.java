/*
 * Holds one shared, untracked composable lambda whose body is a DialogComposable created with
 * variant 0.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons3 {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-20129546, false, new DialogComposable(0));
}
