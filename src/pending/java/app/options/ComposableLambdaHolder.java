/*
 * Holds one composable lambda, built once when the class loads from a ComposableLambda2 of kind 5
 * under key -2122592837 and marked untracked.
 */
package app.options;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableLambda2;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-2122592837, false, new ComposableLambda2(5));
}
